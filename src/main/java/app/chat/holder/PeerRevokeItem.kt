/*
 * Chat list item that marks a message the other party withdrew; it binds a fixed notice instead of
 * any message content.
 */
package app.chat.holder

import app.chat.listener.ChatItemListener
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.databinding.ItemChatRevokeBinding

class PeerRevokeItem : ChatMessageItem<ItemChatRevokeBinding> {
    constructor(itemType: Int, data: List<ChatMessageBean>, listener: ChatItemListener) : super(
        itemType,
        data,
        listener
    )

    override fun bindContent(
        holder: BaseAdapter.BindingViewHolder<ItemChatRevokeBinding>,
        item: ChatMessageBean
    ) {
        // The text does not depend on item, so every bound holder shows the same line.
        holder.binding.msgText.text = "对方撤回了一条消息"
    }
}
