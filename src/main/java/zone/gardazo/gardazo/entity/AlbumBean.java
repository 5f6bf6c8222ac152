/*
 * Photo album record that can be passed between Android components as a Parcelable or stored
 * through Java serialization, with a getter and setter for each field. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order, and CREATOR rebuilds instances
 * through that constructor.
 */
package zone.gardazo.gardazo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AlbumBean implements Parcelable, Serializable {
    /**
     * The upload state is never written to the parcel, so an instance rebuilt from a Parcel starts
     * at IDLE whatever state the sender had.
     */
    private PhotoUploadState uploadState = PhotoUploadState.IDLE;

    /**
     * Reads the fields in the same order writeToParcel writes them: id, title, count, cover id,
     * cover picture, publish time, status, cursor. Adding or reordering a field on one side only
     * would make every later read pick up the wrong value.
     */
    public AlbumBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        count = in.readInt();
        cover_resource_id = in.readString();
        // cover_pic is a nested Parcelable, so a class loader that can find ResourcesBean is
        // passed in to rebuild it.
        cover_pic = in.readParcelable(ResourcesBean.class.getClassLoader());
        public_at = in.readLong();
        status = in.readInt();
        cursor = in.readString();
    }

    /**
     * Android finds this static field by its name, CREATOR, when it rebuilds AlbumBean objects and
     * arrays from a Parcel.
     */
    public static final Creator<AlbumBean> CREATOR = new Creator<AlbumBean>() {
        @Override
        public AlbumBean createFromParcel(Parcel in) {
            return new AlbumBean(in);
        }

        @Override
        public AlbumBean[] newArray(int size) {
            return new AlbumBean[size];
        }
    };

    private int count;
    private ResourcesBean cover_pic;
    private String cover_resource_id;
    private int id;
    private long public_at;
    private int status;
    private String title;
    private String cursor;

    public int getCount() {
        return count;
    }

    public ResourcesBean getCover_pic() {
        return cover_pic;
    }

    public String getCover_resource_id() {
        return cover_resource_id;
    }

    public String getCursor() {
        return cursor;
    }

    public int getId() {
        return id;
    }

    public long getPublic_at() {
        return public_at;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public PhotoUploadState getUploadState() {
        return uploadState;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCover_pic(ResourcesBean cover_pic) {
        this.cover_pic = cover_pic;
    }

    public void setCover_resource_id(String cover_resource_id) {
        this.cover_resource_id = cover_resource_id;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPublic_at(long public_at) {
        this.public_at = public_at;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUploadState(PhotoUploadState uploadState) {
        this.uploadState = uploadState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(count);
        dest.writeString(cover_resource_id);
        dest.writeParcelable(cover_pic, flags);
        dest.writeLong(public_at);
        dest.writeInt(status);
        dest.writeString(cursor);
    }
}
