/*
 * Binds the blacklist row: bindContent is empty, so nothing from the message is written into the
 * ItemChatBlacklistBinding layout, and the row shows only its layout and whatever ChatMessageItem
 * sets.
 */
package app.chat.holder

import app.chat.listener.ChatItemListener
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.databinding.ItemChatBlacklistBinding

class BlacklistHolder(
    itemType: Int,
    data: List<ChatMessageBean>,
    listener: ChatItemListener
) : ChatMessageItem<ItemChatBlacklistBinding>(itemType, data, listener) {

    override fun bindContent(holder: BaseAdapter.BindingViewHolder<ItemChatBlacklistBinding>, item: ChatMessageBean) {
    }
}
