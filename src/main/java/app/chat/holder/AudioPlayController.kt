/*
 * Drives voice message playback through a shared AudioPlayer and keeps each message's play icon in
 * step with the player. Item binders call putHolder to record which holder shows a message, and
 * toggle to start or stop one; currentMessage marks the message being played. The player listener
 * looks up that message's holder and swaps its icon between a loading spinner, a running animation
 * and a static icon as playback buffers, starts, ends or fails. release detaches the listener,
 * stops playback and drops every holder.
 */
package app.chat.holder

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.scwang.smart.drawable.ProgressDrawable
import zone.gardazo.gardazo.LoveApplication
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter.BindingViewHolder
import zone.gardazo.gardazo.chat.model.AudioData
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.databinding.ItemChatAudioReceiveBinding
import zone.gardazo.gardazo.databinding.ItemChatAudioSendBinding
import zone.gardazo.gardazo.utils.AudioPlayer

class AudioPlayController(private val context: Context) {
    private val audioManager by lazy {
        AudioPlayer.getInstance(LoveApplication.getAppContext())
    }

    /**
     * Keyed by message, so lookups depend on ChatMessageBean equality. One holder can end up under
     * several keys after being rebound, which removeHolder handles by scanning every entry.
     */
    private val holders = hashMapOf<ChatMessageBean, BindingViewHolder<*>>()
    var currentMessage: ChatMessageBean? = null


    /**
     * Prefers the local path and falls back to the URL; a message whose data is not AudioData is
     * ignored. It does not set currentMessage, which toggle does before calling it.
     */
    fun play(message: ChatMessageBean) {
        (message.data as? AudioData)?.run {
            val audioPath = path
            if (audioPath != null) {
                audioManager.play(audioPath)
            } else {
                audioManager.play(url)
            }
        }
    }

    private val playerListener = object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
            // Each state acts on whichever holder currently shows currentMessage. If that message
            // is not bound, getHolder returns null and the view calls do nothing.
            when (playbackState) {
                Player.STATE_READY -> startPlayAnimation(getHolder(currentMessage))
                Player.STATE_BUFFERING -> {
                    // The spinner appears only for audio that must still be fetched, that is, a
                    // message with no local path whose URL is not cached.
                    if (!isPlayable(currentMessage)) {
                        showLoading(getHolder(currentMessage))
                    }
                }
                // Idle and ended both end playback, so clearing currentMessage lets the next bind
                // of that row show the static icon.
                Player.STATE_IDLE, Player.STATE_ENDED -> {
                    stopAnimation(getHolder(currentMessage))
                    currentMessage = null
                }
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            super.onPlayerError(error)
            error.printStackTrace()
            stopAnimation(getHolder(currentMessage))
            currentMessage = null
        }

        private fun isPlayable(message: ChatMessageBean?): Boolean {
            // Returns false for a null message or for data that is not AudioData.
            val data = message?.data as? AudioData ?: return false
            return data.path != null || audioManager.isCached(data.url)
        }
    }

    /**
     * This runs after playerListener is initialized above, because Kotlin runs property
     * initializers and init blocks in declaration order. Touching audioManager here also resolves
     * the lazy player at construction.
     */
    init {
        audioManager.addPlayerListener(playerListener)
    }

    fun putHolder(message: ChatMessageBean, holder: BindingViewHolder<*>) {
        holders[message] = holder
    }

    fun removeHolder(holder: BindingViewHolder<*>) {
        // Removing through the iterator lets entries be dropped while looping without a
        // ConcurrentModificationException, and every entry pointing at the holder is removed.
        val iterator = holders.entries.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().value == holder) {
                iterator.remove()
            }
        }
    }

    fun getHolder(message: ChatMessageBean?): BindingViewHolder<*>? {
        if (message == null) {
            return null
        }
        return holders[message]
    }

    fun showLoading(holder: BindingViewHolder<*>?) {
        val binding = holder?.binding ?: return

        val imageView = when (binding) {
            is ItemChatAudioSendBinding -> {
                binding.audioPlayImg
            }
            is ItemChatAudioReceiveBinding -> {
                binding.audioPlayImg
            }
            else -> {
                null
            }
        }

        val loadingDrawable = ProgressDrawable()
        imageView?.setImageDrawable(loadingDrawable)
        loadingDrawable.start()
    }

    fun startPlayAnimation(holder: BindingViewHolder<*>?) {
        when (val binding = holder?.binding) {
            is ItemChatAudioSendBinding -> {
                binding.audioPlayImg.setImageResource(R.drawable.play_send)
                // The cast requires play_send and play_receive to be animation drawables; any
                // other drawable type throws ClassCastException.
                val animDrawable = binding.audioPlayImg.drawable as AnimationDrawable
                animDrawable.start()
            }
            is ItemChatAudioReceiveBinding -> {
                binding.audioPlayImg.setImageResource(R.drawable.play_receive)
                val animDrawable = binding.audioPlayImg.drawable as AnimationDrawable
                animDrawable.start()
            }
        }
    }

    fun stopAnimation(holder: BindingViewHolder<*>?) {
        val binding = holder?.binding ?: return
        val imageView: ImageView?
        val icDrawable: Drawable?
        when (binding) {
            is ItemChatAudioSendBinding -> {
                imageView = binding.audioPlayImg
                icDrawable = ContextCompat.getDrawable(context, R.drawable.ic_chat_audio_send)
            }
            is ItemChatAudioReceiveBinding -> {
                imageView = binding.audioPlayImg
                icDrawable = ContextCompat.getDrawable(context, R.drawable.ic_chat_audio_recv)
            }
            else -> {
                imageView = null
                icDrawable = null
            }
        }

        // Whichever drawable is running, the frame animation or the loading spinner, is stopped
        // before the static icon replaces it.
        val drawable = imageView?.drawable
        if (drawable is AnimationDrawable) {
            drawable.stop()
        }
        if (drawable is ProgressDrawable) {
            drawable.stop()
        }

        imageView?.setImageDrawable(icDrawable)
    }

    private fun resetHolder(holder: BindingViewHolder<*>?) {
        // With a null holder this returns before stopping the player.
        if (holder == null) {
            return
        }

        stopAnimation(holder)
        audioManager.stop()
    }

    fun stopCurrent() {
        // Does nothing when no message is current, and leaves currentMessage unchanged.
        val message = currentMessage ?: return
        stopAnimation(getHolder(message))
        audioManager.stop()
    }

    fun release() {
        // The listener is detached first, so state events caused by the stop below no longer reach
        // this controller.
        audioManager.removePlayerListener(playerListener)
        stopCurrent()
        holders.clear()
    }

    fun toggle(message: ChatMessageBean) {
        // Tapping the playing message again stops it and clears currentMessage. Tapping message B
        // while A plays resets A's icon and stops the player, then makes B current and plays it.
        // With nothing playing, getHolder(null) returns null, so only the play happens.
        if (currentMessage == message) {
            resetHolder(getHolder(currentMessage))
            currentMessage = null
        } else {
            resetHolder(getHolder(currentMessage))
            currentMessage = message
            play(message)
        }
    }
}
