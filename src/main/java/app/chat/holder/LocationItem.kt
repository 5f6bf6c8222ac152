/*
 * Shows a location message as two text lines and a static map image, with the concrete subclass
 * supplying the three views. The map URL is built from the message coordinates after
 * CoordinateConverter.removeOffset and is loaded with Glide without placeholder or error
 * drawables. Messages whose data is not LocationData are left unbound.
 */
package app.chat.holder

import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.chat.listener.ChatItemListener
import app.core.ConstantKey
import app.core.CoordinateConverter
import app.ui.view.AdConfig
import com.bumptech.glide.Glide
import zone.gardazo.gardazo.base.BaseAdapter.BindingViewHolder
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.chat.model.LocationData

abstract class LocationItem<T : ViewBinding> constructor(
    itemType: Int,
    data: List<ChatMessageBean>,
    listener: ChatItemListener
) :
    ChatMessageItem<T>(itemType, data,listener) {

    override fun bindContent(holder: BindingViewHolder<T>, item: ChatMessageBean) {
        val data = item.data as? LocationData ?: return
        getLocationView(holder).text=data.location
        getDetailView(holder).text=data.location_detail
        Glide.with(holder.itemView.context)
            .load(buildMapUrl(data.lat,data.lng))
            .signature(ConstantKey.bookHeader)
            .into(getMapView(holder));

    }
    /**
     * The same converted pair fills both the map center and the marker position, at zoom 17 and
     * size 662*242, after the AdConfig.getBaseUrl() prefix.
     */
    fun buildMapUrl(lat:Double, lng:Double):String{
        // converted coordinates, used as "lng,lat" in the static map request
        val latLng= CoordinateConverter.removeOffset(lat,lng)
        return "${AdConfig.getBaseUrl()}v3/staticmap?location=${latLng[1]},${latLng[0]}&zoom=17&size=662*242&markers=-1,https://static.example/common/B0D1131F3B6F8F57ABC0A3CC30C84277.png,0:${latLng[1]},${latLng[0]}&key=YOUR_AMAP_KEY"

    }

    abstract fun getMapView(holder: BindingViewHolder<T>): ImageView;
    abstract fun getLocationView(holder: BindingViewHolder<T>):TextView;
    abstract fun getDetailView(holder: BindingViewHolder<T>):TextView;

}
