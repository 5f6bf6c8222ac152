/*
 * Binds the shared parts of a voice message row. It shows the audio data's duration divided by
 * 1000 and sets a bubble margin that grows with that value. It also registers the holder with the
 * optional AudioPlayController, so the play icon matches whatever message is playing. Subclasses
 * supply the bubble view and the duration label.
 */
package app.chat.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.core.DensityUtils
import app.chat.listener.ChatItemListener
import zone.gardazo.gardazo.base.BaseAdapter.BindingViewHolder
import zone.gardazo.gardazo.chat.model.AudioData
import zone.gardazo.gardazo.chat.model.ChatMessageBean

abstract class AudioItem<T: ViewBinding>(
    type: Int,
    data: List<ChatMessageBean>,
    private val audioItemController: AudioPlayController?,
    listener: ChatItemListener
) : ChatMessageItem<T>(type, data, listener) {
    override fun bindContent(holder: BindingViewHolder<T>, item: ChatMessageBean) {
        val duration = (item.data as AudioData).duration / 1000
        getDurationView(holder).text = String.format("%s", duration)
        //设置自适应语音条宽度
        val layoutParams = getAudioView(holder).layoutParams
        if (layoutParams != null) {
            val contentLp = layoutParams as ViewGroup.MarginLayoutParams
            val context = holder.binding.root.context
            // The margin is 66dp plus a 404dp span scaled by duration over 60. For example, with 2
            // px per dp and a duration of 30, the added term is half of 808 px, which gives a
            // margin near 536 px.
            val margin = DensityUtils.dp2px(context, 66f) + DensityUtils.dp2px(context, 404f) / 60 * duration
            // A view type of 8 puts the margin on the right side; every other type puts it on the
            // left.
            if (viewType == 8) {
                contentLp.rightMargin = margin.toInt()
            } else {
                contentLp.leftMargin = margin.toInt()
            }
            getAudioView(holder).layoutParams = contentLp
        }

        audioItemController?.putHolder(item, holder)
        // A rebound holder may still show an animation from an earlier message, so the else branch
        // resets it. With no controller, both calls are skipped.
        if (audioItemController?.currentMessage == item) {
            audioItemController.startPlayAnimation(holder)
        } else {
            audioItemController?.stopAnimation(holder)
        }
    }

    protected abstract fun getAudioView(holder: BindingViewHolder<T>): View

    protected abstract fun getDurationView(holder: BindingViewHolder<T>): TextView
}
