/*
 * Coordinates playback for list items, keeping at most one AudioItemHolder as the current item.
 * Calls go out through the shared AudioPlayer, and player events return through listener as
 * loading, playing or reset calls on that holder. The holder is cleared on idle, ended, error or
 * stop. Construction registers the listener on the shared player, so release must be called to
 * detach it. An optional scroll listener stops playback once the current item leaves the screen.
 */
package zone.gardazo.gardazo.utils

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player

class RecyclerAudioController {

    @SuppressLint("StaticFieldLeak")
    private var currentHolder: AudioItemHolder? = null
    fun getCurrentHolder(): AudioItemHolder? = currentHolder
    fun setCurrentHolder(value: AudioItemHolder?) {
        currentHolder = value
    }

    /**
     * The player is shared, so every registered controller receives events from any playback,
     * including idle from another controller's stop.
     */
    val listener = object : Player.EventListener {
        override fun onPlayerError(error: ExoPlaybackException) {
            super.onPlayerError(error)
            currentHolder?.run {
                this.reset()
            }
            currentHolder = null
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
            when (playbackState) {
                Player.STATE_IDLE -> {
                    currentHolder?.run {
                        this.reset()
                    }
                    currentHolder = null
                }
                Player.STATE_BUFFERING -> {
                    currentHolder?.run {
                        // The loading state is shown only when the source is not already fully
                        // cached.
                        if (!player.isCached(dataSource)) {
                            this.showLoading()
                        }
                    }
                }
                Player.STATE_READY -> {
                    currentHolder?.run {
                        this.showPlaying()
                    }
                }
                Player.STATE_ENDED -> {
                    currentHolder?.run {
                        this.reset()
                    }
                    currentHolder = null
                }
            }
        }
    }

    /**
     * The init block reads player immediately, so the instance is resolved during construction.
     */
    private val playerLazy = lazy(PlayerProvider)

    val player: AudioPlayer
        get() = playerLazy.value

    init {
        player.addPlayerListener(listener)
    }

    fun togglePlayback(viewHolder: AudioItemHolder) {
        // Tapping the current holder only stops it; any other holder first stops and resets the
        // current one, then starts.
        if (currentHolder == viewHolder) {
            stopPlayback()
        } else {
            stopPlayback()
            startPlayback(viewHolder)
        }
    }

    fun startPlayback(viewHolder: AudioItemHolder) {
        // Set before play so that the state callbacks triggered by this playback find the holder.
        currentHolder = viewHolder
        player.play(viewHolder.dataSource)
    }

    fun release() {
        stopPlayback()
        // The shared player keeps running for other users; only this controller's listener is
        // detached.
        player.removePlayerListener(listener)
    }

    fun stopPlayback() {
        player.stop()
        currentHolder?.run {
            this.reset()
        }
        currentHolder = null
    }

    fun attachScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Stop playback once the playing item has scrolled out of the visible area
                currentHolder?.run {
                    val location = intArrayOf(0, 0)
                    this.view.getLocationOnScreen(location)
                    // location[1] is the view's top on screen; with height 200 and top -250, the
                    // bottom is -50, so it is off the top and playback stops.
                    if (location[1] + this.view.height < 0 || location[1] > ScreenHelper.getInstance().getContentHeight()) {
                        stopPlayback()
                    }
                }
            }
        })
    }

    /**
     * Implemented by list items: view is used for on-screen checks and dataSource is what gets
     * played.
     */
    interface AudioItemHolder {
        val view: View
        val dataSource: String
        fun showLoading()
        fun showPlaying()
        fun reset()
    }
}
