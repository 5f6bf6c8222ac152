/*
 * Shows one cell per day group, with its date as MM/dd and the weekday name, both derived from the
 * group's datetime seconds. The cell at selectedPosition is marked selected and drawn in the
 * primary colour. While selectedPosition is -1, the last cell is marked instead. The adapter only
 * reads selectedPosition; the caller sets it and refreshes the rows.
 */
package zone.gardazo.gardazo.chat.adapter

import app.core.DateUtil
import app.core.ResourceUtils
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemLoginRecordDateBinding
import zone.gardazo.gardazo.entity.LoginRecordEntity

class LoginRecordDateAdapter(data: List<LoginRecordEntity.UserOnlinesGroupEntity>) :
    BaseAdapter<LoginRecordEntity.UserOnlinesGroupEntity>(data) {
    inner class LoginRecordDateItem : BindingItem<ItemLoginRecordDateBinding>() {
        override fun bindItem(
            holder: BindingViewHolder<ItemLoginRecordDateBinding>,
            position: Int
        ) {
            // datetime is a String of seconds. toLong() throws on non-numeric text, and the result
            // is scaled to milliseconds for the date helpers.
            val mill: Long = items.get(position).datetime.toLong() * 1000
            val week: String = DateUtil.weekdayName(mill)
            val date: String =
                DateUtil.format("MM/dd", mill)
            holder.binding.dateText.text = date
            holder.binding.weekText.text = week

            // Every bind sets both the selected flag and the colours, so a recycled cell never
            // keeps another day's highlight.
            if (selectedPosition == position) {
                holder.binding.contentLayout.isSelected = true
                holder.binding.dateText.setTextColor(ResourceUtils.getColor(R.color.base_colorPrimary))
                holder.binding.weekText.setTextColor(ResourceUtils.getColor(R.color.base_colorPrimary))
            } else {
                holder.binding.contentLayout.isSelected = false
                holder.binding.dateText.setTextColor(ResourceUtils.getColor(R.color.base_title))
                holder.binding.weekText.setTextColor(ResourceUtils.getColor(R.color.base_title))
            }

            // Without a selection the last date is shown as selected
            if (selectedPosition == -1 && position == itemCount - 1) {
                holder.binding.contentLayout.isSelected = true
                holder.binding.dateText.setTextColor(ResourceUtils.getColor(R.color.base_colorPrimary))
                holder.binding.weekText.setTextColor(ResourceUtils.getColor(R.color.base_colorPrimary))
            }
        }
    }

    init {
        addItemType(LoginRecordDateItem())
    }

    /**
     * -1 means no day has been chosen yet. Any other value is an index into items.
     */
    var selectedPosition: Int = -1
}
