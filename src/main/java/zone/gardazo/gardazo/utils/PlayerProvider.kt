/*
 * Supplies the shared AudioPlayer from the application context, serving as a lazy initializer.
 */
package zone.gardazo.gardazo.utils

import zone.gardazo.gardazo.LoveApplication

object PlayerProvider : () -> AudioPlayer {
    override fun invoke() = AudioPlayer.getInstance(LoveApplication.getAppContext())
}
