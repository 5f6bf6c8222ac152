/*
 * Turns an incoming JSONObject into an action name, an animation flag and an untyped payload.
 * parseData later binds that payload to whatever bean class the caller names. A single static Gson
 * instance serves both steps.
 */
package zone.gardazo.gardazo.entity;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import org.json.JSONObject;

public class BridgeDataBean {

    private static Gson gson = new Gson();
    private String action;
    private int animation;

    private Object data;
    private Object params;

    @Nullable
    public static BridgeDataBean fromJson(Object obj) {
        if (obj instanceof JSONObject) {
            try {
                return gson.fromJson(obj.toString(), BridgeDataBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public String getAction() {
        return action;
    }

    public int getAnimation() {
        return animation;
    }

    @Nullable
    public <T> T parseData(Class<T> clz) {
        if (this.data != null) {
            // The payload holds generic maps, so it is serialized and parsed again to bind it to
            // clz. When data is null, params is used; if both are null the result is null.
            return gson.fromJson(gson.toJson(this.data), clz);
        } else {
            return gson.fromJson(gson.toJson(this.params), clz);
        }

    }

    public void setAction(String action) {
        this.action = action;
    }

}
