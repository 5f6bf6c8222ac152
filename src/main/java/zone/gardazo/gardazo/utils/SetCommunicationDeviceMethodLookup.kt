/*
 * Looks up AudioManager.setCommunicationDevice(AudioDeviceInfo) by reflection; getDeclaredMethod
 * throws NoSuchMethodException if absent.
 */
package zone.gardazo.gardazo.utils

import android.media.AudioDeviceInfo

import java.lang.reflect.Method

internal object SetCommunicationDeviceMethodLookup : () -> Method {
    override fun invoke(): Method = android.media.AudioManager::class.java.getDeclaredMethod(
        "setCommunicationDevice",
        AudioDeviceInfo::class.java
    )
}
