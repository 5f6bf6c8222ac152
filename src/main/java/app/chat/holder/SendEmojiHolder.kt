/*
 * Gives EmojiItem the sent-emoji layout's imageView as the view to draw into. This is the only
 * layout-specific step, and all other behaviour comes from EmojiItem.
 */
package app.chat.holder

import android.widget.ImageView
import app.chat.listener.ChatItemListener
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.databinding.ItemChatEmojiSendBinding

class SendEmojiHolder(
    itemType: Int,
    data: List<ChatMessageBean>,
    listener: ChatItemListener
) : EmojiItem<ItemChatEmojiSendBinding>(itemType, data, listener) {
    override fun getImageView(holder: BaseAdapter.BindingViewHolder<ItemChatEmojiSendBinding>): ImageView {
        return holder.binding.imageView
    }
}
