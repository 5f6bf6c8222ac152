/*
 * A RecyclerView adapter for anniversary rows that shows a title, a day count, a formatted date
 * and an elapsed or remaining label. Empty and error states are set up in init. Row clicks and the
 * reload button in the error state both go to one optional listener, and they do nothing when no
 * listener is set. formatDisplayDate picks Gregorian or lunar formatting by date type, and the
 * original or next occurrence by display type.
 */
package zone.gardazo.gardazo.anniversary.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.DateUtil
import app.core.DateUtils
import app.core.ResourceUtils
import app.ui.listener.ClickListener
import app.lunar.LunarTextFormatter
import java.util.Calendar
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemAnniversaryBinding
import zone.gardazo.gardazo.entity.AnniversaryEntity

class AnniversaryAdapter(data: List<AnniversaryEntity.AnniversaryDetailsEntity>): BaseAdapter<AnniversaryEntity.AnniversaryDetailsEntity>(data) {

    init {
        enableEmpty(true, DefEmptyItem(ResourceUtils.getDrawable(R.mipmap.ic_empty_def), "这里暂时还没有添加纪念日哦～"))

        this.enableError(true)
        // In the error state, the reload button asks the listener to load the list again.
        this.setReloadClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                listener?.let {
                    it.onReloadClick()
                }
            }
        })

        addItemType(ItemBinder())
    }

    interface OnItemClickListener {
        fun onReloadClick()
        fun onItemClick(view: View, position: Int)
    }

    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.listener = onItemClickListener
    }

    /**
     * 格式化日期
     * @param displayType: 1 已经 2 剩余
     * @param dateType: 1 公历日期 2 农历日期
     */
    private fun formatDisplayDate(anniversaryTime: Long, nextAnniversaryTime: Long, displayType: Int, dateType: Int): String {
        // 剩余
        var dateStr = ""
        // In remaining mode the year of the original date is compared with the current year, using
        // lunar years when dateType is not 1. A year that is not later than now gives a yearly
        // month-and-day text for the next occurrence. A later year gives the full date of the next
        // occurrence.
        if (displayType == 2) {
            val year1 = if (dateType == 1) DateUtils.getCalendar(anniversaryTime).get(Calendar.YEAR) else LunarTextFormatter.getYear(anniversaryTime)
            val year2 = if (dateType == 1) DateUtils.getCalendar(System.currentTimeMillis()).get(Calendar.YEAR) else LunarTextFormatter.getYear(System.currentTimeMillis())

            if (year1 <= year2) {
                dateStr = if (dateType == 1) DateUtil.format("每年" + "MM月dd日", nextAnniversaryTime) else "每年%s".format(LunarTextFormatter.formatMonthOf(nextAnniversaryTime))
            } else {
                dateStr = if (dateType == 1) {
                    DateUtil.format("yyyy年MM月dd日", nextAnniversaryTime)
                } else {
                    LunarTextFormatter.formatTimestamp(nextAnniversaryTime)
                }
            }
        } else {
            // Any displayType other than 2 shows the full original date.
            dateStr = if (dateType == 1) {
                DateUtil.format("yyyy年MM月dd日", anniversaryTime)
            } else {
                LunarTextFormatter.formatTimestamp(anniversaryTime)
            }
        }
        return dateStr
    }

    inner class ItemBinder: BindingItem<ItemAnniversaryBinding>() {
        override fun bindItem(holder: BindingViewHolder<ItemAnniversaryBinding>, position: Int) {
            val item = items[position]

            holder.binding.apply {
                titleText.text = item.title
                dayText.text = String.format("%s", item.distance)
                // date is multiplied by 1000, so it is read as seconds. nextDate is passed
                // unchanged, so it must already be in milliseconds.
                dateText.text = formatDisplayDate(item.`date` * 1000, item.nextDate, item.method, item.date_type)
                dayText.text = item.distance.toString()

                // method is also passed as displayType above: 1 gives the elapsed label, and every
                // other value gives the remaining label.
                if (item.method == 1) {
                    displayTypeText.text = "已经"
                } else {
                    displayTypeText.text = "还有"
                }
            }

            holder.itemView.setOnClickListener(object : ClickListener() {
                override fun onViewClick(v: View) {
                    // The position is read at click time, since rows can move after binding.
                    // NO_POSITION, which a row being removed can report, makes the click do
                    // nothing.
                    val adapterPosition = holder.bindingAdapterPosition
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return
                    }
                    listener?.let {
                        it.onItemClick(v, adapterPosition)
                    }
                }
            })
        }
    }
}
