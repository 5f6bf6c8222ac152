/*
 * Plays audio from a URL or path through one shared ExoPlayer instance, reading media through
 * MediaCache so it can report whether a source is already stored. Whenever the player reports
 * ready it asks for transient audio focus, and it gives focus back on idle or ended. If focus is
 * then lost, the focus listener stops the player, which returns it to idle. Callers must call
 * prepareSource before playback starts; play does both steps for them. Other classes observe
 * playback by adding Player.EventListener instances to this same player.
 */
package zone.gardazo.gardazo.utils

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.net.Uri

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy

class AudioPlayer private constructor(private val context: Context) {

    private val tag = AudioPlayer::class.java.simpleName
    /**
     * Never reassigned after construction, so the safe calls below only guard the nullable type.
     */
    private var audioManager: AudioManager? = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val exoPlayer: SimpleExoPlayer = SimpleExoPlayer.Builder(context).build()

    // Stop playing when another app takes the audio focus
    private val focusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK falls to no branch, so a ducking request leaves
            // playback running.
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                if (isPlaying()) {
                    stop()
                }
            }
        }
    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        private var instance: AudioPlayer? = null
        /**
         * Only the first caller's context builds the instance, and its application context is
         * stored rather than the caller's; later contexts are ignored.
         */
        fun getInstance(context: Context): AudioPlayer {
            if (instance == null) {
                instance = AudioPlayer(context.applicationContext)
            }

            return instance!!
        }
    }

    init {
        exoPlayer.addListener(object : Player.EventListener {
            // ExoPlayer fires this on every change of playWhenReady or playbackState, so focus can
            // be requested again while it is already held.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                when (playbackState) {
                    Player.STATE_READY -> {
                        audioManager?.requestAudioFocus(
                            focusListener,
                            AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                        )
                    }
                    // stop(true) moves the player to idle, so an explicit stop also releases focus
                    // here.
                    Player.STATE_IDLE,
                    Player.STATE_ENDED -> {
                        audioManager?.abandonAudioFocus(focusListener)
                    }
                }
            }
        })
    }

    /**
     * Declared after the init block and so set later, but the listener above never reads it, and
     * later calls see it set.
     */
    private val cache = MediaCache.getInstance(context)

    fun addPlayerListener(listener: Player.EventListener) {
        exoPlayer.addListener(listener)
    }

    fun isCached(dataSource: String): Boolean {
        return cache.isFullyCached(dataSource)
    }

    fun isPlaying(): Boolean {
        return exoPlayer.isPlaying
    }

    /**
     * A null source is ignored without stopping whatever is already playing.
     */
    fun play(dataSource: String?) {
        if (dataSource == null) return
        prepareSource(dataSource)
        exoPlayer.playWhenReady = true
    }

    fun removePlayerListener(listener: Player.EventListener) {
        exoPlayer.removeListener(listener)
    }

    /**
     * The cache serves as the data source factory, and 1 is the minimum loadable retry count;
     * prepare replaces any previously prepared source.
     */
    fun prepareSource(dataSource: String) {
        val mediaSource = ProgressiveMediaSource.Factory(
            cache
        ).setLoadErrorHandlingPolicy(
            DefaultLoadErrorHandlingPolicy(1)
        ).createMediaSource(Uri.parse(dataSource))
        exoPlayer.prepare(mediaSource)
    }

    fun stop() {
        // Passing true also resets position and clears the media, and listeners then see the idle
        // state.
        exoPlayer.stop(true)
    }
}
