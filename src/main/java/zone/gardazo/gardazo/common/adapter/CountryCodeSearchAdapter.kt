/*
 * Lists country calling codes, with the name and a "+"-prefixed code in each row and a header and
 * divider above the first row only. Click handling is attached once per view holder, not on each
 * bind. At tap time the handler reads the holder's current adapter position and passes it to
 * BaseAdapter's itemClickListener only if isValidPosition accepts it.
 */
package zone.gardazo.gardazo.common.adapter

import android.view.View

import app.ui.listener.ClickListener

import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.base.OnItemClickListener
import zone.gardazo.gardazo.databinding.ItemCountryCodeSearchBinding
import zone.gardazo.gardazo.entity.CountryCodeBean

class CountryCodeSearchAdapter(data: List<CountryCodeBean>) :
    BaseAdapter<CountryCodeBean>(data as MutableList<CountryCodeBean>) {

    init {
        addItemType(CountryCodeItemBinder())
    }

    inner class CountryCodeItemBinder : BindingItem<ItemCountryCodeSearchBinding>() {
        override fun bindItem(holder: BindingViewHolder<ItemCountryCodeSearchBinding>, position: Int) {
            holder.binding.nameText.text = items[position].name
            holder.binding.codeText.text = "+" + items[position].code
            // Both branches set visibility because a recycled holder may arrive with the header
            // still shown from position 0.
            if (position == 0) {
                holder.binding.headerText.visibility = View.VISIBLE
                holder.binding.headerDivider.visibility = View.VISIBLE
            } else {
                holder.binding.headerText.visibility = View.GONE
                holder.binding.headerDivider.visibility = View.GONE
            }
        }

        override fun initViewHolder(holder: BindingViewHolder<ItemCountryCodeSearchBinding>) {
            super.initViewHolder(holder)
            holder.binding.itemBtn.setOnClickListener(ClickListener { view ->
                val pos: Int = holder.bindingAdapterPosition
                if (isValidPosition(pos)) itemClickListener?.onItemClick(view, pos)
            })
        }
    }
}
