package app.core

/** The server's clock: the device clock plus the offset last taken from a response's Date header. */
object ServerTime {

    @Volatile
    private var offset = 0L

    @JvmStatic
    fun setServerTime(serverMillis: Long) {
        offset = serverMillis - System.currentTimeMillis()
    }

    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis() + offset
}
