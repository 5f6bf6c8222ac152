/*
 * Shows a month calendar above a two-page pager of task lists and keeps the calendar, the lists
 * and the title in step with the selected day. Task groups come from the presenter one month at a
 * time through showCalendarTasks and are cached in tasksByMonth. Each day selection reads the
 * cache for that day's lists, and asks the presenter to load the month when it is not cached yet.
 * When the load arrives, the lists, the calendar marks and the user's task flags are refreshed
 * from the cache. Taps, page swipes, drags of the content and EventBus events all lead back into
 * these same paths.
 */
package zone.gardazo.gardazo.backlog.ui

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.haibin.calendarview.Calendar as CalendarDay
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.CalendarLayout
import app.callback.ResultCallback
import backlog.BacklogCalendarView
import app.core.DateUtils
import app.core.DensityUtils
import app.core.EventTracker
import app.core.LayoutHelper
import app.core.ResourceUtils
import app.core.UserSession
import java.util.Calendar
import app.ui.listener.ClickListener
import org.greenrobot.eventbus.ThreadMode
import app.ui.dialog.DatePickerView
import app.backlog.BacklogCalendarPresenter
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.base.BaseDatePicker
import zone.gardazo.gardazo.databinding.ActivityBacklogBinding
import zone.gardazo.gardazo.entity.BacklogListEntity.CalendarTasksGroup
import zone.gardazo.gardazo.entity.SimpleEvent
import zone.gardazo.gardazo.utils.ScreenHelper
import zone.gardazo.gardazo.widget.calendar.BacklogMonthView

@SuppressLint("SetTextI18n")
class BacklogActivity : BaseActivity<BacklogCalendarPresenter>(), BacklogCalendarView, View.OnClickListener {
    private lateinit var binding: ActivityBacklogBinding
    /**
     * Reuses a fragment restored by the fragment manager under the "f" plus position tag that
     * FragmentStateAdapter gives its pages, so a recreated activity does not hold copies apart
     * from the ones shown. Index 0 gets type 1 and index 1 gets type 2.
     */
    private val fragments by lazy {
        listOf(1, 2).mapIndexed { index, type ->
            supportFragmentManager.findFragmentByTag("f$index") as? BacklogFragment ?: BacklogFragment.newInstance(type)
        }
    }
    /**
     * Keyed by the millisecond time of the first day of a month, built with
     * DateUtils.createCalendar(year, month, 1). A key that is present with an empty list still
     * counts as loaded and stops a reload.
     */
    private val tasksByMonth = hashMapOf<Long, List<CalendarTasksGroup>>()

    private fun initView() {
        if (ScreenHelper.getInstance().hasNavigationBar()) {
            // Adds extra margin to the add button only on devices that report a navigation bar.
            LayoutHelper.setMargin(binding.addBtn, DensityUtils.dpToPx(context, 98f))
        }
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int) = fragments[position]

