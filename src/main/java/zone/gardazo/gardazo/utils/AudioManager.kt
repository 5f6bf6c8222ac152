package zone.gardazo.gardazo.utils

import android.app.Application
import android.content.Context

/**
 * Holds the system audio service for voice playback; CommunicationDeviceRoutes and the method
 * lookups beside this file describe its routes.
 */
object AudioManager {
    enum class CommunicationDeviceType { BLUETOOTH, HEADSET, EARPIECE, SPEAKER_PHONE }

    lateinit var systemAudioManager: android.media.AudioManager
        private set

    fun init(application: Application) {
        systemAudioManager = application.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager
    }
}
