package zone.gardazo.gardazo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * An uploaded media file as the server returns it: id, url, thumbnail url, size in px and bytes, length in seconds and MIME type.
 */
public class ResourcesBean implements Parcelable, Serializable {

    private int id;
    private String url;
    private String thumb;
    private int width;
    private int height;
    private String type;
    private long size;
    private int second;

    public ResourcesBean() {
    }

    protected ResourcesBean(Parcel in) {
        id = in.readInt();
        url = in.readString();
        thumb = in.readString();
        width = in.readInt();
        height = in.readInt();
        type = in.readString();
        size = in.readLong();
        second = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(url);
        dest.writeString(thumb);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(type);
        dest.writeLong(size);
        dest.writeInt(second);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResourcesBean> CREATOR = new Creator<ResourcesBean>() {
        @Override
        public ResourcesBean createFromParcel(Parcel in) {
            return new ResourcesBean(in);
        }

        @Override
        public ResourcesBean[] newArray(int size) {
            return new ResourcesBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getThumb() {
        return thumb;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getType() {
        return type;
    }

    public long getSize() {
        return size;
    }

    /** An audio or video file's length in seconds. */
    public int getSecond() {
        return second;
    }
}
