/*
 * A LitePal row storing one share label text, the time it was shared and the user id it belongs
 * to.
 */
package zone.gardazo.gardazo.entity;

import org.litepal.crud.LitePalSupport;

public class MovieShareLabelEntity extends LitePalSupport {
    /**
     * Row key that LitePal assigns on save.
     */
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    private String labelText;
    /**
     * Primitive long, so an unset share time reads as 0.
     */
    private long shareTime;
    private String userId;

    public long getShareTime() {
        return shareTime;
    }

    public void setShareTime(long shareTime) {
        this.shareTime = shareTime;
    }

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
