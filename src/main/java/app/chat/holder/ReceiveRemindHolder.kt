/*
 * Maps the received-remind layout onto the four views RemindItem fills: moduleText is the label,
 * imageView the icon, titleText the title and contentText the content. It mirrors SendRemindHolder
 * view for view and differs only in the binding class, so the two should stay in step when
 * RemindItem's view set changes.
 */
package app.chat.holder

import android.widget.ImageView
import android.widget.TextView
import app.chat.listener.ChatItemListener
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.databinding.ItemChatRemindRecevieBinding

class ReceiveRemindHolder(
    itemType: Int,
    data: List<ChatMessageBean>,
    listener: ChatItemListener
) : RemindItem<ItemChatRemindRecevieBinding>(itemType, data, listener) {
    override fun getLabelView(holder: BaseAdapter.BindingViewHolder<ItemChatRemindRecevieBinding>): TextView {
        return holder.binding.moduleText
    }

    override fun getIconView(holder: BaseAdapter.BindingViewHolder<ItemChatRemindRecevieBinding>): ImageView {
        return holder.binding.imageView
    }

    override fun getTitleView(holder: BaseAdapter.BindingViewHolder<ItemChatRemindRecevieBinding>): TextView {
        return holder.binding.titleText
    }

    override fun getContentView(holder: BaseAdapter.BindingViewHolder<ItemChatRemindRecevieBinding>): TextView {
        return holder.binding.contentText
    }
}
