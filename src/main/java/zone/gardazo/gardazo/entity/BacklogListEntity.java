/*
 * Response that groups backlog tasks by date. Each group keeps separate couple and self lists, and
 * each entry in those lists holds its tasks with one shared color and reminder time.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;
import java.util.List;

public class BacklogListEntity {
    private List<CalendarTasksGroup> calendar_tasks_group;

    public List<CalendarTasksGroup> getCalendar_tasks_group() {
        return calendar_tasks_group;
    }

    public static class CalendarTasksGroup {
        private long date;
        private List<DayBacklogItem> couple;
        private List<DayBacklogItem> self;

        public List<DayBacklogItem> getCouple() {
            return couple;
        }

        public long getDate() {
            return date;
        }

        public List<DayBacklogItem> getSelf() {
            return self;
        }
    }

    /**
     * Only DayBacklogItem is Serializable, so a single day entry can be passed on alone, but the
     * groups and the wrapper cannot.
     */
    public static class DayBacklogItem implements Serializable {
        private List<BacklogItemBean> calendar_tasks;
        private String color;
        private long reminded_at;

        public List<BacklogItemBean> getCalendar_tasks() {
            return calendar_tasks;
        }

        public String getColor() {
            return color;
        }

        public long getReminded_at() {
            return reminded_at;
        }
    }
}
