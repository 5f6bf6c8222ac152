package app.core

import android.media.MediaPlayer
import java.io.File

/** Short sound effects: files from the assets, or audio bytes carried in a PAG animation. */
class SoundPlayer {

    /** Plays the asset at path (relative to the assets folder) once; a missing asset stays silent. */
    fun playSound(assetPath: String) {
        try {
            val descriptor = Prefs.appContext().assets.openFd(assetPath)
            val player = MediaPlayer()
            player.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            descriptor.close()
            play(player)
        } catch (e: Exception) {
            Logger.warn("SoundPlayer", "$assetPath: $e")
        }
    }

    /** Plays audio bytes, written to a cache file under name first. */
    fun playBytes(name: String, bytes: ByteArray?) {
        if (bytes == null || bytes.isEmpty()) return
        try {
            val file = File(Prefs.appContext().cacheDir, "$name.audio")
            if (!file.exists()) file.writeBytes(bytes)
            val player = MediaPlayer()
            player.setDataSource(file.path)
            play(player)
        } catch (e: Exception) {
            Logger.warn("SoundPlayer", "$name: $e")
        }
    }

    private fun play(player: MediaPlayer) {
        player.setOnCompletionListener { it.release() }
        player.setOnPreparedListener { it.start() }
        player.prepareAsync()
    }

    companion object {
        @JvmField
        val instance = SoundPlayer()

        fun playSound(assetPath: String) = instance.playSound(assetPath)
        @JvmStatic fun loadAndPlay(assetPath: String) = instance.playSound(assetPath)
        @JvmStatic fun playFromBuffer(name: String, bytes: ByteArray?) = instance.playBytes(name, bytes)

        /** The tap sound of the home scene's buttons. */
        @JvmStatic fun playPressSound() = instance.playSound("press.mp3")
    }
}
