/*
 * Event object carrying one invite code string. It is set at construction, and no method changes
 * it afterwards.
 */
package zone.gardazo.gardazo.entity;

public class InviteEvent {
    private String inviteCode;

    public InviteEvent(String inviteCode) {
        this.inviteCode = inviteCode;
    }
    public String getInviteCode() {
        return inviteCode;
    }
}
