/*
 * Manages custom emoji in a grid with an edit mode for multi-selection. Outside edit mode,
 * items[0] is a blank Item that is drawn as the add button. toggleEditMode removes it on entering
 * edit mode and inserts a new one on leaving. selectedEmojis is shared by binding and the toggle
 * methods, and each change passes that same list to the selection listener. toggleSelection
 * redraws rows with a payload that updates only the check mark and mask, so the thumbnails are not
 * reloaded.
 */
package zone.gardazo.gardazo.chat.adapter

import android.view.View
import app.callback.ResultCallback
import com.bumptech.glide.Glide
import app.core.AuthRequest
import app.core.ConstantKey
import app.core.ResourceUtils
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemEmojiCustomManagerBinding
import zone.gardazo.gardazo.entity.EmojiCustomDetailsEntity

class EmojiCustomManagerAdapter(data: List<EmojiCustomDetailsEntity.Item>) :
    BaseAdapter<EmojiCustomDetailsEntity.Item>(
        data
    ) {
    inner class ManagerItem : BindingItem<ItemEmojiCustomManagerBinding>() {
        override fun bindItem(
            holder: BindingViewHolder<ItemEmojiCustomManagerBinding>,
            position: Int
        ) {
            val binding = holder.binding
            // Outside edit mode the item at 0 is the blank filler inserted by toggleEditMode, so
            // its image is never loaded.
            val item: EmojiCustomDetailsEntity.Item = items.get(position)
            // Outside edit mode position 0 is the add button
            if (!isEditMode && position == 0) {
                binding.imageView.visibility = View.INVISIBLE
                binding.addImg.visibility = View.VISIBLE
            } else {
                binding.imageView.visibility = View.VISIBLE
                binding.addImg.visibility = View.INVISIBLE
                // Glide.with(view) ties the request to that view's lifecycle. A missing image
                // gives a null thumb to AuthRequest.fromUrl.
                Glide.with(binding.imageView)
                    .load(AuthRequest.fromUrl(item.image?.thumb))
                    .apply(ConstantKey.obtain())
                    .into(binding.imageView)
            }

            if (isEditMode) {
                binding.statusImg.visibility = View.VISIBLE
                // Whether an item counts as selected depends on the list's contains check, and so
                // on Item's equals.
                if (selectedEmojis.contains(item)) {
                    binding.statusImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_check_secure))
                    binding.maskView.visibility = View.VISIBLE
                } else {
                    binding.statusImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_check_avoid))
                    binding.maskView.visibility = View.INVISIBLE
                }
            } else {
                binding.statusImg.visibility = View.INVISIBLE
                binding.maskView.visibility = View.INVISIBLE
            }
        }

        /**
         * When the first payload is the selection marker, only the check icon and mask are updated
         * and the image load in bindItem is skipped. Any other payload list goes to the base
         * implementation.
         */
        override fun bindItemWithPayloads(
            holder: BindingViewHolder<ItemEmojiCustomManagerBinding>,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // The payload is a boxed Int, so == compares it by value against the constant.
            if (payloads.firstOrNull() == PAYOUTS_UPDATE_WITHOUT_ANIM) {
                val binding = holder.binding
                if (isEditMode) {
                    binding.statusImg.visibility = View.VISIBLE
                    if (selectedEmojis.contains(items.get(position))) {
                        binding.statusImg.setImageDrawable(
                            ResourceUtils.getDrawable(R.drawable.ic_check_secure)
                        )
                        binding.maskView.visibility = View.VISIBLE
                    } else {
                        binding.statusImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_check_avoid))
                        binding.maskView.visibility = View.INVISIBLE
                    }
                } else {
                    binding.statusImg.visibility = View.INVISIBLE
                    binding.maskView.visibility = View.INVISIBLE
                }
            } else {
                super.bindItemWithPayloads(holder, position, payloads)
            }
        }
    }

    /**
     * toggleEditMode flips this flag together with the filler at position 0, which keeps the two
     * in step.
     */
    var isEditMode: Boolean = false

    private var selectionListener: ResultCallback<MutableList<EmojiCustomDetailsEntity.Item>>? =
        null

    /**
     * The listener is handed this list itself, not a copy.
     */
    var selectedEmojis: MutableList<EmojiCustomDetailsEntity.Item> = ArrayList()

    init {
        addItemType(ManagerItem())
    }

    fun setSelectionListener(listener: ResultCallback<MutableList<EmojiCustomDetailsEntity.Item>>?) {
        this.selectionListener = listener
    }

    /**
     * Each switch starts with an empty selection and reports it. The list is then reshaped and the
     * whole grid is redrawn, because every cell's layout depends on the mode.
     */
    fun toggleEditMode() {
        isEditMode = !isEditMode

        selectedEmojis.clear()
        if (selectionListener != null) {
            selectionListener!!.onResult(selectedEmojis)
        }

        // Edit mode hides the add button at position 0, leaving it puts it back
        if (isEditMode) {
            // Entering edit mode drops index 0, for example [add, a, b] becomes [a, b], on the
            // assumption that index 0 holds the filler.
            if (items.firstOrNull() != null) {
                items.removeAt(0)
            }
            notifyDataSetChanged()
        } else if (items.isEmpty() || items.firstOrNull() != null) {
            // Leaving edit mode puts a blank Item back at index 0, for example [a, b] becomes
            // [add, a, b], and bindItem draws it as the add button.
            items.add(
                0, EmojiCustomDetailsEntity.Item()
            )
            notifyDataSetChanged()
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Tapping an item adds it to the selection if absent or removes it if present.
     */
    fun toggleSelection(emoji: EmojiCustomDetailsEntity.Item) {
        if (selectedEmojis.contains(emoji)) {
            selectedEmojis.remove(emoji)
        } else {
            selectedEmojis.add(emoji)
        }
        // Every row gets the payload, so each check mark and mask is redrawn from selectedEmojis
        // without reloading images.
        notifyItemRangeChanged(0, items.size, PAYOUTS_UPDATE_WITHOUT_ANIM)
        if (selectionListener != null) {
            selectionListener!!.onResult(selectedEmojis)
        }
    }

    /**
     * Empties the selection, reports it, and rebinds every row in full rather than with the
     * payload.
     */
    fun clearSelection() {
        selectedEmojis.clear()
        if (selectionListener != null) {
            selectionListener!!.onResult(selectedEmojis)
        }
        notifyDataSetChanged()
    }

    companion object {
        // Payload that refreshes only the selection state
        private const val PAYOUTS_UPDATE_WITHOUT_ANIM = 1000
    }
}
