// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache, not served): no local
// caching proxy; a video URL is played from where it is.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        return url;
    }
}
