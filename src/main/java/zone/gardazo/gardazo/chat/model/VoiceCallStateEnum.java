/*
 * Lists the voice call states and pairs each one with a fixed integer from 0 to 14, which getValue
 * returns.
 */
package zone.gardazo.gardazo.chat.model;

public enum VoiceCallStateEnum {
    idle(0),
    invite(1),
    coupleInvite(2),
    cancelInvite(3),
    coupleCancelInvite(4),
    acceptInvite(5),
    coupleAcceptInvite(6),
    rejectInvite(7),
    coupleRejectInvite(8),
    dial(9),
    hangUp(10),
    coupleHangUp(11),
    inviteTimeOut(12),
    coupleInviteTimeOut(13),
    error(14);
    
    /**
     * Each value is set explicitly and here matches the declaration order, so reordering the
     * constants changes ordinal() but not getValue().
     */
    private int value;

    VoiceCallStateEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
