/*
 * Lists chat backgrounds with a single row type. Each row shows one of three states: in use,
 * unlocked and ready to use, or locked with a price and an optional VIP discount badge. The state
 * comes from the shared selectedId and the entity's own fields. The row then loads the image and
 * wires its clicks to the optional ChatBackgroundListener. setSelectedId does not redraw, so rows
 * change only after a notify from the caller.
 */
package zone.gardazo.gardazo.chat.adapter

import android.view.View
import com.bumptech.glide.Glide
import chat.listener.ChatBackgroundListener
import app.core.ConstantKey
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemChatBackgroundBinding
import zone.gardazo.gardazo.entity.ChatBackgroundListEntity

class ChatBackgroundAdapter(
    data: MutableList<ChatBackgroundListEntity.SecretChatBackgroundsEntity> = mutableListOf()
) : BaseAdapter<ChatBackgroundListEntity.SecretChatBackgroundsEntity>(data) {
    /**
     * While this is null, all three row clicks are dropped.
     */
    var listener: ChatBackgroundListener? = null
    /**
     * -1 means nothing is in use. Because bindItem tests for -1 first, an entity whose id is -1
     * never shows as in use.
     */
    private var selectedId = -1
    fun setSelectedId(id: Int) {
        selectedId = id
    }

    fun getSelectedId(): Int {
        return selectedId
    }

    init {
        addItemType(BackgroundItem())
    }

    inner class BackgroundItem : BindingItem<ItemChatBackgroundBinding>() {
        override fun bindItem(
            holder: BindingViewHolder<ItemChatBackgroundBinding>,
            position: Int
        ) {
            val data: ChatBackgroundListEntity.SecretChatBackgroundsEntity? = items[position]
            val binding: ItemChatBackgroundBinding = holder.binding
            // Example: with selectedId 7, the row for id 7 shows "使用中" with its use button
            // disabled, and every other row falls to the unlocked or locked branch.
            if (selectedId != -1 && selectedId == data!!.id) {
                binding.usedBackgroundImg.visibility = View.VISIBLE
                binding.discountImg.visibility = View.INVISIBLE
                binding.discountText.visibility = View.INVISIBLE
                binding.buyLayout.visibility = View.INVISIBLE
                binding.useText.visibility = View.VISIBLE
                binding.useText.text = "使用中"
                binding.useText.isEnabled = false
            } else {
                binding.usedBackgroundImg.visibility = View.INVISIBLE
                // Unlocked entries hide the price and discount views and show an enabled "立即使用"
                // button.
                if (data!!.has_been_unlocked) {
                    binding.discountImg.visibility = View.INVISIBLE
                    binding.discountText.visibility = View.INVISIBLE
                    binding.buyLayout.visibility = View.INVISIBLE
                    binding.useText.visibility = View.VISIBLE
                    binding.useText.text = "立即使用"
                    binding.useText.isEnabled = true
                } else {
                    // Locked entries swap the use button for the buy layout and show lb_cost as
                    // the price.
                    binding.buyLayout.visibility = View.VISIBLE
                    binding.useText.visibility = View.INVISIBLE
                    binding.priceText.setText(data.lb_cost.toString())
                    binding.lcoinSmallImg.visibility = View.VISIBLE
                    // A discount of 10 or more shows no badge. A discount of 8 shows "VIP8折".
                    if (data.discount >= 10) {
                        binding.discountImg.visibility = View.INVISIBLE
                        binding.discountText.visibility = View.INVISIBLE
                    } else {
                        binding.discountImg.visibility = View.VISIBLE
                        binding.discountText.visibility = View.VISIBLE
                        binding.discountText.text = "VIP" + data.discount + "折"
                    }
                }
            }
            // Glide.with(view) ties the request to that view, and into() replaces any earlier
            // request on a recycled row.
            Glide.with(binding.backgroundImg)
                .load(data!!.image.url)
                .apply(ConstantKey.getRequestOptions())
                .into(binding.backgroundImg)
            binding.nameText.text = data.name

            // Click listeners are reset on every bind. onPreview gets the position captured at
            // bind time, while unlock and use get the entity itself.
            binding.backgroundImg.setOnClickListener {
                listener?.onPreview(position)
            }
            binding.buyLayout.setOnClickListener {
                listener?.onUnlock(data)
            }
            binding.useText.setOnClickListener {
                listener?.onUse(data)
            }
        }
    }
}
