/*
 * Each level has one real method (d, i, warn, e) that uses the app's tag when the tag is null and
 * logs msg's toString; the rest forward to these.
 */
package app.core

import android.util.Log

/** Logcat wrapper; the one-argument forms log under the app's tag. */
object Logger {

    private const val TAG = "Gardazo"

    /**
     * A null msg is logged as the text null rather than failing.
     */
    @JvmStatic fun d(tag: String?, msg: Any?) { Log.d(tag ?: TAG, msg.toString()) }
    @JvmStatic fun debug(msg: Any?) = d(TAG, msg)
    @JvmStatic fun debug(tag: String?, msg: Any?) = d(tag, msg)
    @JvmStatic fun log(msg: Any?) = d(TAG, msg)
    @JvmStatic fun log(tag: String?, msg: Any?) = d(tag, msg)
    @JvmStatic fun i(tag: String?, msg: Any?) { Log.i(tag ?: TAG, msg.toString()) }
    @JvmStatic fun info(msg: Any?) = i(TAG, msg)
    @JvmStatic fun info(tag: String?, msg: Any?) = i(tag, msg)
    @JvmStatic fun warn(tag: String?, msg: Any?) { Log.w(tag ?: TAG, msg.toString()) }
    @JvmStatic fun e(tag: String?, msg: Any?) { Log.e(tag ?: TAG, msg.toString()) }
    @JvmStatic fun error(msg: Any?) = e(TAG, msg)
    @JvmStatic fun error(tag: String?, msg: Any?) = e(tag, msg)
    @JvmStatic fun logError(tag: String?, msg: Any?) = e(tag, msg)
}
