/*
 * Counts started activities through lifecycle callbacks: the count going from 0 to 1 calls each
 * listener's onFront, and going from 1 to 0 calls onBack; isInForeground reads the same count.
 * registerCallbacks must run exactly once before the count means anything.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Whether the app is in the foreground (has a started activity), and listeners told when that changes. */
object AppStatusMonitor {

    interface AppStatusListener {
        fun onFront()
        fun onBack()
    }

    private val listeners = mutableListOf<AppStatusListener>()
    /**
     * Several activities can be started at once during a transition, so only the edges of this
     * count notify.
     */
    private var startedCount = 0

    @JvmStatic
    val isInForeground: Boolean
        get() = startedCount > 0

    @JvmStatic
    fun addListener(listener: AppStatusListener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: AppStatusListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun registerCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // The list is copied first so a listener may add or remove listeners from inside
                // its callback.
                if (startedCount++ == 0) listeners.toList().forEach { it.onFront() }
            }

            override fun onActivityStopped(activity: Activity) {
                if (--startedCount == 0) listeners.toList().forEach { it.onBack() }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
