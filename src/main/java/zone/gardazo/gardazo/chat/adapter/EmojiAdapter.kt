/*
 * Shows a list of strings as emoji text, one per row. A click listener is attached once when each
 * holder is set up and reports clicks through itemClickListener with the row's current position.
 * The init turns on errorEnabled and registers the default error item alongside the emoji item.
 */
package zone.gardazo.gardazo.chat.adapter

import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.base.OnItemClickListener
import zone.gardazo.gardazo.databinding.ItemEmojiBinding

class EmojiAdapter(data: MutableList<String>) : BaseAdapter<String>(
    data
) {
    inner class EmojiItem : BindingItem<ItemEmojiBinding>() {
        override fun bindItem(
            holder: BindingViewHolder<ItemEmojiBinding>,
            position: Int
        ) {
            holder.binding.emojiText.text = items.get(position)
        }

        /**
         * The position is read when the click happens, not when the listener is set, so it still
         * matches after rows are inserted or removed. The click is passed on only if
         * isValidPosition accepts it.
         */
        override fun initViewHolder(holder: BindingViewHolder<ItemEmojiBinding>?) {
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

    var itemClickListener3: OnItemClickListener? = null

    init {
        this.errorEnabled = true
        addItemType(EmojiItem())
        addItemType(DefErrorItem())
    }
}
