/*
 * Record saved by LitePal that pairs a user uid with a preTimeMillis value. id is the row key, and
 * both other fields read 0 until they are set.
 */
package zone.gardazo.gardazo.entity;

import org.litepal.crud.LitePalSupport;

public class BacklogConfig extends LitePalSupport {
    private long id;
    private int uid;
    private long preTimeMillis;

    public long getId() {
        return id;
    }

    public long getPreTimeMillis() {
        return preTimeMillis;
    }

    public int getUid() {
        return uid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPreTimeMillis(long preTimeMillis) {
        this.preTimeMillis = preTimeMillis;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
