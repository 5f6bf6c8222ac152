/*
 * Adapter item for a sent voice message, built the same way as the receive side. It forwards every
 * constructor argument to AudioItem and only picks the duration layout and duration text from the
 * send layout.
 */
package app.chat.holder

import android.view.View
import android.widget.TextView
import app.chat.listener.ChatItemListener
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.databinding.ItemChatAudioSendBinding

/**
 * 语音（发送）
 */
class AudioSendItem : AudioItem<ItemChatAudioSendBinding> {
    /**
     * A null play controller is allowed and passed on as is.
     */
    constructor(
        itemType: Int, data: List<ChatMessageBean>,
        audioItemController: AudioPlayController?,
        listener: ChatItemListener
    ) : super(
        itemType,
        data,
        audioItemController,
        listener
    )

    override fun getAudioView(holder: BaseAdapter.BindingViewHolder<ItemChatAudioSendBinding>): View {
        return holder.binding.durationLayout
    }

    override fun getDurationView(holder: BaseAdapter.BindingViewHolder<ItemChatAudioSendBinding>): TextView {
        return holder.binding.durationText
    }
}
