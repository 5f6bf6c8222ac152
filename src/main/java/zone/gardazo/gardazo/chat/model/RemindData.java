/*
 * Base payload for reminder messages with a title and content. The message type is fixed in the
 * constructor and is emitted but never parsed. The string methods fromJson and toJson handle the
 * shared fields and then call the JSONObject hooks, which do nothing here, so a subclass adds its
 * own keys by overriding them.
 */
package zone.gardazo.gardazo.chat.model;

import org.json.JSONException;
import org.json.JSONObject;

public class RemindData extends BaseData {
    private String content;
    private int msgType;
    private String title;

    /**
     * msgType comes only from this constructor; toJson writes it when z is false, and fromJson
     * never reads it back.
     */
    public RemindData(int msgType) {
        this.msgType = msgType;
    }

    public void fromJson(JSONObject object) {
    }

    public String getContent() {
        return this.content;
    }

    public String getTitle() {
        return this.title;
    }

    @Override // zone.gardazo.gardazo.chat.model.BaseData
    public boolean needUpload() {
        return false;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void toJson(boolean z, JSONObject object) throws JSONException {
    }

    @Override // zone.gardazo.gardazo.chat.model.BaseData
    public String toJson(boolean z) {
        JSONObject object = new JSONObject();
        try {
            object.putOpt("title", this.title);
            object.putOpt("content", this.content);
            if (!z) {
                object.putOpt("msg_type", Integer.valueOf(this.msgType));
            }
            toJson(z, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override // zone.gardazo.gardazo.chat.model.BaseData
    public void fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            this.title = object.optString("title");
            this.content = object.optString("content");
            fromJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
