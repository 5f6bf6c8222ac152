/*
 * A date picker whose confirm button accepts only dates that pass isInRange, with a radio group
 * that switches between lunar and solar calendars. onItemClick wires up both controls from the
 * given view. Until it has run, onDateChanged and setLunarCalendar cannot update them.
 */
package picker

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import app.ui.listener.ClickListener
import app.ui.listener.ViewClickListener
import app.ui.listener.DateViewChangeListener
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseDatePicker
import java.util.Date

class LunarTimePicker(context: Context, type: BooleanArray, onTimeSelectListener: DateViewChangeListener) : BaseDatePicker(context, type, onTimeSelectListener) {
    private var confirmButton: View? = null
    private var modeGroup: RadioGroup? = null

    override fun onItemClick(v: View?) {
        confirmButton = v?.findViewById(R.id.confirm_btn)
        confirmButton?.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                val date = pickerView.selectedDate
                // For an out-of-range date the picker stays open and returns no data.
                if (isInRange(date)) {
                    pickerView.returnData()
                    pickerView.dismiss()
                }
            }
        })
        modeGroup = v?.findViewById(R.id.radio_group)
        modeGroup?.setOnCheckedChangeListener { group, checkedId ->
            // lunar button checked -> lunar mode, otherwise solar mode
            setLunarCalendar(checkedId == R.id.rb_lunar_mode)
        }
    }

    override fun onDateChanged(date: Date?) {
        // Keeps the confirm button enabled only while the current date is in range; a null date is
        // passed to isInRange unchanged.
        confirmButton?.setEnabled(isInRange(date))
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_lunar_time_picker
    }

    override fun setLunarCalendar(isLunar: Boolean) {
        // Checking the radio button fires the change listener, which calls this method again. The
        // second check targets the already-checked button, which RadioGroup ignores, so the loop
        // stops.
        super.setLunarCalendar(isLunar)
        if (isLunar) {
            modeGroup?.check(R.id.rb_lunar_mode)
        } else {
            modeGroup?.check(R.id.rb_solar_mode)
        }
    }
}
