/*
 * Paging cursor holding a start, an end and an offset. encodeBase64 turns it into an opaque string
 * by serializing to JSON with Gson and then applying URL-safe Base64 without padding or line
 * breaks, and decodeBase64 reverses both steps.
 */
package zone.gardazo.gardazo.entity;

import android.util.Base64;

import com.google.gson.Gson;

public class DiaryFilterCursor {

    public DiaryFilterCursor(long start, long end, int offset) {
        this.start = start;
        this.end = end;
        this.offset = offset;
    }

    long start;
    long end;
    int offset;

    /**
     * Ignores this instance's own fields and returns a new object. It returns null when the string
     * is not valid Base64 or the JSON does not parse, so callers must null-check.
     */
    public DiaryFilterCursor decodeBase64(String str){
        try {
            byte[] bytes = Base64.decode(str, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            String json = new String(bytes);
            return new Gson().fromJson(json, DiaryFilterCursor.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String encodeBase64() {
        String json = new Gson().toJson(this);
        // getBytes() and new String(bytes) in decodeBase64 both use the platform default charset,
        // so a string encodes and decodes consistently on the same device.
        return Base64.encodeToString(json.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }


}
