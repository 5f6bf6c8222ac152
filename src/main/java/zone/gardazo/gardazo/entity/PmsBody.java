/*
 * Holds a visible string and a visible_at long with getters and setters; both fields are
 * package-private, so code in the same package can also set them directly.
 */
package zone.gardazo.gardazo.entity;

/**
 * 单条pms的查询参数
 */
public class PmsBody {

    String visible;
    long visible_at;

    public String getVisible() {
        return visible;
    }

    public long getVisible_at() {
        return visible_at;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public void setVisible_at(long visible_at) {
        this.visible_at = visible_at;
    }
}
