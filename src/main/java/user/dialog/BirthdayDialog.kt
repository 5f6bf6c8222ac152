/*
 * Dialog for picking a birth date, either Gregorian or lunar, that hands the chosen day and mode
 * to a callback. The constructor inflates the layout, sizes the window and builds a picker showing
 * only year, month and day, bound into the layout's timepicker container. The radio group switches
 * the picker's lunar mode, and confirming strips the time of day before calling back. setBirthday
 * can run any time after construction, since the picker is built in init.
 */
package user.dialog

import com.bigkoo.pickerview.builder.TimePickerBuilder
import app.core.DateUtils
import app.core.DensityUtils
import app.core.ResourceUtils
import com.bigkoo.pickerview.view.TimePickerView as PickerController
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import java.util.Calendar
import java.util.Date
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.SafeDialog
import zone.lovebook.lovebook.databinding.DialogUserInfoBirthdayBinding

class BirthdayDialog(val activity: Activity, val onBirthdayChanged: (date: Date, isLunar: Boolean) -> Unit) :
        SafeDialog(activity) {

    val binding by lazy { DialogUserInfoBirthdayBinding.inflate(layoutInflater) }
    lateinit var timePickerView: PickerController

    init {
        setContentView(binding.root)
        window?.setLayout(DensityUtils.dp(907f), ViewGroup.LayoutParams.WRAP_CONTENT)
        setupPicker()
    }

    private fun setupPicker() {
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 here is January.
        startDate.set(1970, 0, 1)
        val endDate = Calendar.getInstance()

        // Selectable range runs from 1 January 1970 to today; today is preselected.
        timePickerView = TimePickerBuilder(activity, null)
                .setLineSpacingMultiplier(2.1f)
                .setContentTextSize(DensityUtils.dp(context, 46f))
                .setTextColorCenter(ResourceUtils.getColor(R.color.txt_main))
                .setTextColorOut(ResourceUtils.getColor(R.color.txt_hint))
                .setDividerColor(0)
                .setBgColor(0)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .build()

        timePickerView.bindView(binding.timepicker)

        binding.cancelText.setOnClickListener { onCancelClick(it) }
        binding.confirmText.setOnClickListener { onConfirmClick(it) }
        // The lambda reads onDateTypeChanged only when the check changes. That property is
        // initialized after this init-time call in declaration order, so passing it directly here
        // would hand over null.
        binding.dateTypeRg.setOnCheckedChangeListener { group, checkedId ->
            onDateTypeChanged.onCheckedChanged(group, checkedId)
        }
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    fun onConfirmClick(view: View) {
        val date = Calendar.getInstance()
        date.time = timePickerView.getSelectedDate()
        // Zeroing the time fields yields midnight of the chosen day; for example, 15:42:10.123
        // becomes 00:00:00.000. The dialog is not dismissed here.
        date.set(Calendar.HOUR_OF_DAY, 0)
        date.set(Calendar.MINUTE, 0)
        date.set(Calendar.SECOND, 0)
        date.set(Calendar.MILLISECOND, 0)
        // Lunar mode is read from the picker, which onDateTypeChanged keeps in step with the radio
        // group.
        onBirthdayChanged(date.time, timePickerView.isLunarCalendar())
    }

    private val onDateTypeChanged = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        timePickerView.setLunarCalendar(checkedId == binding.lunarRb.id)
    }

    fun setBirthday(date: Date, isLunar: Boolean) {
        val checkedId = if (isLunar) binding.lunarRb.id else binding.gregorianRb.id
        // When the checked id changes, check() fires onDateTypeChanged, so the picker switches
        // calendar mode before the date is set.
        binding.dateTypeRg.check(checkedId)
        timePickerView.setDate(DateUtils.toDate(date.time))
    }
}
