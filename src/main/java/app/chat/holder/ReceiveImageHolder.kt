/*
 * Connects the received-image layout to ImageItem. It supplies imageView as the image target and
 * no loading view.
 */
package app.chat.holder

import android.view.View
import android.widget.ImageView
import app.chat.listener.ChatItemListener
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.databinding.ItemChatImageReceiveBinding

class ReceiveImageHolder(
    itemType: Int,
    data: List<ChatMessageBean>,
    listener: ChatItemListener
) : ImageItem<ItemChatImageReceiveBinding>(itemType, data, listener) {
    override fun getImageView(holder: BaseAdapter.BindingViewHolder<ItemChatImageReceiveBinding>): ImageView {
        return holder.binding.imageView
    }

    /**
     * Received images have no mask here, so null is returned, while SendImageHolder returns its
     * maskView.
     */
    override fun getLoadingView(holder: BaseAdapter.BindingViewHolder<ItemChatImageReceiveBinding>): View? {
        return null
    }
}
