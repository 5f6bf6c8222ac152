/*
 * Binds a sent text message. It sets the text, then after layout centres a single line or only
 * vertically centres wrapped text. It also reports a fixed view type of its own.
 */
package app.chat.holder

import android.view.Gravity
import app.chat.listener.ChatItemListener
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.databinding.ItemChatTextSendBinding

class SendTextItem : ChatMessageItem<ItemChatTextSendBinding> {
    constructor(itemType: Int, data: List<ChatMessageBean>, listener: ChatItemListener) : super(
        itemType,
        data,
        listener
    )

    /**
     * Hard-codes 3 as the view type; the itemType given to the constructor is not consulted here.
     */
    override fun getViewType(): Int {
        return 3
    }

    override fun bindContent(
        holder: BaseAdapter.BindingViewHolder<ItemChatTextSendBinding>,
        item: ChatMessageBean
    ) {
        holder.binding.msgText.text = item.content

        // Gravity depends on lineCount, which is only valid after layout, hence the posted
        // runnable.
        holder.binding.msgText.post { updateGravity(holder) }
    }

    companion object {
        /**
         * Private twin of the receive side's check: one line is centred, more lines keep start
         * alignment.
         */
        private fun updateGravity(holder: BaseAdapter.BindingViewHolder<ItemChatTextSendBinding>) {
            if (holder.binding.msgText.lineCount == 1) {
                holder.binding.msgText.gravity = Gravity.CENTER
            } else {
                holder.binding.msgText.gravity = Gravity.CENTER_VERTICAL
            }
        }
    }
}
