/*
 * Carries a shared playback state: url, title, seek position, speed, pause flag and switch-video
 * flag. Every field is a boxed type that stays null until it is set, so an instance can describe a
 * partial update. fromJson fills only the keys that are present, and toJson writes only the
 * non-null fields, so which fields are present carries through a round trip. No msg_type is ever
 * written, and needUpload returns false.
 */
package zone.gardazo.gardazo.chat.model;

import org.json.JSONObject;

public class MovieSyncData extends BaseData {
    private Boolean isPause;
    private Boolean isSwitchVideo;
    private Long seek;
    private Float speed;
    private String title;
    private String url;

    @Override
    public void fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("url")) {
                this.url = object.optString("url");
            }
            if (object.has("title")) {
                this.title = object.optString("title");
            }
            if (object.has("seek")) {
                this.seek = Long.valueOf(object.optLong("seek"));
            }
            if (object.has("speed")) {
                // Speed is read as a double and narrowed to float, so a value such as 1.25 is kept
                // exactly but long fractions lose precision.
                this.speed = Float.valueOf((float) object.optDouble("speed"));
            }
            if (object.has("is_pause")) {
                this.isPause = Boolean.valueOf(object.optBoolean("is_pause"));
            }
            if (object.has("is_switch_video")) {
                this.isSwitchVideo = Boolean.valueOf(object.optBoolean("is_switch_video"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Long getSeek() {
        return this.seek;
    }

    public Float getSpeed() {
        return this.speed;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public Boolean isPause() {
        return this.isPause;
    }

    public Boolean isSwitchVideo() {
        return this.isSwitchVideo;
    }

    @Override // zone.gardazo.gardazo.chat.model.BaseData
    public boolean needUpload() {
        return false;
    }

    public void setPause(Boolean isPause) {
        this.isPause = isPause;
    }

    public void setSeek(Long seek) {
        this.seek = seek;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    public void setSwitchVideo(Boolean isSwitchVideo) {
        this.isSwitchVideo = isSwitchVideo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override // zone.gardazo.gardazo.chat.model.BaseData
    public String toJson(boolean z) {
        JSONObject object = new JSONObject();
        try {
            object.putOpt("url", this.url);
            object.putOpt("title", this.title);
            object.putOpt("seek", this.seek);
            object.putOpt("speed", this.speed);
            object.putOpt("is_pause", this.isPause);
            object.putOpt("is_switch_video", this.isSwitchVideo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
