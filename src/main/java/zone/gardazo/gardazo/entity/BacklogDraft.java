/*
 * Draft of a backlog entry saved by LitePal: its items, date, color string, owner uid, target type
 * and reminder time, with plain getters and setters.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

import org.litepal.crud.LitePalSupport;

public class BacklogDraft extends LitePalSupport {
    /**
     * Unlike AnniversaryDraft.getAdvanceDay, getItems returns null when no list has been set, so
     * callers need their own null check.
     */
    private List<BacklogItemBean> items;
    private long date;
    private String color;
    private int uid;
    private int targetType;
    private long id;
    private long remindTime;

    public String getColor() {
        return color;
    }

    public long getDate() {
        return date;
    }

    public long getId() {
        return id;
    }

    public List<BacklogItemBean> getItems() {
        return items;
    }

    public long getRemindTime() {
        return remindTime;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getUid() {
        return uid;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItems(List<BacklogItemBean> items) {
        this.items = items;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
