/*
 * Received video message item: it hands BaseVideoHolder the receive layout's duration label and
 * thumbnail image, and returns null for the second status view, which the send side fills with its
 * mask view.
 */
package app.chat.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.listener.ChatItemListener
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.databinding.ItemChatVideoReceiveBinding

/**
 * 视频（接收）
 */
class ReceiveVideoItem : BaseVideoHolder<ItemChatVideoReceiveBinding> {
    constructor(itemType: Int, data: List<ChatMessageBean>, listener: ChatItemListener) : super(
        itemType,
        data,
        listener
    )

    override fun getDurationView(holder: BaseAdapter.BindingViewHolder<ItemChatVideoReceiveBinding>): TextView {
        return holder.binding.durationText
    }

    override fun getThumbView(holder: BaseAdapter.BindingViewHolder<ItemChatVideoReceiveBinding>): ImageView {
        return holder.binding.imageView
    }

    /**
     * The nullable return type lets this side supply no such view.
     */
    override fun getStatusView2(holder: BaseAdapter.BindingViewHolder<ItemChatVideoReceiveBinding>): View? {
        return null
    }
}
