package cache

import app.core.Prefs
import com.google.gson.Gson
import java.io.File

/** Cached API responses, one JSON file per cache key, in the app's cache folder. */
class CacheStore private constructor() {

    private val dir: File get() = File(Prefs.appContext().cacheDir, "api_cache").apply { mkdirs() }

    private fun file(key: String) = File(dir, app.core.Md5Util.md5(key))

    fun put(key: String, value: Any) {
        file(key).writeText(Gson().toJson(value))
    }

    companion object {
        @JvmField
        val instance = CacheStore()

        /** Drops the cached responses (at sign-out). */
        @JvmStatic
        fun clear() {
            instance.dir.deleteRecursively()
        }

        @JvmStatic
        fun clearAll() = clear()
    }
}
