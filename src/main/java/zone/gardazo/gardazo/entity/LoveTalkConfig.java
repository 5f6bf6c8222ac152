/*
 * LitePal-persisted record pairing a uid with a long preShowTime; extending LitePalSupport gives
 * instances save and delete operations on their table.
 */
package zone.gardazo.gardazo.entity;

import org.litepal.crud.LitePalSupport;

public class LoveTalkConfig extends LitePalSupport {
    /**
     * id is the row id, which LitePal maps by this field name.
     */
    private long id;
    private String uid;
    private long preShowTime;

    public long getId() {
        return id;
    }

    public long getPreShowTime() {
        return preShowTime;
    }

    public String getUid() {
        return uid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPreShowTime(long preShowTime) {
        this.preShowTime = preShowTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
