/*
 * Connects the sent-image layout to ImageItem. It supplies imageView as the image target and
 * maskView as the loading view.
 */
package app.chat.holder

import android.view.View
import android.widget.ImageView
import app.chat.listener.ChatItemListener
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.databinding.ItemChatImageSendBinding

class SendImageHolder(
    itemType: Int,
    data: List<ChatMessageBean>,
    listener: ChatItemListener
) : ImageItem<ItemChatImageSendBinding>(itemType, data, listener) {
    override fun getImageView(holder: BaseAdapter.BindingViewHolder<ItemChatImageSendBinding>): ImageView {
        return holder.binding.imageView
    }

    /**
     * Unlike ReceiveImageHolder, which returns null, sent images expose their maskView so
     * ImageItem has a loading overlay to work with.
     */
    override fun getLoadingView(holder: BaseAdapter.BindingViewHolder<ItemChatImageSendBinding>): View? {
        return holder.binding.maskView
    }
}
