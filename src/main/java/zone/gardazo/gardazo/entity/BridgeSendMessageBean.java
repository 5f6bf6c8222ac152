/*
 * Holds only an integer message type, which is 0 when absent.
 */
package zone.gardazo.gardazo.entity;

public class BridgeSendMessageBean {
    private int msgType;

    public int getMsgType() {
        return msgType;
    }
}
