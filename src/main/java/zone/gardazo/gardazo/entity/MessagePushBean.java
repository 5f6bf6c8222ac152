/*
 * Carries a push message text and a secondary text, both readable only through getters.
 */
package zone.gardazo.gardazo.entity;

public class MessagePushBean {

    private String message;
    private String sub_message;

    public String getMessage() {
        return message;
    }

    public String getSub_message() {
        return sub_message;
    }
}
