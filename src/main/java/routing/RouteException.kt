/*
 * Wraps the IOExceptions from connection attempts, keeping the first as the cause and the latest
 * separately.
 */
package routing

import java.io.IOException
import util.ThrowableUtil

class RouteException(firstConnectException: IOException) : RuntimeException(firstConnectException) {

    @JvmField
    val firstConnectException: IOException
    @JvmField
    var lastConnectException: IOException

    /**
     * Each later exception is attached as suppressed to the first one and becomes the new last.
     */
    fun addConnectException(e: IOException) {
        ThrowableUtil.addSuppressed(firstConnectException, e)
        lastConnectException = e
    }

    fun getFirstConnectException(): IOException {
        return firstConnectException
    }

    fun getLastConnectException(): IOException {
        return lastConnectException
    }

    /**
     * Starts with first and last the same, so after one failed attempt both getters return that
     * exception.
     */
    init {
        this.lastConnectException = firstConnectException
        this.firstConnectException = firstConnectException
    }
}
