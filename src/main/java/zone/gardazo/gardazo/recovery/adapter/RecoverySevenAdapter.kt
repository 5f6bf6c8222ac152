/*
 * Shows records as rows with a name, a count followed by a quantity name, an icon and a checkmark,
 * and lets the user toggle rows by tapping them. Selection is kept per record type in
 * selectedTypes rather than per position, so every row sharing a type toggles together.
 * getUnselectedRecords then filters the current data against that set.
 */
package zone.gardazo.gardazo.recovery.adapter

import app.ui.listener.ClickListener as ClickProxy
import com.bumptech.glide.Glide
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemRecoverySevenBinding
import zone.gardazo.gardazo.entity.RecoverySevenInfoEntity.RegretMedicineRecord

class RecoverySevenAdapter : BaseAdapter<RegretMedicineRecord>() {

    init {
        addItemType(ItemBinder())
    }

    /**
     * Holds record types, not row positions. Nothing in this class clears it, so selections carry
     * over when the data is replaced, as long as the types stay the same.
     */
    val selectedTypes = mutableSetOf<Int>()

    /**
     * 获取未选中的记录列表
     */
    fun getUnselectedRecords(): List<RegretMedicineRecord> {
        // For example, data of types 1, 2 and 3 with selectedTypes holding {2} returns only the
        // type 1 and type 3 records.
        return data.filterNot { it.type in selectedTypes }
    }

    inner class ItemBinder : BindingItem<ItemRecoverySevenBinding>() {

        override fun initViewHolder(holder: BindingViewHolder<ItemRecoverySevenBinding>) {
            super.initViewHolder(holder)
            // 点击切换该类型的选中状态
            holder.binding.root.setOnClickListener(ClickProxy {
                // bindingAdapterPosition is NO_POSITION (-1) while a row is detached or being
                // rebound; getOrNull turns that case into an early return.
                val item = data.getOrNull(holder.bindingAdapterPosition) ?: return@ClickProxy
                if (selectedTypes.contains(item.type)) {
                    selectedTypes.remove(item.type)
                } else {
                    selectedTypes.add(item.type)
                }

                // Redraws every row, because other rows with the same type must update their
                // checkmark too.
                notifyDataSetChanged()
            })
        }

        override fun bindItem(
            holder: BindingViewHolder<ItemRecoverySevenBinding>,
            position: Int,
        ) {
            val binding = holder.binding
            with(data[position]) {
                binding.nameText.text = this.name
                binding.countText.text = String.format("%s %s", this.count, this.quantity_name)
                binding.selectedImg.setImageResource(
                    if (selectedTypes.contains(this.type)) {
                        R.drawable.select_item_checked
                    } else {
                        R.drawable.select_item_normal
                    }
                )

                Glide.with(context).load(this.icon)
                    .into(binding.iconImg)
            }
        }

    }

}
