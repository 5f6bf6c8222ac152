/*
 * Shows address entries as list rows, filling each row's text views from one AddressesEntity and
 * sending taps to a single listener. The constructor flag decides once, for all rows, whether the
 * set-gift action is visible; it is copied into setGiftAddress and nothing here changes it later.
 * The host registers the listener with setOnAddressItemClickListener, and each callback gets the
 * adapter position from the bind, so the host looks the entry up in its own list by that index.
 */
package zone.gardazo.gardazo.common.adapter

import android.view.View

import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemAddressBinding
import zone.gardazo.gardazo.entity.AddressListEntity

class AddressAdapter(data: List<AddressListEntity.AddressesEntity>, isSetGiftAddress: Boolean) :
    BaseAdapter<AddressListEntity.AddressesEntity>(data as MutableList<AddressListEntity.AddressesEntity>) {
    /**
     * Null until the host registers one; every click handler below uses a safe call, so taps
     * before registration do nothing.
     */
    private var itemClickListener: OnAddressItemClickListener? = null
    private var setGiftAddress: Boolean = isSetGiftAddress


    init {
        addItemType(AddressItemBinder())
    }

    fun setOnAddressItemClickListener(onAddressItemClickListener: OnAddressItemClickListener) {
        itemClickListener = onAddressItemClickListener
    }

    inner class AddressItemBinder : BindingItem<ItemAddressBinding>() {
        override fun bindItem(
            holder: BindingViewHolder<ItemAddressBinding>,
            position: Int
        ) {
            val binding = holder.binding
            val item = this@AddressAdapter.items[position] as AddressListEntity.AddressesEntity

            binding.addressText.text = item.location
            binding.detailedAddressText.text = item.location_detail
            // Example: phone_area_code "86" and phone "12345" give the text "+86 12345".
            binding.phoneText.text = ("+" + item.phone_area_code
                    + " " + item.phone)
            binding.nameText.text = item.realname

            // INVISIBLE rather than GONE keeps the view's space, so the row layout stays the same
            // whether or not the gift action is offered.
            binding.setGiftAddressText.visibility = if (setGiftAddress) View.VISIBLE else View.INVISIBLE

            // Handlers are set again on every bind, so a recycled row reports the position it was
            // last bound to.
            binding.root.setOnClickListener {
                itemClickListener?.onItemClick(position)
            }

            binding.editText.setOnClickListener {
                itemClickListener?.onEditClick(position)
            }

            binding.deleteText.setOnClickListener {
                itemClickListener?.onDeleteClick(position)
            }

            binding.setGiftAddressText.setOnClickListener {
                itemClickListener?.onSetGiftClick(position)
            }
        }
    }

    interface OnAddressItemClickListener {
        fun onItemClick(position: Int)
        fun onEditClick(position: Int)
        fun onDeleteClick(position: Int)
        fun onSetGiftClick(position: Int)
    }
}
