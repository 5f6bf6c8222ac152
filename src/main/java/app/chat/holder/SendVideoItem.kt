/*
 * Sent video message item: it gives BaseVideoHolder the send layout's duration label, thumbnail
 * and mask view, so the base works against this layout.
 */
package app.chat.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.listener.ChatItemListener
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.databinding.ItemChatVideoSendBinding

/**
 * 视频（发送）
 */
class SendVideoItem : BaseVideoHolder<ItemChatVideoSendBinding> {
    constructor(itemType: Int, data: List<ChatMessageBean>, listener: ChatItemListener) : super(
        itemType,
        data,
        listener
    )

    override fun getDurationView(holder: BaseAdapter.BindingViewHolder<ItemChatVideoSendBinding>): TextView {
        return holder.binding.durationText
    }

    override fun getThumbView(holder: BaseAdapter.BindingViewHolder<ItemChatVideoSendBinding>): ImageView {
        return holder.binding.imageView
    }

    /**
     * The mask view fills the second status slot that the receive side leaves null.
     */
    override fun getStatusView2(holder: BaseAdapter.BindingViewHolder<ItemChatVideoSendBinding>): View? {
        return holder.binding.maskView
    }
}
