/*
 * Holds a voice call's status and duration as integers and maps them to and from JSON. needUpload
 * returns false, and msg_type 8 is written only when toJson gets z false.
 */
package zone.gardazo.gardazo.chat.model;

import org.json.JSONObject;

public class VoiceCallData extends BaseData {
    private int duration;
    private int status;

    @Override
    public void fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            this.status = object.optInt("status");
            this.duration = object.optInt("duration");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getDuration() {
        return this.duration;
    }

    public int getStatus() {
        return this.status;
    }

    @Override // zone.gardazo.gardazo.chat.model.BaseData
    public boolean needUpload() {
        return false;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override // zone.gardazo.gardazo.chat.model.BaseData
    public String toJson(boolean z) {
        JSONObject object = new JSONObject();
        try {
            object.put("status", this.status);
            object.put("duration", this.duration);
            if (!z) {
                object.put("msg_type", 8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
