/*
 * Request body carrying one invite code string, set only by the constructor.
 */
package zone.gardazo.gardazo.entity;

public class HandleInviteBody {
    private String invite_code;

    public HandleInviteBody(String invite_code) {
        this.invite_code = invite_code;
    }
}
