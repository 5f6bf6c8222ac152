/*
 * Request body carrying one int reception status, fixed at construction.
 */
package zone.gardazo.gardazo.entity;

public class HandleGiftBody {
    private int gift_reception_status;

    public HandleGiftBody(int gift_reception_status) {
        this.gift_reception_status = gift_reception_status;
    }
}
