/*
 * Maps the received-location layout onto the three views LocationItem fills: locationText holds
 * the location, locationDetailsText holds the detail, and locationImg shows the map image. Apart
 * from the binding type it matches SendLocationHolder exactly, so a change to one usually belongs
 * in both.
 */
package app.chat.holder

import android.widget.ImageView
import android.widget.TextView
import app.chat.listener.ChatItemListener
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.databinding.ItemChatLocationReceiveBinding

class ReceiveLocationHolder(
    itemType: Int,
    data: List<ChatMessageBean>,
    listener: ChatItemListener
) : LocationItem<ItemChatLocationReceiveBinding>(itemType, data, listener) {
    override fun getLocationView(holder: BaseAdapter.BindingViewHolder<ItemChatLocationReceiveBinding>): TextView {
        return  holder.binding.locationText
    }

    override fun getDetailView(holder: BaseAdapter.BindingViewHolder<ItemChatLocationReceiveBinding>): TextView {
        return holder.binding.locationDetailsText
    }

    override fun getMapView(holder: BaseAdapter.BindingViewHolder<ItemChatLocationReceiveBinding>): ImageView {
        return holder.binding.locationImg
    }
}
