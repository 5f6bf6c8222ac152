/*
 * Provides the form for creating an anniversary, or for editing one passed in the "anniversary"
 * extra by EditAnniversaryContract. Its four pieces of state — isLunar, selectedDateMillis,
 * displayType and reminderDays — are changed only through the set helpers, which also update the
 * matching text. The date picker, display dialog and reminder dialog feed their results back
 * through those helpers. saveAnniversary checks the title and sends the state to the presenter's
 * create or update call. onSaveSuccess and onDeleteSuccess post a code-3 SimpleEvent so the list
 * reloads, then close the screen.
 */
package zone.gardazo.gardazo.anniversary.ui

import anniversary.AnniversaryEditPresenter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.activity.result.contract.ActivityResultContract
import app.ui.listener.DateViewChangeListener
import contract.AnniversaryEditView
import app.core.DateUtil
import app.core.DateUtils
import app.core.EventTracker
import app.ui.listener.ClickListener
import app.lunar.LunarTextFormatter
import org.greenrobot.eventbus.EventBus
import picker.LunarTimePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.base.BaseDatePicker
import zone.gardazo.gardazo.databinding.ActivityAnniversaryCreateBinding
import zone.gardazo.gardazo.entity.AnniversaryEntity
import zone.gardazo.gardazo.entity.SimpleEvent

