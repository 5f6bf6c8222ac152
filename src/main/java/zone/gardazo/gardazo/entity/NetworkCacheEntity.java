/*
 * A LitePal row pairing a stored value with the time it was created.
 */
package zone.gardazo.gardazo.entity;

import org.litepal.crud.LitePalSupport;

public class NetworkCacheEntity extends LitePalSupport {
    private long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public Object getValue() {
        return value;
    }

    private Object value;

    public  NetworkCacheEntity(){
        super();
    }
    /**
     * Stamps createTime with the current wall-clock milliseconds; the no-arg constructor leaves it
     * at 0 and value null.
     */
    public NetworkCacheEntity(Object object) {
        super();
        createTime = System.currentTimeMillis();
        value = object;
    }
}
