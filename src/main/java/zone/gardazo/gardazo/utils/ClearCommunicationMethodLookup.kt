/*
 * Looks up AudioManager.clearCommunicationDevice by reflection; getDeclaredMethod throws
 * NoSuchMethodException if absent.
 */
package zone.gardazo.gardazo.utils

import java.lang.reflect.Method

internal object ClearCommunicationMethodLookup : () -> Method {
    override fun invoke(): Method =
        android.media.AudioManager::class.java.getDeclaredMethod("clearCommunicationDevice")
}
