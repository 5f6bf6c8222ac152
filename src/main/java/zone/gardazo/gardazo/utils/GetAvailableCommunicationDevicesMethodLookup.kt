/*
 * Looks up AudioManager.getAvailableCommunicationDevices by reflection; getDeclaredMethod throws
 * NoSuchMethodException if missing.
 */
package zone.gardazo.gardazo.utils

import java.lang.reflect.Method

internal object GetAvailableCommunicationDevicesMethodLookup : () -> Method {
    override fun invoke(): Method =
        android.media.AudioManager::class.java.getDeclaredMethod("getAvailableCommunicationDevices")
}
