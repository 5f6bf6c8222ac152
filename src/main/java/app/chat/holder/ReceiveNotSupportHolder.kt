/*
 * Hands UnknownItem the received layout's msgText as its text view, along with the integer
 * 2131099715 passed to its constructor. SendNotSupportHolder passes a different integer for the
 * sent layout.
 */
package app.chat.holder

import android.widget.TextView
import app.chat.listener.ChatItemListener
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.databinding.ItemChatNotSupportReceiveBinding

class ReceiveNotSupportHolder (
    itemType: Int,
    data: List<ChatMessageBean>,
    listener: ChatItemListener
) : UnknownItem<ItemChatNotSupportReceiveBinding>(itemType, 2131099715, data, listener) {
    override fun getTextView(holder: BaseAdapter.BindingViewHolder<ItemChatNotSupportReceiveBinding>): TextView {
        return holder.binding.msgText
    }
}
