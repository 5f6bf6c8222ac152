/*
 * Wraps an image URL as a Glide model that carries a bearer Authorization header built from the
 * session token. Its factory methods return null for a null or empty URL, or for a missing bean.
 */
package app.core;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import zone.gardazo.gardazo.entity.ResourcesBean;

/**
 * 带Authorization头部请求
 *
 * @see #fromUrl(String)
 * @see #fromBean(ResourcesBean)
 */
public class AuthRequest extends GlideUrl {

    public String url;

    @Override
    public String getCacheKey() {
        // 去掉查询参数
        return url.contains("?") ? url.substring(0, url.lastIndexOf("?")) : url;
    }

    public AuthRequest(String url) {
        // The token is read once here; a request built before the token changes keeps sending the
        // old value.
        super(url, new LazyHeaders.Builder()
                .addHeader("Authorization", "Bearer " + UserSession.getSessionToken())
                .build());
        this.url = url;
    }

    public static AuthRequest fromUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            return new AuthRequest(url);
        } else {
            return null;
        }
    }

    public static AuthRequest fromBean(ResourcesBean sourcesBean) {
        if (sourcesBean != null && !TextUtils.isEmpty(sourcesBean.getUrl())) {
            return new AuthRequest(sourcesBean.getUrl());
        } else {
            return null;
        }
    }

    /**
     * create, toLoadModel, getFullUrl and getUrlRequest all forward to fromUrl and share its null
     * rule.
     */
    public static AuthRequest create(String url) {
        return fromUrl(url);
    }

    public static AuthRequest toLoadModel(String url) {
        return fromUrl(url);
    }

    public static AuthRequest getFullUrl(String url) {
        return fromUrl(url);
    }

    public static AuthRequest getUrlRequest(String url) {
        return fromUrl(url);
    }
}
