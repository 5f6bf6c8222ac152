/*
 * Generic response envelope holding a code, a message and typed data. It can also be flagged as
 * coming from the cache and can store itself in the cache under its cache key.
 */
package zone.gardazo.gardazo.entity;

import android.text.TextUtils;

import java.io.IOException;

import cache.CacheStore;

public class BaseEntity<T> {
    protected String cacheKey;
    protected int code;
    protected String message;
    protected T data;
    protected boolean isCache;

    public BaseEntity(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public BaseEntity() {
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isCache() {
        return isCache;
    }

    /**
     * Success means exactly code 200; any other value, including the default 0, counts as failure.
     */
    public boolean isSuccess() {
        return code == 200;
    }

    /**
     * Does nothing when no cache key is set, so only envelopes given a key are stored. If the
     * store fails, the IOException passes to the caller.
     */
    public void saveOrUpdateCache() throws IOException {
        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }
        CacheStore.instance.put(cacheKey, this);
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setIsCache(boolean cache) {
        this.isCache = cache;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
