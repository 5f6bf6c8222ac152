package zone.gardazo.gardazo.common.adapter

import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemCountryCodeBinding
import zone.gardazo.gardazo.entity.CountryCodeBean

/** The country-code list of the picker: name and "+code" per row; the letter headers are the page's decoration. */
class CountryCodeAdapter(data: List<CountryCodeBean>) :
    BaseAdapter<CountryCodeBean>(data as MutableList<CountryCodeBean>) {

    init {
        addItemType(CountryCodeItem())
    }

    inner class CountryCodeItem : BindingItem<ItemCountryCodeBinding>() {
        override fun bindItem(holder: BindingViewHolder<ItemCountryCodeBinding>, position: Int) {
            holder.binding.nameText.text = items[position].name
            holder.binding.codeText.text = "+" + items[position].code
        }
    }
}
