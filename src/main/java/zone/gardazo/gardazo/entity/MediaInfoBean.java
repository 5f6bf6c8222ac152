/*
 * Describes one media file (path, size, dimensions, duration, MIME type and extension), built
 * either from a LocalMedia or from JSON. The LocalMedia constructor copies its values and, for
 * videos, replaces dimensions and duration with values read from the file itself. toJson and
 * fromJson round-trip the bean through Gson, and clone gives an independent copy.
 */
package zone.gardazo.gardazo.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.tools.MediaUtils;

import java.io.Serializable;

import zone.gardazo.gardazo.LoveApplication;

public class MediaInfoBean implements Serializable, Cloneable {
    /**
     * Compared with the code that PictureMimeType.getMimeType returns; only TYPE_VIDEO is checked
     * in this class.
     */
    public static final int TYPE_IMAGE = 1, TYPE_VIDEO = 2, TYPE_AUDIO = 3;
    private String path;
    private String extension;
    private int width;
    private int height;
    private long size;
    private long duration;
    private int type;
    private String mineType;
    /**
     * The deprecated flags are still serialized by toJson and restored by fromJson.
     */
    @Deprecated
    private boolean isOriginal;
    @Deprecated
    private boolean isHDVideo;

    public MediaInfoBean() {

    }

    public long getDuration() {
        return duration;
    }

    public String getExtension() {
        return extension;
    }

    public int getHeight() {
        return height;
    }

    public String getMineType() {
        return mineType;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public boolean isHDVideo() {
        return isHDVideo;
    }

    public boolean isOriginal() {
        return isOriginal;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setHDVideo(boolean HDVideo) {
        isHDVideo = HDVideo;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMineType(String mineType) {
        this.mineType = mineType;
    }

    public void setOriginal(boolean original) {
        isOriginal = original;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public static MediaInfoBean fromJson(String jsonString) {
        // Null or empty input returns null instead of an empty bean, so callers must null-check.
        if (TextUtils.isEmpty(jsonString))
            return null;
        return new Gson().fromJson(jsonString, MediaInfoBean.class);
    }

    public MediaInfoBean(LocalMedia localMedia) {
        path = localMedia.getRealPath();
        type = PictureMimeType.getMimeType(localMedia.getMimeType());
        width = localMedia.getWidth();
        height = localMedia.getHeight();
        size = localMedia.getSize();
        duration = localMedia.getDuration();
        mineType = localMedia.getMimeType();
        if (localMedia.getFileName() != null) {
            // Splits on a literal dot and keeps the last piece: "a.b.jpg" gives "jpg", while
            // "README" (one piece) and "file." (its trailing empty piece is dropped) leave
            // extension null.
            String[] names = localMedia.getFileName().split("\\.");
            if (names.length > 1) {
                extension = names[names.length - 1];
            }
        }
        // Videos get width, height and duration re-read from the real path, overwriting the
        // LocalMedia values copied above.
        if (type == TYPE_VIDEO) {
            MediaExtraInfo mediaExtraInfo = MediaUtils.getVideoSize(LoveApplication.getAppContext(), localMedia.getRealPath());
            width = mediaExtraInfo.getWidth();
            height = mediaExtraInfo.getHeight();
            duration = mediaExtraInfo.getDuration();
        }
    }

    @Override
    public MediaInfoBean clone() {
        try {
            return (MediaInfoBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
