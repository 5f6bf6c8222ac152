/*
 * Maps each CommunicationDeviceType category to the AudioDeviceInfo type constants that count as
 * that route. Bluetooth covers SCO, A2DP and BLE headsets. Headset covers wired and USB devices.
 * The speaker route takes both built-in speaker types. Each invoke builds a new map.
 */
package zone.gardazo.gardazo.utils

import android.media.AudioDeviceInfo

internal object CommunicationDeviceRoutes : () -> Map<AudioManager.CommunicationDeviceType, List<Int>> {

    override fun invoke() = mapOf(
        AudioManager.CommunicationDeviceType.BLUETOOTH to listOf(
            AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
            AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
            AudioDeviceInfo.TYPE_BLE_HEADSET
        ),
        AudioManager.CommunicationDeviceType.HEADSET to listOf(
            AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
            AudioDeviceInfo.TYPE_WIRED_HEADSET,
            AudioDeviceInfo.TYPE_USB_HEADSET
        ),
        AudioManager.CommunicationDeviceType.EARPIECE to listOf(
            AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
        ),
        AudioManager.CommunicationDeviceType.SPEAKER_PHONE to listOf(
            AudioDeviceInfo.TYPE_BUILTIN_SPEAKER,
            AudioDeviceInfo.TYPE_BUILTIN_SPEAKER_SAFE
        )
    )
}
