/*
 * Risk warning entry in the chat list; binding reads nothing from the message, so the layout is
 * shown as it was inflated.
 */
package app.chat.holder

import app.chat.listener.ChatItemListener
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.databinding.ItemChatRiskWarningBinding

class RiskWarningItem : ChatMessageItem<ItemChatRiskWarningBinding> {
    constructor(itemType: Int, data: List<ChatMessageBean>, listener: ChatItemListener) : super(
        itemType,
        data,
        listener
    )

    /**
     * The message argument is ignored, so every instance looks the same whatever it carries.
     */
    override fun bindContent(
        holder: BaseAdapter.BindingViewHolder<ItemChatRiskWarningBinding>,
        item: ChatMessageBean,
    ) {
        // Do nothing
    }
}
