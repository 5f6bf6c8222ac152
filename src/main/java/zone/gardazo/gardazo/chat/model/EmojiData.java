/*
 * Emoji message payload whose needUpload is false, unlike AudioData. toJson writes size,
 * dimensions, url, thumb, extension and the hide_border flag, and it adds msg_type TYPE_EMOJI only
 * when isLocal is false. fromJson reads the same keys back. The id field is held only in memory,
 * since neither JSON method writes or reads it.
 */
package zone.gardazo.gardazo.chat.model;

import org.json.JSONObject;

public class EmojiData extends BaseData {

    private long size;
    private int width;
    private int height;
    private String url;
    private String thumb;
    private String extension;
    private boolean hide_border;
    private int id;

    public String getExtension() {
        return extension;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public long getSize() {
        return size;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public boolean isHide_border() {
        return hide_border;
    }

    @Override
    public boolean needUpload() {
        return false;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHide_border(boolean hide_border) {
        this.hide_border = hide_border;
    }

    public void setId(int id) {
        this.id = id;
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

    @Override
    public String toJson(boolean isLocal) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("size", size);
            jsonObject.put("width", width);
            jsonObject.put("height", height);
            jsonObject.put("url", url);
            jsonObject.put("thumb", thumb);
            jsonObject.put("extension", extension);
            jsonObject.put("hide_border", hide_border);
            // The local form omits msg_type. fromJson never reads that key, so both forms restore
            // the same fields.
            if (!isLocal) {
                jsonObject.put("msg_type", ChatMessageBean.TYPE_EMOJI);
            }
        } catch (Exception e) {
            // Fields put before an exception stay in the returned JSON.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void fromJson(String json) {
        try {
            // An unparsable string throws here, before any assignment, so every field keeps its
            // earlier value.
            JSONObject jsonObject = new JSONObject(json);
            // Missing keys give 0, an empty string or false rather than an error.
            this.size = jsonObject.optLong("size");
            this.width = jsonObject.optInt("width");
            this.height = jsonObject.optInt("height");
            this.url = jsonObject.optString("url");
            this.thumb = jsonObject.optString("thumb");
            this.extension = jsonObject.optString("extension");
            this.hide_border = jsonObject.optBoolean("hide_border");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
