/*
 * Hands UnknownItem the sent layout's msgText as its text view, along with the integer 2131099708
 * passed to its constructor. ReceiveNotSupportHolder passes a different integer for the received
 * layout.
 */
package app.chat.holder

import android.widget.TextView
import app.chat.listener.ChatItemListener
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.databinding.ItemChatNotSupportSendBinding

class SendNotSupportHolder (
    itemType: Int,
    data: List<ChatMessageBean>,
    listener: ChatItemListener
) : UnknownItem<ItemChatNotSupportSendBinding>(itemType, 2131099708, data, listener) {
    override fun getTextView(holder: BaseAdapter.BindingViewHolder<ItemChatNotSupportSendBinding>): TextView {
        return holder.binding.msgText
    }
}
