/*
 * Plain holder for a touch_type code and a message, the same pair MarkConfig stores alongside an
 * id and uid.
 */
package zone.gardazo.gardazo.entity;

public class MarkPushBean {
    private int touch_type;
    private String message;

    public String getMessage() {
        return message;
    }

    public int getTouch_type() {
        return touch_type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTouch_type(int touch_type) {
        this.touch_type = touch_type;
    }
}