            override fun getItemCount() = fragments.size
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                val layoutParams = binding.viewPagerArrowIconView.layoutParams as ConstraintLayout.LayoutParams
                // With two pages the bias runs from 0 to 1, so the arrow slides between the two
                // labels as the pager moves. For example, halfway from page 0 to page 1 gives
                // position 0 plus offset 0.5, a bias of 0.5.
                layoutParams.horizontalBias = position + positionOffset
                binding.viewPagerArrowIconView.layoutParams = layoutParams
                // position stays 0 for the whole swipe from the first page to the second, so the
                // colours only swap once the second page is reached.
                if (position == 0) {
                    binding.selfText.setTextColor(ResourceUtils.getColor(R.color.textColor))
                    binding.coupleText.setTextColor(ResourceUtils.getColor(R.color.gray))
                } else {
                    binding.selfText.setTextColor(ResourceUtils.getColor(R.color.gray))
                    binding.coupleText.setTextColor(ResourceUtils.getColor(R.color.textColor))
                }
            }
        })

        // Each change in the content's vertical offset re-clips the visible month pages.
        binding.contentView.translationYCallback = ResultCallback { contentTranslationY -> clipMonthViews(this, contentTranslationY) }
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: CalendarDay, isClick: Boolean) {
                updateTitle()
                updateDayFragments()
                // The today button is hidden while today is the selected day, because it would
                // have nothing to do.
                if (DateUtils.isToday(DateUtils.toCalendar(calendar.getTimeInMillis()))) {
                    binding.todayBtn.visibility = View.INVISIBLE
                } else {
                    binding.todayBtn.visibility = View.VISIBLE
                }
            }

            override fun onCalendarOutOfRange(calendar: CalendarDay?) {}
        })
        binding.calendarView.setOnViewChangeListener { isMonthMode -> rotateCalendarArrow(this, isMonthMode) }
        // The content is only allowed to drag while the current list is scrolled to its top.
        binding.contentView.listener = CalendarLayout.CalendarScrollView { isListAtTop(this) }
        binding.addBtn.setOnClickListener(ClickListener(this))
        binding.todayBtn.setOnClickListener(ClickListener(this))
        binding.titleBtn.setOnClickListener(ClickListener(this))
        binding.selfBtn.setOnClickListener(ClickListener(this))
        binding.coupleBtn.setOnClickListener(ClickListener(this))
        binding.calendarArrowIconView.setOnClickListener(ClickListener(this))
    }

    /**
     * A status change is applied to both lists, because the same item may appear in either one.
     */
    override fun updateBacklogStatus(backlogId: Int, status: Int) {
        fragments[0].updateItemStatus(backlogId, status)
        fragments[1].updateItemStatus(backlogId, status)
    }

    override fun createPresenter(): BacklogCalendarPresenter = BacklogCalendarPresenter()

    /**
     * The result is cached before updateDayFragments runs, so that call finds the month and does
     * not request it again. The calendar marks are then rebuilt from every cached month, not only
     * this one.
     */
    override fun showCalendarTasks(monthTime: Long, result: List<CalendarTasksGroup>) {
        tasksByMonth[monthTime] = result
        updateDayFragments()
        updateTaskFlags()
        binding.calendarView.clearSchemeDate()
        binding.calendarView.setSchemeDate(presenter.groupByDate(tasksByMonth))
    }

    private fun updateTaskFlags() {
        // Only today's month is checked, and only if it is already cached. Otherwise
        // currentMonthTasks is null and both flags become false.
        val todayCalendar = DateUtils.toCalendar(System.currentTimeMillis())
        val currentMonthTime = DateUtils.createCalendar(todayCalendar[Calendar.YEAR], todayCalendar[Calendar.MONTH] + 1, 1).timeInMillis
        val currentMonthTasks = tasksByMonth[currentMonthTime]?.filter {
            // it.date is in seconds, so it is multiplied by 1000 to get milliseconds for the day
            // comparison.
            DateUtils.isSameDay(DateUtils.toCalendar(it.date.toLong() * 1000), todayCalendar)
        }
        val userInfo = UserSession.getUserInfo() ?: return
        // Only the first group that matches today is read. A missing group, or an empty self or
        // couple list, gives false.
        userInfo.has_self_calendar_task = !currentMonthTasks?.firstOrNull()?.self.isNullOrEmpty()
        userInfo.has_couple_calendar_task = !currentMonthTasks?.firstOrNull()?.couple.isNullOrEmpty()
        UserSession.setUserInfo(userInfo)
    }

    private fun updateDayFragments() {
        val year = binding.calendarView.selectedCalendar.getYear()
        val month = binding.calendarView.selectedCalendar.getMonth()
        val currentMonthTime = DateUtils.createCalendar(year, month, 1).timeInMillis
        val tasks = tasksByMonth[currentMonthTime]
        // When the month is cached, each list gets that day's tasks, or an empty list if no group
        // matches the day. When it is not cached, the month is loaded and this method runs again
        // through showCalendarTasks.
        if (tasks != null) {
            val selectedDateTasks = tasks.filter {
                DateUtils.isSameDay(DateUtils.toCalendar(it.date.toLong() * 1000), DateUtils.toCalendar(binding.calendarView.selectedCalendar.getTimeInMillis()))
            }
            fragments[0].setItems(selectedDateTasks.firstOrNull()?.self ?: emptyList())
            fragments[1].setItems(selectedDateTasks.firstOrNull()?.couple ?: emptyList())
        } else {
            presenter.loadMonth(1, year, month)
        }
    }

    private fun updateTitle() {
        binding.titleText.text = "${binding.calendarView.selectedCalendar.getYear()}年${binding.calendarView.selectedCalendar.getMonth()}月"
    }

    /**
     * Asks for the selected month with a different first argument from the loads in
     * updateDayFragments and onEvent, and leaves the cache to be filled by showCalendarTasks.
     */
    fun requestSelectedMonthTasks() {
        val year = binding.calendarView.selectedCalendar.getYear()
        val month = binding.calendarView.selectedCalendar.getMonth()
        presenter.loadMonth(3, year, month)
    }

    private var datePicker: DatePickerView? = null

    private fun showDatePicker() {
        // The picker is built once and reused. On every show it is set to the current selection
        // and refreshed.
        if (datePicker == null) {
            datePicker = DatePickerView(context, BaseDatePicker.YEAR_MONTH_TYPE) { date, _ ->
                val calendar = DateUtils.toCalendar(date.time)
                // Calendar.MONTH counts from 0 while the calendar view takes months from 1, hence
                // the plus one.
                binding.calendarView.scrollToCalendar(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
            }.apply { setSelectedRange(DateUtils.createCalendar(2021, 0, 1), DateUtils.createCalendar(2037, 11, 31)) }
        }
        datePicker?.setSelectedTime(binding.calendarView.selectedCalendar.getTimeInMillis())
        datePicker?.refreshPicker()
    }

    private fun rotateCalendarArrow(activity: BacklogActivity, isMonthMode: Boolean) {
        // The arrow turns to 180 degrees in month mode and back to 0 otherwise, over 200 ms.
        activity.binding.calendarArrowIconView.animate().rotation(if (isMonthMode) 180f else 0f).setDuration(200).start()
    }

    private fun clipMonthViews(activity: BacklogActivity, contentTranslationY: Float) {
        val translationY = activity.binding.calendarView.monthViewPager.translationY
        activity.binding.calendarView.monthViewPager.children.forEach {
            (it as BacklogMonthView).clipTop = -translationY.toInt()
            it.clipBottom = it.height + -translationY.toInt() + contentTranslationY.toInt() + activity.binding.calendarView.paddingBottom
            it.invalidate()
        }
    }

    // The content may only be dragged while the current list is scrolled to its top.
    private fun isListAtTop(activity: BacklogActivity): Boolean {
        // A page whose list has no RecyclerView yet counts as not at the top, so no drag is
        // allowed.
        val recyclerView = activity.fragments[activity.binding.viewPager.currentItem].recyclerView
        return recyclerView != null && recyclerView.computeVerticalScrollOffset() == 0
    }

    fun updateBacklogStatus2(backlogId: Int, status: Int) {
        presenter.updateStatus(backlogId, status)
    }

    /**
     * Empty states are only shown while the selected month has no cached entry. Once any result
     * for the month is cached, this does nothing.
     */
    override fun showEmptyState() {
        val year = binding.calendarView.selectedCalendar.getYear()
        val month = binding.calendarView.selectedCalendar.getMonth()
        val currentMonthTime = DateUtils.createCalendar(year, month, 1).timeInMillis
        val tasks = tasksByMonth[currentMonthTime]
        if (tasks != null) return
        fragments[0].showEmptyState(true)
        fragments[1].showEmptyState(true)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.addBtn -> {
                EventTracker.track("todo_todo_create").build().report()
                // The new task gets the selected day's time and the type of the page currently
                // shown.
                BacklogCreateActivity.start(context, binding.calendarView.selectedCalendar.getTimeInMillis(), fragments[binding.viewPager.currentItem].type)
            }
            binding.todayBtn -> {
                binding.calendarView.scrollToCurrent()
            }
            binding.titleBtn -> {
                showDatePicker()
            }
            binding.selfBtn -> {
                binding.viewPager.setCurrentItem(0)
            }
            binding.coupleBtn -> {
                binding.viewPager.setCurrentItem(1)
            }
            // Toggles the calendar between its expanded and shrunk layouts. The arrow's rotation
            // then follows from the view-change listener.
            binding.calendarArrowIconView -> {
                if (binding.calendarLayout.isExpand()) {
                    binding.calendarLayout.shrink()
                } else {
                    binding.calendarLayout.expand()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and any scroll, since both read it.
        binding = ActivityBacklogBinding.inflate(layoutInflater)
        immersive()
        setContentView(binding.root)
        initView()
        // -1 marks a missing "selectDate" extra, which means the calendar opens on the current
        // day.
        val newTime = intent.getLongExtra("selectDate", -1)
        if (newTime != -1L) {
            val calendar = DateUtils.toCalendar(newTime)
            binding.calendarView.scrollToCalendar(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
        } else {
            binding.calendarView.scrollToCurrent()
        }

        // Marks the selected day with a single "self" scheme. Any later showCalendarTasks replaces
        // it with the full marks.
        val hashMap = hashMapOf(binding.calendarView.selectedCalendar.toString() to CalendarDay().apply { scheme = "self" })
        binding.calendarView.setSchemeDate(hashMap)
        // Registration is paired with the unregister in onDestroy so that events stop reaching the
        // activity once it is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SimpleEvent<SimpleEvent<*>>) {
        // For this event code the selected month is requested again, through the same load call
        // that updateDayFragments uses.
        if (event.code == 14) {
            val year = binding.calendarView.selectedCalendar.getYear()
            val month = binding.calendarView.selectedCalendar.getMonth()
            presenter.loadMonth(1, year, month)
        }
    }

    companion object {
        fun start2(context: Context) = context.startActivity(Intent(context, BacklogActivity::class.java))

        /**
         * @param date Millisecond
         */
        fun startWithDate(context: Context, date: Long) = context.startActivity(Intent(context, BacklogActivity::class.java).apply { putExtra("selectDate", date) })
    }
}
