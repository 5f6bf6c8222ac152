/*
 * Caches one skin and keeps each registered activity's configuration callback. A callback's
 * configuration change calls clear, so the next colorsFor call builds the skin anew.
 */
package theme

import android.app.Activity
import android.content.Context

/**
 * Hands the chat views their skin (ThemeColors), built once per configuration.
 */
object ThemeProvider {
    private var colors: ThemeColors? = null
    private val callbacks = HashMap<Activity, ThemeCallback>()

    fun register(activity: Activity, callback: ThemeCallback) {
        callbacks[activity] = callback
        activity.registerComponentCallbacks(callback)
    }

    fun unregister(activity: Activity) {
        callbacks.remove(activity)?.let { activity.unregisterComponentCallbacks(it) }
    }

    fun colorsFor(context: Context): ThemeColors {
        // Built on the application context, so the cached skin holds no activity's context.
        return colors ?: ThemeColors(context.applicationContext).also { colors = it }
    }

    fun clear() {
        colors = null
    }
}
