/*
 * Shows each VIP benefit as a row with its title and an icon that Glide loads from the benefit's
 * icon value. The single row type is registered once in init, and each bind reads the entry at the
 * bound position.
 */
package zone.gardazo.gardazo.setting.adapter

import com.bumptech.glide.Glide
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemVipBenefitsBinding
import zone.gardazo.gardazo.entity.VipBenefitsEntity

class VipBenefitsAdapter : BaseAdapter<VipBenefitsEntity.Right>() {

    init {
        addItemType(BenefitItem())
    }

    inner class BenefitItem : BindingItem<ItemVipBenefitsBinding>() {

        override fun bindItem(holder: BindingViewHolder<ItemVipBenefitsBinding>, position: Int) {
            val benefit = items[position]
            val viewBinding = holder.binding

            viewBinding.textView.text = benefit.title

            Glide.with(context)
                .load(benefit.icon)
                .into(viewBinding.imageView)
        }
    }
}