class AnniversaryCreateActivity : BaseActivity<AnniversaryEditPresenter>(), View.OnClickListener,
    AnniversaryEditView {

  private var isLunar = false
  private val binding by lazy { ActivityAnniversaryCreateBinding.inflate(layoutInflater) }

  /**
   * Read once; it is null when the extra is absent or of another type, which puts the screen in
   * create mode.
   */
  private val editingEntity by lazy {
    intent.getSerializableExtra("anniversary") as? AnniversaryEntity.AnniversaryDetailsEntity
  }

  /**
   * 提醒天
   */
  private var reminderDays: List<Int> = listOf(0)
  /**
   * 所选日期
   */
  private var selectedDateMillis: Long = System.currentTimeMillis()

  /**
   * 显示方式（倒数、累计）
   */
  private var displayType = 2

  companion object {
    fun start(context: Context) {
      val intent = Intent(context, AnniversaryCreateActivity::class.java)
      context.startActivity(intent)
    }
  }

  private fun onDateTypeChanged(group: RadioGroup, checkedId: Int) {
    setLunarMode(checkedId == binding.lunarRb.id)
  }

  private fun onDisplayTypeChanged(displayType: Int) {
    setDisplayType(displayType)
  }

  private fun onDatePicked(picker: LunarTimePicker?, date: Date, view: View?) {
    // The picker may have switched calendars, so the mode is synced before the date is set,
    // letting setSelectedDate format it in the right calendar.
    picker?.let { setLunarMode(it.isLunarCalendar) }
    setSelectedDate(date.time)
  }

  private fun onReminderDaysPicked(reminders: List<Int>) {
    setReminderDays(reminders)
  }

  private fun initView() {
    immersive()
    // selectedDateMillis also starts at the current time, so this text matches it until the user
    // picks a date.
    binding.anniversaryDateText.text = DateUtil.format2("yyyy/MM/dd", Date(System.currentTimeMillis()))
    binding.dateTypeRg.setOnCheckedChangeListener { group, checkedId -> onDateTypeChanged(group, checkedId) }
    binding.displayTypeBtn.setOnClickListener(ClickListener(this))
    binding.pickerDateBtn.setOnClickListener(ClickListener(this))
    binding.remindBtn.setOnClickListener(ClickListener(this))
    binding.commit.setOnClickListener(ClickListener(this))
    binding.titleText.text = if (editingEntity == null) "新建纪念日" else "编辑纪念日"
    editingEntity?.let { entity ->
      binding.titleEd.setText(entity.title)
      // date_type 2 selects lunar mode; it is set before the date so the date renders in that
      // calendar.
      setLunarMode(entity.date_type == 2)
      // The stored date is in seconds and is converted to milliseconds here.
      setSelectedDate(entity.date * 1000)
      // This runs after the date is set, so a method of 1 with a future date is clamped to now.
      setDisplayType(entity.method)
      setReminderDays(entity.advance_day)
    }
  }

  override fun createPresenter(): AnniversaryEditPresenter {
    return AnniversaryEditPresenter()
  }

  override fun onClick(view: View) {
    if (view == binding.pickerDateBtn) {
      hideKeyboard()
      showDatePicker()
    } else if (view == binding.displayTypeBtn) {
      hideKeyboard()
      showDisplayTypeDialog()
    } else if (view == binding.remindBtn) {
      hideKeyboard()
      showReminderPicker()
    } else if (view == binding.commit) {
      (EventTracker.create("anni_create_save")).build().send()
      saveAnniversary()
    }
  }

  private fun showDisplayTypeDialog() {
    val dialog = AnniversaryDisplayDialog(this)
    dialog.setListener { onDisplayTypeChanged(it) }
    dialog.selectType(displayType)
    dialog.show()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    initView()
  }

  override fun onDeleteSuccess() {
    EventBus.getDefault().post(SimpleEvent<Any>(3))
    finish()
  }

  override fun onSaveSuccess() {
    EventBus.getDefault().post(SimpleEvent<Any>(3))
    setResult(Activity.RESULT_OK)
    finish()
  }

  private fun saveAnniversary() {
    if (binding.titleEd.text.toString().trim().isEmpty()) {
      showToast("请输入纪念日名")
      return
    }

    // Formatting and parsing again drops the time of day, so 2024/05/10 15:30 becomes 2024/05/10
    // 00:00 in the default time zone before being sent as seconds.
    val selectedDate = DateUtil.parseWithPattern("yyyy/MM/dd", DateUtil.format2("yyyy/MM/dd", Date(selectedDateMillis)))
    if (editingEntity == null) {
      presenter.createAnniversary(
          binding.titleEd.text.toString().trim(),
          isLunar,
          selectedDate.time / 1000,
          displayType,
          reminderDays
      )
    } else {
      // This branch is reached only when editingEntity is non-null.
      presenter.updateAnniversary(
          editingEntity!!.id,
          binding.titleEd.text.toString().trim(),
          isLunar,
          selectedDate.time / 1000,
          displayType,
          reminderDays
      )
    }
  }

  private fun showDatePicker() {
    // A one-slot array lets the listener lambda refer to the picker that is still being built.
    val pickerRef = arrayOfNulls<LunarTimePicker>(1)
    pickerRef[0] = LunarTimePicker(
        context,
        BaseDatePicker.DATE_TYPE,
        DateViewChangeListener { date, view -> onDatePicked(pickerRef[0], date, view) }
    )
    val picker = pickerRef[0]!!
    picker.setLunarCalendar(isLunar)
    val minDate = DateUtils.createCalendar(1901, Calendar.JANUARY, 1)
    // Yearly countdown (2) allows dates up to the end of 2099, while cumulative days caps the
    // range at today, matching the clamp in setDisplayType.
    val maxDate = if (displayType == 2) {
      DateUtils.createCalendar(2099, Calendar.DECEMBER, 31)
    } else {
      DateUtils.today()
    }
    picker.setSelectedRange(minDate, maxDate)
    picker.setSelectedTime(selectedDateMillis)
    picker.refreshPicker()
  }

  private fun showReminderPicker() {
    val secondaryDialog = AnniversaryRemindDialog(context) { reminders ->
      onReminderDaysPicked(reminders)
    }
    secondaryDialog.setReminders(reminderDays)
    secondaryDialog.show()
  }

  /**
   * Returns true only for RESULT_OK, which onSaveSuccess sets; onDeleteSuccess finishes without
   * setting a result, so the caller gets false.
   */
  class EditAnniversaryContract : ActivityResultContract<AnniversaryEntity.AnniversaryDetailsEntity, Boolean>() {
    override fun createIntent(context: Context, input: AnniversaryEntity.AnniversaryDetailsEntity): Intent {
      val intent = Intent(context, AnniversaryCreateActivity::class.java)
      intent.putExtra("anniversary", input)
      return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
      return resultCode == Activity.RESULT_OK
    }
  }

  /**
   * 设置是否是农历状态
   */
  private fun setLunarMode(lunarMode: Boolean) {
    isLunar = lunarMode
    // Keeps the radio buttons in step when the mode is changed from code rather than by a tap.
    binding.dateTypeRg.check(
        if (lunarMode) binding.lunarRb.id else binding.gregorianRb.id
    )
    if (lunarMode) {
      // Only the text is redrawn in the new calendar; the stored millisecond value is unchanged.
      binding.anniversaryDateText.text = LunarTextFormatter.formatTimestamp(selectedDateMillis)
    } else {
      binding.anniversaryDateText.text = DateUtil.format2("yyyy/MM/dd", Date(selectedDateMillis))
    }
  }

  /**
   * 设置显示方式
   */
  private fun setDisplayType(type: Int) {
    displayType = type
    if (displayType == 1) {
      binding.displayTypeText.text = "累计天数"
      // Cumulative days cannot count from the future, so a later selected date is moved back to
      // now.
      if (selectedDateMillis > System.currentTimeMillis()) {
        setSelectedDate(System.currentTimeMillis())
      }
    } else {
      binding.displayTypeText.text = "每年倒数"
    }
  }

  /**
   * 选择提醒天数
   */
  private fun setReminderDays(reminders: List<Int>) {
    reminderDays = reminders
    if (reminderDays.isNotEmpty()) {
      val reminderText = StringBuilder()
      // Only 0, 1, 3 and 7 produce text, in list order, so [0, 3] shows "当天 提前3天 "; other values
      // are kept in reminderDays but not shown.
      for (days in reminderDays) {
        if (days == 0) {
          reminderText.append("当天 ")
        }
        if (days == 1) {
          reminderText.append("提前1天 ")
        }
        if (days == 3) {
          reminderText.append("提前3天 ")
        }
        if (days == 7) {
          reminderText.append("提前7天 ")
        }
      }
      binding.reminderText.text = reminderText.toString()
    } else {
      binding.reminderText.text = "不提醒"
    }
  }

  private fun setSelectedDate(time: Long) {
    if (isLunar) {
      val today = Calendar.getInstance().apply { timeInMillis = time }

      val today1 = LunarTextFormatter.formatTimestamp(time)
      binding.anniversaryDateText.text = today1
    } else {
      // The pattern is formatted with the device's default locale and time zone.
      binding.anniversaryDateText.text = SimpleDateFormat("yyyy/MM/dd").format(Date(time))
    }
    // The full timestamp is stored here; trimming to the start of the day happens only in
    // saveAnniversary.
    selectedDateMillis = time
  }
}
