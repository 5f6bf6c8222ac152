/*
 * Lists VIP purchase options and tracks one selected option by its position. selectedPosition
 * starts at -1, meaning none. While rows bind, the first bound good flagged is_selected claims the
 * selection and reports it to listener; a tap moves the selection and rebinds every row. Each bind
 * draws the tip badge, check mark, price and recommended label from the good and from whether its
 * row is the selected one.
 */
package zone.gardazo.gardazo.setting.adapter

import android.view.View
import androidx.core.content.ContextCompat
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemVipGoodsBinding
import zone.gardazo.gardazo.entity.VipGoodsEntity

class VipGoodsAdapter : BaseAdapter<VipGoodsEntity.VipGood>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Gets the position whenever a row becomes selected, both from the preselect rule during
     * binding and from a tap.
     */
    var listener: OnItemClickListener? = null

    init {
        addItemType(GoodItem())
    }

    // 选中的item
    var selectedPosition: Int = -1

    inner class GoodItem: BindingItem<ItemVipGoodsBinding>() {
        override fun bindItem(
            holder: BindingViewHolder<ItemVipGoodsBinding>,
            position: Int
        ) {
            val good = items[position]
            val vb = holder.binding

            // Applies only while nothing is selected, so once a row is chosen, later binds of
            // preselected goods are ignored. A preselected good whose row has not been bound yet
            // is not adopted until it is bound.
            if (selectedPosition == -1 && good.is_selected) {
                selectedPosition = position
                listener?.onItemClick(position)
            }

            if (good.tip?.isNotEmpty() == true) {
                vb.discountImg.visibility = View.VISIBLE
                vb.discountTv.visibility = View.VISIBLE
                vb.discountImg.setImageResource(if (position == selectedPosition) R.drawable.vip_goods_tip_bg_selected else R.drawable.vip_goods_tip_bg_unselected)
                vb.discountTv.text = good.tip
                vb.discountTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (position == selectedPosition) R.color.color_vip_goods_tip_text_selected else R.color.color_vip_goods_tip_text_disabled
                    )
                )
            } else {
                vb.discountImg.visibility = View.GONE
                vb.discountTv.visibility = View.GONE
            }

            if (position == selectedPosition) {
                vb.selectedImg.visibility = View.VISIBLE
            }else {
                vb.selectedImg.visibility = View.GONE
            }

            // Shows the amount divided by 100 after the fullwidth yen sign.
            vb.priceTv.text = "\uffe5${good.amount / 100}"

            if (good.is_recommended) {
                vb.recommendedLabelImg.visibility = View.VISIBLE
            }else {
                vb.recommendedLabelImg.visibility = View.INVISIBLE
            }

            vb.nameTv.text = good.title
        }

        override fun initViewHolder(holder: BindingViewHolder<ItemVipGoodsBinding>?) {
            super.initViewHolder(holder)
            holder?.binding?.root?.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (isValidPosition(position)) {
                    selectedPosition = position
                    // Rebinds all rows so the previously selected row loses its check mark and
                    // selected tip colours.
                    notifyItemRangeChanged(0, items.size)
                    listener?.onItemClick(holder.bindingAdapterPosition)
                }
            }
        }
    }
}
