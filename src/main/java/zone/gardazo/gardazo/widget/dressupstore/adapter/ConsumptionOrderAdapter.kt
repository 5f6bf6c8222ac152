/*
 * Shows the goods in a consumption order as a list, one row per FashionGoodsEntity, with its
 * image, price beside a currency icon, an optional VIP discount badge and tag, and a delete
 * button. The only binder is registered at construction. The delete listener may be set at any
 * time, since each click reads it when it happens.
 */
package zone.gardazo.gardazo.widget.dressupstore.adapter

import android.view.View
import com.bumptech.glide.Glide
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.base.OnItemClickListener
import zone.gardazo.gardazo.databinding.ItemSyviNexConsumptionOrderBinding
import zone.gardazo.gardazo.entity.SyviNexStoreEntity.FashionGoodsGroupEntity.FashionGoodsEntity

/**
 * 物品消耗单适配器
 * 用于物品消耗订单展示
 *
 * @param data 物品消耗数据列表
 */
class ConsumptionOrderAdapter(data: List<FashionGoodsEntity>) : BaseAdapter<FashionGoodsEntity>(data) {
    // 删除按钮点击监听器
    private var deleteListener: OnItemClickListener? = null

    /**
     * 注册物品消耗项绑定器
     */
    init {
        addItemType(ConsumptionOrderBinder())
    }

    /**
     * 设置删除按钮点击监听器
     *
     * @param delListener 删除按钮点击监听器
     */
    fun setOnDeleteListener(delListener: OnItemClickListener) {
        this.deleteListener = delListener
    }

    /**
     * 物品消耗项绑定器
     * 负责绑定和管理物品消耗项的UI元素
     */
    inner class ConsumptionOrderBinder : BindingItem<ItemSyviNexConsumptionOrderBinding>() {
        /**
         * 绑定物品消耗项视图
         *
         * @param holder 物品消耗项ViewHolder
         * @param position 物品消耗项位置
         */
        override fun bindItem(holder: BindingViewHolder<ItemSyviNexConsumptionOrderBinding>, position: Int) {
            val binding = holder.binding
            val item = items[position]
            Glide.with(binding.waresImg).load(item.image_url).into(binding.waresImg)
            // 以L币兑换 加载L币Icon
            binding.lbIcon.visibility = View.VISIBLE
            binding.waresPriceText.text = item.amount.toString()

            // VIP折扣信息
            if (item.vip_discount in 1..99) {
                binding.vipDiscountText.visibility = View.VISIBLE
                // Integer division drops the last digit: a vip_discount of 85 gives 8, so the
                // badge reads 8折 under VIP, while values outside 1..99 hide the badge.
                val discount = item.vip_discount / 10
                binding.vipDiscountText.text = "VIP\n${discount}折"
            } else {
                // INVISIBLE rather than GONE keeps the badge's space in the layout, so rows line
                // up whether or not a discount exists.
                binding.vipDiscountText.visibility = View.INVISIBLE
            }

            // 标签
            if (item.tag != null) {
                binding.tagText.visibility = View.VISIBLE
                binding.tagText.text = item.tag!!.text
            } else {
                binding.tagText.visibility = View.INVISIBLE
            }

            // 删除按钮
            binding.deleteBtn.setOnClickListener { v: View ->
                val p = holder.bindingAdapterPosition
                // The position is read at click time, not captured at bind time, so it follows the
                // row's current place after other rows move. An invalid position or an unset
                // listener drops the click.
                if (isValidPosition(p) && deleteListener != null) {
                    deleteListener!!.onItemClick(v, p)
                }
            }
        }
    }
}
