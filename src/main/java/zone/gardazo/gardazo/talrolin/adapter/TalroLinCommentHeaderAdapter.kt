/*
 * Formats the single header row shown above a comment list: a comment count, shortened for large
 * numbers, and a sort-order label with its icon. Each item pairs that count with an order code.
 * The header's order button forwards taps to an optional `OrderListener`, so the screen can switch
 * the order and then submit a new pair.
 */
package zone.gardazo.gardazo.talrolin.adapter

import app.ui.listener.ClickListener
import app.ui.view.getDrawable2
import app.ui.view.getString2
import app.util.KeyValuePair
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemTalroLinCommentHeaderBinding

class TalroLinCommentHeaderAdapter : BaseAdapter<KeyValuePair<Int, Int>>(ArrayList()) {

    /**
     * Read at click time rather than captured when the holder is created, so a listener assigned
     * after the list is shown still receives taps. While it is null, taps on the order button do
     * nothing.
     */
    var listener: OrderListener? = null

    init {
        addItemType(CommentHeaderItem())
    }

    inner class CommentHeaderItem : BindingItem<ItemTalroLinCommentHeaderBinding>() {

        override fun bindItem(
            holder: BindingViewHolder<ItemTalroLinCommentHeaderBinding>,
            position: Int
        ) {
            val binding = holder.binding
            val keyValuePair = items[position]
            // key: comment count, value: current order
            if (keyValuePair.key < 1000) {
                binding.commentCountText.text =
                    String.format("\u8bc4\u8bba %d", keyValuePair.key)
            } else if (keyValuePair.key < 10000) {
                binding.commentCountText.text =
                    String.format("\u8bc4\u8bba %.1fK", keyValuePair.key / 1000f)
            } else {
                binding.commentCountText.text =
                    String.format("\u8bc4\u8bba %.1f\u4e07", keyValuePair.key / 10000f)
            }
            // Only order code 1 selects the hot label and icon. Every other value, including 0 or
            // an unknown code, falls back to the recommend pair.
            if (keyValuePair.value == 1) {
                binding.orderText.text = getString2(
                    context,
                    R.string.cloud_points_order_text_hot
                )
                binding.orderImg.setImageDrawable(
                    getDrawable2(
                        context,
                        R.drawable.ic_cloud_points_order_hot
                    )
                )
            } else {
                binding.orderText.text = getString2(
                    context,
                    R.string.cloud_points_order_text_recommend
                )
                binding.orderImg.setImageDrawable(
                    getDrawable2(
                        context,
                        R.drawable.ic_cloud_points_order_recommend
                    )
                )
            }
        }

        /**
         * The click handler is attached once, when the holder is created, instead of in bindItem.
         * Rebinding a recycled holder therefore never stacks extra listeners.
         */
        override fun initViewHolder(holder: BindingViewHolder<ItemTalroLinCommentHeaderBinding>) {
            super.initViewHolder(holder)
            holder.binding
                .orderBtn
                .setOnClickListener(ClickListener { listener?.onOrderClicked() })
        }
    }

    /**
     * Listener for clicks on the order button.
     */
    interface OrderListener {

        /**
         * When user click the order button.
         */
        fun onOrderClicked()
    }
}
