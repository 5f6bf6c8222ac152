package app.chat

import app.core.Prefs
import zone.gardazo.gardazo.chat.model.ChatNotificationConfig

/**
 * The chat's ring and vibrate switches, kept on this device only (ChatNotificationPresenter makes
 * no request for them). Both are on until the user turns them off.
 */
object ChatNotificationConfigStore {
    private const val KEY_RING = "CHAT_NOTIFICATION_RING"
    private const val KEY_VIBRATE = "CHAT_NOTIFICATION_VIBRATE"

    fun getNotificationConfig(): ChatNotificationConfig {
        val config = ChatNotificationConfig()
        config.ring = Prefs.getBoolean(KEY_RING, true)
        config.vibrate = Prefs.getBoolean(KEY_VIBRATE, true)
        return config
    }

    fun setConfig(config: ChatNotificationConfig) {
        Prefs.putBoolean(KEY_RING, config.ring)
        Prefs.putBoolean(KEY_VIBRATE, config.vibrate)
    }
}
