package app.net;

import app.core.DateUtil;
import app.core.Logger;
import app.core.ServerTime;

import java.io.IOException;
import java.util.Date;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * Time Synchronization interceptor
 * Date header of the HTTP response is used for synchronizing with the server's time
 */
public class TimeSyncInterceptor implements Interceptor {
    public static long minLatency = Long.MAX_VALUE;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long before = System.nanoTime();
        Response response = chain.proceed(request);
        long latency = System.nanoTime() - before;

        // Get a server time when the server latency is minimal.
        synchronized (TimeSyncInterceptor.class) {
        if (latency < minLatency) {
            // minLatency starts at Long.MAX_VALUE, so the first response always syncs. After that,
            // only a faster response syncs: latencies of 120, 80 and 95 ms update twice. The bar
            // is lowered even when the Date header is missing.
            minLatency = latency;
            Date date = response.headers().getDate("Date");
            if (date == null) return response;
            ServerTime.setServerTime(date.getTime());
            String time = DateUtil.format2("yyyy/MM/dd HH:mm:ss", date);
            Logger.log(getClass().getSimpleName(), "同步服务器时间："+time);
        }
        }
        return response;
    }
}
