/*
 * Adds an integer target_id to RemindData by overriding its two JSONObject hooks, which the
 * inherited string toJson and fromJson call after handling title and content.
 */
package zone.gardazo.gardazo.chat.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TargetRemindData extends RemindData {
    private int target_id;

    public TargetRemindData(int msgType) {
        super(msgType);
    }

    @Override // zone.gardazo.gardazo.chat.model.RemindData
    public void fromJson(JSONObject object) {
        if (object.has("target_id")) {
            this.target_id = object.optInt("target_id");
        }
    }

    public int getTarget_id() {
        return this.target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    @Override // zone.gardazo.gardazo.chat.model.RemindData
    public void toJson(boolean z, JSONObject object) throws JSONException {
        object.putOpt("target_id", Integer.valueOf(this.target_id));
    }
}
