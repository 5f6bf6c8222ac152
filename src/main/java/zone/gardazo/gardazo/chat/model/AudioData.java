/*
 * Audio message payload that reports needUpload as true. toJson writes size, duration, url and
 * extension. With isLocal false it also adds msg_type TYPE_AUDIO and the nested mediaInfo JSON,
 * and fromJson reads these fields back. getPath exposes the local media file only while that file
 * still exists on disk.
 */
package zone.gardazo.gardazo.chat.model;

import java.io.File;

import org.json.JSONObject;

import zone.gardazo.gardazo.entity.MediaInfoBean;

public class AudioData extends BaseData {

    private long size;
    private long duration;
    private String url;
    private String extension;
    private MediaInfoBean mediaInfo;

    public long getDuration() {
        return duration;
    }

    public String getExtension() {
        return extension;
    }

    public MediaInfoBean getMediaInfo() {
        return mediaInfo;
    }

    public String getPath() {
        // Returns the media path only when mediaInfo is set and a file exists at that path;
        // otherwise it returns null.
        if(mediaInfo != null && new File(mediaInfo.getPath()).exists()) {
            return mediaInfo.getPath();
        } else {
            return null;
        }
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean needUpload() {
        return true;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setMediaInfo(MediaInfoBean mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toJson(boolean isLocal) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("size", size);
            jsonObject.put("duration", duration);
            jsonObject.put("url", url);
            jsonObject.put("extension", extension);
            // The local form carries neither msg_type nor mediaInfo, so fromJson finds no
            // mediaInfo key in it.
            if (!isLocal) {
                jsonObject.put("msg_type", ChatMessageBean.TYPE_AUDIO);
                if (mediaInfo != null) {
                    jsonObject.put("mediaInfo", mediaInfo.toJson());
                }
            }
        } catch (Exception e) {
            // If a put fails, the fields added before it stay in the returned JSON.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void fromJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The opt getters give 0 or an empty string for missing keys instead of throwing. An
            // unparsable string throws earlier, in the constructor, so every field keeps its
            // previous value.
            this.size = jsonObject.optLong("size");
            this.duration = jsonObject.optLong("duration");
            this.url = jsonObject.optString("url");
            this.extension = jsonObject.optString("extension");
            this.mediaInfo = MediaInfoBean.fromJson(jsonObject.optString("mediaInfo"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
