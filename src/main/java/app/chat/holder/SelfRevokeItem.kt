/*
 * Chat list item that marks a message the user withdrew; it shows a fixed notice and ignores the
 * message content.
 */
package app.chat.holder

import app.chat.listener.ChatItemListener
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.databinding.ItemChatRevokeBinding

class SelfRevokeItem : ChatMessageItem<ItemChatRevokeBinding> {
    constructor(itemType: Int, data: List<ChatMessageBean>, listener: ChatItemListener) : super(
        itemType,
        data,
        listener
    )

    override fun bindContent(
        holder: BaseAdapter.BindingViewHolder<ItemChatRevokeBinding>,
        item: ChatMessageBean
    ) {
        // Constant text, so every bound holder shows the same line whatever item holds.
        holder.binding.msgText.text = "你撤回了一条消息"
    }
}
