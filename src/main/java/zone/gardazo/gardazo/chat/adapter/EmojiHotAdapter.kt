/*
 * Shows popular emoji thumbnails, optionally with a name caption under each one. Images load
 * through an authenticated request with an error drawable as placeholder. A click listener set
 * once per holder reports taps through itemClickListener with the current position. The init turns
 * on errorEnabled and registers the default error item.
 */
package zone.gardazo.gardazo.chat.adapter

import android.view.View
import com.bumptech.glide.Glide
import app.core.AuthRequest
import app.core.ConstantKey
import app.core.ResourceUtils
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.base.OnItemClickListener
import zone.gardazo.gardazo.databinding.ItemEmojiHotBinding
import zone.gardazo.gardazo.entity.EmojiHotDetailsEntity

class EmojiHotAdapter(data: MutableList<EmojiHotDetailsEntity.Item>) :
    BaseAdapter<EmojiHotDetailsEntity.Item>(data) {
    inner class HotEmojiItem : BindingItem<ItemEmojiHotBinding>() {
        override fun bindItem(
            holder: BindingViewHolder<ItemEmojiHotBinding>,
            position: Int
        ) {
            Glide.with(context)
                .load(AuthRequest.fromUrl(items.get(position).image?.thumb))
                .placeholder(ResourceUtils.getDrawable(R.drawable.img_error))
                .apply(ConstantKey.obtain())
                .into(holder.binding.imageView)
            // When showName is false the caption is not touched, so it keeps the visibility it
            // already had.
            if (showName) {
                holder.binding.nameText.text = items.get(position).character
                holder.binding.nameText.visibility = View.VISIBLE
            }
        }

        /**
         * The position is read at click time, so it stays correct after the list changes. Clicks
         * at positions that isValidPosition rejects are dropped.
         */
        override fun initViewHolder(holder: BindingViewHolder<ItemEmojiHotBinding>?) {
            super.initViewHolder(holder)
            if (holder != null) {
                holder.binding?.root?.setOnClickListener { v ->
                    val adapterPosition: Int =
                        holder.bindingAdapterPosition
                    if (isValidPosition(adapterPosition)) {
                        itemClickListener?.onItemClick(v, adapterPosition)
                    }
                }
            }
        }
    }

    /**
     * Read at bind time, so set it before rows are bound or refresh the list after changing it.
     */
    var showName: Boolean = false

    var itemClickListener4: OnItemClickListener? = null

    init {
        this.errorEnabled = true
        addItemType(HotEmojiItem())
        addItemType(DefErrorItem())
    }
}
