/*
 * Plays a sound and vibrates for incoming chat messages, but only while the app is in the
 * foreground. register() connects handleMessages to the friend manager's message-list observer. It
 * also tracks whether a ChatActivity is resumed, storing this in isChatForeground, which soundPath
 * reads to pick the sound file. Sound and vibration are each gated by the stored notification
 * config, and alerts are throttled to one per 200 ms.
 */
package app.chat

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import app.core.AppStatusMonitor
import app.core.SoundPlayer
import app.im.IMManager
import zone.gardazo.gardazo.LoveApplication
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.chat.ui.ChatActivity

object ChatNotifier {

    /**
     * Set to true on a ChatActivity's onResume and to false on its onPause; it only changes which
     * sound file plays.
     */
    private var isChatForeground = false
    private val vibrator by lazy { LoveApplication.appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }
    /**
     * Time of the last alert that actually fired. It stays null until the first one, so the first
     * batch is never throttled.
     */
    private var lastNotifyTime: Long? = null

    fun setChatForeground(value: Boolean) {
        isChatForeground = value
    }

    fun handleMessages(list: List<ChatMessageBean>) {
        // Only messages whose msg_type lies in 0..999 inclusive count. For example, a batch
        // holding only a type 1000 message triggers nothing.
        val filtered = list.filter { it.msg_type in 0..999 }
        if (filtered.isEmpty()) {
            return
        }

        // In the background nothing plays and lastNotifyTime is left unchanged.
        if (AppStatusMonitor.isInForeground) {
            // 限制200毫秒内只提醒一次
            lastNotifyTime?.let {
                val currentTime = System.currentTimeMillis()
                // For example, a batch 150 ms after the last alert is dropped entirely, while one
                // 250 ms after plays and becomes the new reference time.
                if (currentTime - it <= 200) {
                    return
                }
            }
            lastNotifyTime = System.currentTimeMillis()
            soundPath?.let {
                SoundPlayer.loadAndPlay(it)
            }
            if (isVibrateEnabled) {
                // With the Android pattern form, the first 100 ms is a wait before the first
                // pulse, and -1 means the pattern does not repeat.
                vibrator.vibrate(longArrayOf(100, 100, 300, 100), -1) // 振动2次，间隔0.3秒，每次0.1秒
            }
        }
    }

    private val soundPath: String?
        get() {
            // Only an explicit false disables the sound; a null soundPath skips SoundPlayer.
            if (ChatNotificationConfigStore.getNotificationConfig().ring == false) {
                return null
            }
            if (isChatForeground) {
                return "chat/receive_news.mp3"
            } else return "external_news.mp3"
        }

    val isVibrateEnabled: Boolean
        get() = ChatNotificationConfigStore.getNotificationConfig().vibrate


    /**
     * Kept in a field so that one fixed Callback instance is handed to addListObserver.
     */
    private val onMessagesReceived: Callback<List<ChatMessageBean>> =
        Callback<List<ChatMessageBean>> { list: List<ChatMessageBean> ->
            handleMessages(list)
        }

    /**
     * Each call adds another message observer and another lifecycle callback, so repeated calls
     * would alert more than once per batch.
     */
    fun register() {
        IMManager.friendManager.addListObserver(onMessagesReceived)

        (LoveApplication.appContext as Application)
            .registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(
                    activity: Activity,
                    savedInstanceState: Bundle?
                ) {
                }

                override fun onActivityStarted(activity: Activity) {
                }

                override fun onActivityResumed(activity: Activity) {
                    if (activity is ChatActivity) {
                        setChatForeground(true)
                    }
                }

                override fun onActivityPaused(activity: Activity) {
                    if (activity is ChatActivity) {
                        setChatForeground(false)
                    }
                }

                override fun onActivityStopped(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(
                    activity: Activity,
                    outState: Bundle
                ) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                }
            })
    }
}
