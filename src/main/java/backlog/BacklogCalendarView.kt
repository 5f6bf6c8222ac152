/*
 * Declares what a backlog calendar screen shows: a month's task groups, an empty state, and one
 * backlog's status change.
 */
package backlog

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.BacklogListEntity

interface BacklogCalendarView : BaseView {
    fun showCalendarTasks(
        monthTime: Long,
        result: List<BacklogListEntity.CalendarTasksGroup>
    )

    /**
     * 显示空状态
     */
    fun showEmptyState()

    fun updateBacklogStatus(backlogId: Int, status: Int)
}
