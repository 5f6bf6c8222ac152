/*
 * Shows a list of shared images, one per row, through a single binder that is registered with the
 * base adapter in init. Each row loads the image thumbnail with Glide and picks the sender's
 * nickname from the user session based on the item's is_self flag. It also shows a formatted send
 * time.
 */
package zone.gardazo.gardazo.desktopImage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide

import app.core.DateUtil
import app.core.UserSession

import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemDesktopImageWonderfulBinding
import zone.gardazo.gardazo.entity.DesktopImagesEntity

class DesktopImageWonderfulAdapter(datas: List<DesktopImagesEntity.Data>) : BaseAdapter<DesktopImagesEntity.Data>(datas) {

    inner class WonderfulItemBinder : BindingItem<ItemDesktopImageWonderfulBinding>() {
        override fun inflateBinding(parent: ViewGroup): ItemDesktopImageWonderfulBinding {
            val binding = ItemDesktopImageWonderfulBinding.inflate(
                LayoutInflater.from(context)
            )
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            binding.root.layoutParams = layoutParams
            return binding
        }

        override fun bindItem(
            holder: BindingViewHolder<ItemDesktopImageWonderfulBinding>,
            position: Int
        ) {
            val binding = holder.binding
            // items is the list handed to the base adapter, indexed by the holder's position.
            val data = items[position]
            Glide.with(binding.wonderfulImg)
                .load(data.image.thumb_url)
                .placeholder(R.drawable.clyb_bg)
                .into(binding.wonderfulImg)
            val userInfo = UserSession.getUserDetail()
            // A missing session user or couple record yields an empty name rather than a null.
            val myName = userInfo?.getNickname() ?: ""
            val coupleInfo = UserSession.getCoupleInfo()
            val partnerName = coupleInfo?.getNickname() ?: ""
            // The sender is either the current user or the partner
            val name = if (data.is_self) myName else partnerName
            // created_at is scaled by 1000 before formatting, so a value of 5 is passed as 5000.
            val date = DateUtil.formatTimeOfDay((data.created_at * 1000))
            binding.sendNameTv.text = name
            binding.sendDateTv.text = " 传送于 $date"
        }
    }

    init {
        // This is the only item type registered, so every row uses this binder.
        addItemType(WonderfulItemBinder())
    }
}
