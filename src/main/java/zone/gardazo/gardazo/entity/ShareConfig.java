/*
 * Keeps two share-related time values for one uid as a LitePal record, so instances are saved and
 * queried through LitePalSupport's methods. The id field is the row key that LitePal fills in.
 */
package zone.gardazo.gardazo.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 分享配置参数
 */
public class ShareConfig extends LitePalSupport {

    private long id;
    /**
     * Plain long with no unit given here; it is zero until set.
     */
    private long loveTalkShareTime;

    private long showLoveShareTime;

    private String uid;

    public long getId() {
        return id;
    }

    public long getLoveTalkShareTime() {
        return loveTalkShareTime;
    }

    public long getShowLoveShareTime() {
        return showLoveShareTime;
    }

    public String getUid() {
        return uid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLoveTalkShareTime(long loveTalkShareTime) {
        this.loveTalkShareTime = loveTalkShareTime;
    }

    public void setShowLoveShareTime(long showLoveShareTime) {
        this.showLoveShareTime = showLoveShareTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
