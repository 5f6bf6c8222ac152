/*
 * Request body carrying only an int type, with a setter but no getter.
 */
package zone.gardazo.gardazo.entity;

public class ShareReceiveLBBody {
    private int type;
    public ShareReceiveLBBody(int type) {
        this.type=type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
