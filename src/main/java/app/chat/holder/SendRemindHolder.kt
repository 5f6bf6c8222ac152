/*
 * Maps the sent-remind layout onto the four views RemindItem fills: moduleText is the label,
 * imageView the icon, titleText the title and contentText the content. It mirrors
 * ReceiveRemindHolder view for view and differs only in the binding class, so the two should stay
 * in step when RemindItem's view set changes.
 */
package app.chat.holder

import android.widget.ImageView
import android.widget.TextView
import app.chat.listener.ChatItemListener
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.databinding.ItemChatRemindSendBinding

class SendRemindHolder(
    itemType: Int,
    data: List<ChatMessageBean>,
    listener: ChatItemListener
) : RemindItem<ItemChatRemindSendBinding>(itemType, data, listener) {
    override fun getLabelView(holder: BaseAdapter.BindingViewHolder<ItemChatRemindSendBinding>): TextView {
        return holder.binding.moduleText
    }

    override fun getIconView(holder: BaseAdapter.BindingViewHolder<ItemChatRemindSendBinding>): ImageView {
        return holder.binding.imageView
    }

    override fun getTitleView(holder: BaseAdapter.BindingViewHolder<ItemChatRemindSendBinding>): TextView {
        return holder.binding.titleText
    }

    override fun getContentView(holder: BaseAdapter.BindingViewHolder<ItemChatRemindSendBinding>): TextView {
        return holder.binding.contentText
    }
}
