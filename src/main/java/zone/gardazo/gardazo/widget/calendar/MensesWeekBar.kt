/*
 * Week header for the menses calendar. It reuses the backlog week-bar layout, sets black50 text on
 * an F4F4F4 background, and relabels the labels whenever the first weekday changes.
 */
package zone.gardazo.gardazo.widget.calendar

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import app.core.ResourceUtils
import com.haibin.calendarview.WeekBar
import zone.gardazo.gardazo.R

class MensesWeekBar(context: Context) : WeekBar(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_backlog_calendar_week_bar, this, true)
        this.setTextColor(ResourceUtils.getColor(R.color.black50))
        this.setBackgroundColor(ResourceUtils.getColor(R.color.colorF4F4F4))
    }

    /**
     * Every child must be a TextView, and there can be at most seven, because of the seven-entry
     * lookup below.
     */
    override fun onWeekStartChange(weekStart: Int) {
        val count = childCount
        for (i in 0 until count) {
            val v = getChildAt(i) as TextView
            v.text = weekdayName(i, weekStart)
        }
    }

    // 按一周起始日换算星期名称
    private fun weekdayName(index: Int, weekStart: Int): String {
        val weeks = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
        // weekStart 1 starts the week on Sunday, 2 on Monday, and anything else on Saturday: with
        // weekStart 7, index 0 maps to 周六.
        return when (weekStart) {
            1 -> weeks[index]
            2 -> if (index == 6) {
                weeks[0]
            } else {
                weeks[index + 1]
            }
            else -> if (index == 0) {
                weeks[6]
            } else {
                weeks[index - 1]
            }
        }
    }
}
