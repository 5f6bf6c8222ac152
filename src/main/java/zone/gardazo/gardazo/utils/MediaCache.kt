/*
 * Supplies ExoPlayer data sources that read media through a single on-disk cache of 100 MB with
 * least-recently-used eviction. Each createDataSource call sets the current bearer token on the
 * shared HTTP factory. It then builds a CacheDataSource that serves cached spans, fetches missing
 * ones upstream and stores them in fragments of up to 5 MB. Cache keys are URLs without their
 * query string, and isFullyCached uses the same key factory to compare cached bytes with the
 * stored content length.
 */
package zone.gardazo.gardazo.utils

import android.content.Context
import android.net.Uri
import app.core.AppCacheDirs
import app.core.UserSession
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSinkFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.upstream.cache.ContentMetadata
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import java.io.File

class MediaCache private constructor(context: Context) : DataSource.Factory {
    private val cacheSize: Long = (100 * 1024 * 1024).toLong()
    /**
     * Public so that callers can compute the same keys that playback uses.
     */
    val keyFactory: QueryStrippingKeyFactory by lazy {
        QueryStrippingKeyFactory()
    }
    private val httpFactory = DefaultHttpDataSourceFactory(
        Util.getUserAgent(context, context.packageName)
    )
    /**
     * Local schemes are handled directly, and HTTP(S) goes through httpFactory.
     */
    private val upstreamFactory = DefaultDataSourceFactory(context, httpFactory)

    private val cache: SimpleCache

    init {
        val evictor = LeastRecentlyUsedCacheEvictor(cacheSize)
        val cacheDirs = AppCacheDirs.getCachePath(context)
        val dbProvider = ExoDatabaseProvider(context)
        // SimpleCache locks its directory, so a second instance on the same path throws;
        // getInstance keeps one per process.
        cache = SimpleCache(File(cacheDirs), evictor, dbProvider)
    }

    override fun createDataSource(): DataSource {
        // Refresh the auth header
        httpFactory.defaultRequestProperties.set("Authorization", "Bearer ${UserSession.getSessionToken()}")
        // FLAG_BLOCK_ON_CACHE waits when another reader holds a span, and
        // FLAG_IGNORE_CACHE_ON_ERROR falls back to upstream when a cache read fails.
        return CacheDataSourceFactory(
            cache,
            upstreamFactory,
            FileDataSource.Factory(),
            CacheDataSinkFactory(cache, 5L * 1024 * 1024), // 5M per cache fragment
            CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            null, // no event listener
            keyFactory
        ).createDataSource()
    }

    fun isFullyCached(dataSource: String?): Boolean {
        if (dataSource == null) return false

        val dataSpec = DataSpec(Uri.parse(dataSource))
        val key = keyFactory.buildCacheKey(dataSpec)
        // The stored length is C.LENGTH_UNSET (-1) when it is unknown.
        val contentLength: Long? = ContentMetadata.getContentLength(cache.getContentMetadata(key))
        // An unknown or zero length gives 0 cached bytes and so false. Example: length 2,000,000
        // with 1,500,000 cached returns false.
        val cachedBytes: Long = if (contentLength!! > 0) cache.getCachedBytes(key, 0, contentLength) else 0

        if (cachedBytes > 0 && cachedBytes == contentLength!!) {
            return true
        }
        return false
    }

    companion object {
        private var instance: MediaCache? = null
        fun getInstance(context: Context): MediaCache {
            // The application context is used so that no Activity is kept alive by the singleton.
            if (instance == null) instance = MediaCache(context.applicationContext)
            return instance!!
        }
    }

    class QueryStrippingKeyFactory : CacheKeyFactory {
        fun stripQuery(url: String): String {
            return if (url.contains("?")) url.substring(0, url.indexOf("?"))
            else url
        }

        override fun buildCacheKey(dataSpec: DataSpec): String {
            // An explicit DataSpec key takes priority over the URL.
            return dataSpec.key ?: stripQuery(dataSpec.uri.toString())
        }
    }
}
