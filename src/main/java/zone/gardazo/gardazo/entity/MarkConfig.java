/*
 * LitePal-persisted record holding a uid, an int touchType and a message, the same pair
 * MarkPushBean carries plus id and uid columns.
 */
package zone.gardazo.gardazo.entity;

import org.litepal.crud.LitePalSupport;

public class MarkConfig extends LitePalSupport {
    private long id;
    private String uid;
    /**
     * touchType is an int code stored as given; no values are checked here.
     */
    private int touchType;
    private String message;

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public int getTouchType() {
        return touchType;
    }

    public String getUid() {
        return uid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTouchType(int touchType) {
        this.touchType = touchType;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
