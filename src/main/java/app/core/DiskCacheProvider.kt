package app.core

import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import java.io.File

/** Glide's disk cache: 250 MB in the app's cache folder. */
object DiskCacheProvider {

    @JvmStatic
    fun create(): DiskCache? =
        DiskLruCacheWrapper.create(File(Prefs.appContext().cacheDir, "image_cache"), 250L * 1024 * 1024)
}
