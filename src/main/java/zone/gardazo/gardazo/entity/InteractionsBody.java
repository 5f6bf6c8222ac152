/*
 * Request body carrying one int interaction type, fixed at construction.
 */
package zone.gardazo.gardazo.entity;

public class InteractionsBody {

    private int type;

    public InteractionsBody(int type) {
        this.type = type;
    }
}
