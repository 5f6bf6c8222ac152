/*
 * Loads one month of backlog tasks and passes them to the view, turns per-day task groups into
 * calendar-day markers, and sends a single task's status change to the server. Both network
 * methods run the request through asyncTransform, register the callback with the presenter's
 * disposables, and report to the view. On a failed response they show the server message.
 * loadMonth also switches the view to its empty state on a failed response or an error.
 * groupByDate and createCalendarDay only convert data and never touch the view.
 */
package app.backlog

import backlog.BacklogCalendarView
import com.haibin.calendarview.Calendar as CalendarDay
import app.core.DateUtils
import app.core.RxTransformers
import app.net.ApiCallback
import java.util.Calendar
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BacklogListEntity
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.UpdateBacklogStatusBody

/**
 * 待办日历 Presenter：拉取月度概览、按日期归类、服务端改状态。
 */
class BacklogCalendarPresenter : BasePresenter<BacklogCalendarView>() {

    companion object

    // -------------- 网络请求 --------------

    fun loadMonth(cacheFlag: Int, year: Int, month: Int) {
        // The call object is kept so that its shouldShowLoading() can decide whether the progress
        // dialog appears.
        val call = dataSource.service().getBacklogList(cacheFlag, year, month)
        call.toObservable()
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view, call.shouldShowLoading()))
            .subscribe(object : ApiCallback<BaseEntity<BacklogListEntity>>(disposables, false) {
                // The base callback handles the error first, and then the view shows its empty
                // state.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    view.showEmptyState()
                }

                override fun onSuccess(t: BaseEntity<BacklogListEntity>) {
                    if (t.isSuccess) {
                        // The first day of the requested month, in epoch millis, tells the view
                        // which month these groups belong to.
                        view.showCalendarTasks(
                            DateUtils.dateOf(year, month, 1).timeInMillis,
                            t.data.calendar_tasks_group
                        )
                    } else {
                        view.showToast(t.message)
                        view.showEmptyState()
                    }
                }
            })
    }

    // -------------- 数据转换 --------------

    fun groupByDate(data: Map<Long, List<BacklogListEntity.CalendarTasksGroup>>): Map<String, CalendarDay> =
        HashMap<String, CalendarDay>().apply {
            data.values.forEach { items ->
                items.forEach { task ->
                    val scheme = when {
                        // A task gets "both" when self and couple both have entries and "self"
                        // when only self does. Otherwise it gets "couple", even when both are
                        // empty.
                        task.self.isNotEmpty() && task.couple.isNotEmpty() -> "both"
                        task.self.isNotEmpty() -> "self"
                        else -> "couple"
                    }
                    // task.date is in seconds, and multiplying by 1000 gives millis. Tasks on the
                    // same day produce the same key, so the last one put into the map wins.
                    val day = createCalendarDay(task.date * 1000, scheme)
                    put(day.toString(), day)
                }
            }
        }

    /**
     * Calendar.MONTH is zero-based, so March gives 2 + 1 = 3 and the stored month runs from 1 to
     * 12.
     */
    fun createCalendarDay(date: Long, scheme: String): CalendarDay =
        DateUtils.calendarOf(date).run {
            CalendarDay().apply {
                year = get(Calendar.YEAR)
                month = get(Calendar.MONTH) + 1
                day = get(Calendar.DATE)
                this.scheme = scheme
            }
        }

    // -------------- 状态更新 --------------

    fun updateStatus(id: Int, status: Int) {
        // There is no progress dialog here, and the view changes only when the server reports
        // success.
        dataSource.service().updateBacklogStatus(id, UpdateBacklogStatusBody(status))
            .compose(RxTransformers.asyncTransform())
            .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                override fun onSuccess(t: BaseEntity<*>) {
                    if (t.isSuccess) {
                        view.updateBacklogStatus(id, status)
                    } else {
                        view.showToast(t.message)
                    }
                }
            })
    }
}
