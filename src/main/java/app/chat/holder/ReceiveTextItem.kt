/*
 * Binds a received text message. It sets the text, then, once the view has been laid out, picks
 * centred or vertically centred gravity by how many lines the text wrapped to.
 */
package app.chat.holder

import android.view.Gravity
import app.chat.listener.ChatItemListener
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.databinding.ItemChatTextReceiveBinding

class ReceiveTextItem : ChatMessageItem<ItemChatTextReceiveBinding> {
    constructor(itemType: Int, data: List<ChatMessageBean>, listener: ChatItemListener) : super(
        itemType,
        data,
        listener
    )

    override fun bindContent(
        holder: BaseAdapter.BindingViewHolder<ItemChatTextReceiveBinding>,
        item: ChatMessageBean,
    ) {
        holder.binding.msgText.text = item.content

        // lineCount is only known after layout, so the gravity check is queued with post instead
        // of being run at once.
        holder.binding.msgText.post { updateGravity(holder) }
    }

    companion object {
        /**
         * One line is centred in the bubble. Two or more lines keep their start alignment and are
         * only centred vertically. Unlike the send side's private copy, this one is callable from
         * outside the class.
         */
        fun updateGravity(holder: BaseAdapter.BindingViewHolder<ItemChatTextReceiveBinding>) {
            if (holder.binding.msgText.lineCount == 1) {
                holder.binding.msgText.gravity = Gravity.CENTER
            } else {
                holder.binding.msgText.gravity = Gravity.CENTER_VERTICAL
            }
        }
    }
}
