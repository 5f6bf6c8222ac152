/*
 * Links a creation time to a user id. Both can be changed after construction.
 */
package zone.gardazo.gardazo.entity;

public class CacheInfoBean {

    /**
     * Stored as a long, wide enough for millisecond time values.
     */
    private long createTime;
    private int uid;

    public CacheInfoBean(long createTime, int uid) {
        this.createTime = createTime;
        this.uid = uid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getUid() {
        return uid;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
