/*
 * Holds one HttpProxyCacheServer for the whole process. It is created on the first getProxy call
 * and reused after that.
 */
package app.core;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/** The app's one video caching proxy, made on first use. */
public class VideoCache {
    private static final VideoCache INSTANCE = new VideoCache();
    private HttpProxyCacheServer proxy;

    public static VideoCache getInstance() {
        return INSTANCE;
    }

    public synchronized HttpProxyCacheServer getProxy(Context context) {
        // synchronized keeps two first calls from building two proxies. The application context
        // keeps the long-lived proxy from holding on to whatever Activity was passed in.
        if (proxy == null) proxy = new HttpProxyCacheServer(context.getApplicationContext());
        return proxy;
    }
}
