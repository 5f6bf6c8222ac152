package app.core

/** How much the app keeps cached. */
object CacheMode {
    enum class Level(val value: Int) { NORMAL(0) }
}

/** App-wide settings. */
object AppSettings {

    private const val CACHE_LEVEL = "CACHE_LEVEL"

    private var cacheLevel = CacheMode.Level.NORMAL.value

    /** Sets the cache level; persist also keeps it across launches. */
    @JvmStatic
    fun setCacheLevel(level: Int, persist: Boolean) {
        cacheLevel = level
        if (persist) Prefs.putInt(CACHE_LEVEL, level)
    }
}
