/*
 * Abstract message payload. Subclasses parse themselves from JSON, serialize in a local or
 * non-local form and say whether they need upload. toString embeds the non-local JSON.
 */
package zone.gardazo.gardazo.chat.model;

import java.io.Serializable;

public abstract class BaseData implements Serializable {

    public abstract void fromJson(String json);

    public abstract boolean needUpload();

    public abstract String toJson(boolean isLocal);

    @Override
    public String toString() {
        return "BaseData{" +
                 toJson(false) +
                '}';
    }
}
