/*
 * Holds a video message's size, duration, dimensions, url, thumb and extension, plus an optional
 * MediaInfoBean. fromJson and toJson map these fields to and from a JSON string, and the nested
 * bean goes through MediaInfoBean's own fromJson and toJson. getPath returns a local file path
 * only when that file exists, and needUpload returns true, so the video is marked for upload.
 */
package zone.gardazo.gardazo.chat.model;

import java.io.File;

import org.json.JSONObject;

import zone.gardazo.gardazo.entity.MediaInfoBean;

public class VideoData extends BaseData {
    private long duration;
    private String extension;
    private int height;
    private MediaInfoBean mediaInfo;
    private long size;
    private String thumb;
    private String url;
    private int width;

    @Override
    public void fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            this.size = object.optLong("size");
            this.duration = object.optLong("duration");
            this.width = object.optInt("width");
            this.height = object.optInt("height");
            this.url = object.optString("url");
            this.thumb = object.optString("thumb");
            this.extension = object.optString("extension");
            this.mediaInfo = MediaInfoBean.fromJson(object.optString("mediaInfo"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getDuration() {
        return this.duration;
    }

    public String getExtension() {
        return this.extension;
    }

    public int getHeight() {
        return this.height;
    }

    public MediaInfoBean getMediaInfo() {
        return this.mediaInfo;
    }

    /**
     * Returns null when there is no MediaInfoBean or when no file exists at its path, so a removed
     * local file is reported the same as no local file.
     */
    public String getPath() {
        MediaInfoBean mediaInfoBean = this.mediaInfo;
        return (mediaInfoBean == null || !new File(mediaInfoBean.getPath()).exists()) ? null : this.mediaInfo.getPath();
    }

    public long getSize() {
        return this.size;
    }

    public String getThumb() {
        return this.thumb;
    }

    public String getUrl() {
        return this.url;
    }

    public int getWidth() {
        return this.width;
    }

    @Override // zone.gardazo.gardazo.chat.model.BaseData
    public boolean needUpload() {
        return true;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMediaInfo(MediaInfoBean mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override // zone.gardazo.gardazo.chat.model.BaseData
    public String toJson(boolean z) {
        JSONObject object = new JSONObject();
        try {
            object.put("size", this.size);
            object.put("duration", this.duration);
            object.put("width", this.width);
            object.put("height", this.height);
            object.put("url", this.url);
            object.put("thumb", this.thumb);
            object.put("extension", this.extension);
            if (!z) {
                object.put("msg_type", 6);
                MediaInfoBean mediaInfoBean = this.mediaInfo;
                if (mediaInfoBean != null) {
                    object.put("mediaInfo", mediaInfoBean.toJson());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
