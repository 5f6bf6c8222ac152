/*
 * Holds the id of the message to revoke and maps it to and from JSON. needUpload returns false,
 * and toJson adds msg_type 1 when z is false.
 */
package zone.gardazo.gardazo.chat.model;

import org.json.JSONObject;

public class RevokeData extends BaseData {
    private String target_msg_id;

    @Override
    public void fromJson(String json) {
        try {
            this.target_msg_id = new JSONObject(json).optString("target_msg_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getTarget_msg_id() {
        return this.target_msg_id;
    }

    @Override // zone.gardazo.gardazo.chat.model.BaseData
    public boolean needUpload() {
        return false;
    }

    public void setTarget_msg_id(String target_msg_id) {
        this.target_msg_id = target_msg_id;
    }

    @Override // zone.gardazo.gardazo.chat.model.BaseData
    public String toJson(boolean z) {
        JSONObject object = new JSONObject();
        try {
            object.put("target_msg_id", this.target_msg_id);
            if (!z) {
                object.put("msg_type", 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
