/*
 * Shows custom emoji thumbnails in a grid. The first cell always shows a fixed add icon, and every
 * other cell loads its item's thumbnail through an authenticated request. The init turns on
 * errorEnabled and registers the default error item.
 */
package zone.gardazo.gardazo.chat.adapter

import com.bumptech.glide.Glide
import app.core.AuthRequest
import app.core.ConstantKey
import app.core.ResourceUtils
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemEmojiHotBinding
import zone.gardazo.gardazo.entity.EmojiCustomDetailsEntity

class EmojiCustomAdapter(data: MutableList<EmojiCustomDetailsEntity.Item>) :
    BaseAdapter<EmojiCustomDetailsEntity.Item>(data) {
    inner class CustomEmojiItem : BindingItem<ItemEmojiHotBinding>() {
        override fun bindItem(
            holder: BindingViewHolder<ItemEmojiHotBinding>,
            position: Int
        ) {
            // Position 0 shows the add icon whatever item sits there, so the caller keeps a filler
            // entry at index 0.
            if (position == 0) {
                Glide.with(context)
                    .load(R.drawable.ic_emoji_add)
                    .apply(ConstantKey.obtain())
                    .into(holder.binding.imageView)
            } else {
                // The img_error drawable is shown while the thumbnail loads, and both branches
                // share the request options from ConstantKey.obtain().
                Glide.with(context)
                    .load(AuthRequest.fromUrl(items.get(position).image.thumb))
                    .placeholder(ResourceUtils.getDrawable(R.drawable.img_error))
                    .apply(ConstantKey.obtain())
                    .into(holder.binding.imageView)
            }
        }

        override fun initViewHolder(holder: BindingViewHolder<ItemEmojiHotBinding>) {
            super.initViewHolder(holder)
        }
    }

    init {
        this.errorEnabled = true
        addItemType(CustomEmojiItem())
        addItemType(DefErrorItem())
    }
}
