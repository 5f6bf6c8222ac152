/*
 * Request body carrying one int type, set only through the constructor.
 */
package zone.gardazo.gardazo.entity;

public class TargetInviteBody {

    private int type;

    public TargetInviteBody(int type) {
        this.type = type;
    }
}
