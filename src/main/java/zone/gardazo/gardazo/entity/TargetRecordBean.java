/*
 * Records one sign-in on a goal: when it happened, who made it, and an optional summary or photo.
 * TargetDetailsEntity reads sign_date and sign_time to decide whether today is signed, and
 * isAddedDynamic to tell a plain sign-in from one with content.
 */
package zone.gardazo.gardazo.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class TargetRecordBean implements Serializable, Cloneable {

    private int id;
    /**
     * Epoch seconds; TargetDetailsEntity multiplies it by 1000 to get milliseconds.
     */
    private long sign_date;
    private int create_uid;
    private String summary;
    private ResourcesBean photo;
    private String sign_time;

    /**
     * Uses Object.clone, which copies fields shallowly, so the copy shares the same photo object.
     */
    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getId() {
        return id;
    }

    public long getSign_date() {
        return sign_date;
    }

    public int getCreate_uid() {
        return create_uid;
    }

    public String getSummary() {
        return summary;
    }

    public ResourcesBean getPhoto() {
        return photo;
    }

    public String getSign_time() {
        return sign_time;
    }

    /**
     * True when either summary or photo is non-null; an empty summary string still counts.
     */
    public boolean isAddedDynamic() {
        return summary != null || photo != null;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSign_date(long sign_date) {
        this.sign_date = sign_date;
    }

    public void setCreate_uid(int create_uid) {
        this.create_uid = create_uid;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setPhoto(ResourcesBean photo) {
        this.photo = photo;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }
}
