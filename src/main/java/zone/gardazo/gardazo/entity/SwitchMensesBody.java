/*
 * Request body of an int type and a long datetime, fixed at construction.
 */
package zone.gardazo.gardazo.entity;

public class SwitchMensesBody {
    private int type;
    private long datetime;

    public SwitchMensesBody(int type, long datetime) {
        this.type = type;
        this.datetime = datetime;
    }
}
