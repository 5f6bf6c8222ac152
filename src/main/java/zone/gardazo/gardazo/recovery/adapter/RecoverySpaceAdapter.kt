/*
 * Binds each record into a row showing its name, its count followed by its quantity name, and an
 * icon loaded by Glide. Rows here have no selection or click handling.
 */
package zone.gardazo.gardazo.recovery.adapter

import com.bumptech.glide.Glide
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemRecoverySpaceBinding
import zone.gardazo.gardazo.entity.RecoverySpaceInfoEntity.Record

class RecoverySpaceAdapter : BaseAdapter<Record>() {

    init {
        addItemType(ItemBinder())
    }

    inner class ItemBinder : BindingItem<ItemRecoverySpaceBinding>() {
        override fun bindItem(
            holder: BindingViewHolder<ItemRecoverySpaceBinding>,
            position: Int,
        ) {
            val binding = holder.binding
            with(data[position]) {
                binding.nameText.text = this.name
                // A count of 3 and a quantity name of boxes render as 3 boxes.
                binding.countText.text = String.format("%s %s", this.count, this.quantity_name)

                Glide.with(context).load(this.icon)
                    .into(binding.iconImg)
            }
        }
    }

}
