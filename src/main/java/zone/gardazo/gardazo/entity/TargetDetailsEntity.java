/*
 * Models one recurring goal with the user's own and the couple's last sign records, and derives
 * its state from the current time. Dates arrive as epoch seconds and are multiplied by 1000 before
 * being compared with System.currentTimeMillis. isStart, isFinish and hasPlan decide whether today
 * is a scheduled day, getCompleteState combines that with a sign record, and getPriority ranks
 * goals from those results so that compareTo puts the most urgent first. The no-argument time
 * helpers read the clock on each call, so results can change between calls.
 */
package zone.gardazo.gardazo.entity;

import app.core.DateUtils;
import app.core.UserSession;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class TargetDetailsEntity implements Serializable, Comparable<TargetDetailsEntity> {
    /**
     * Values returned by getCompleteState, checked in this order: FINISH, then NOT_TIME, then
     * ADDED_DYNAMIC, COMPLETE or INCOMPLETE from the record.
     */
    public static final int COMPLETE_STATE_NOT_TIME = 1;
    public static final int COMPLETE_STATE_INCOMPLETE = 2;
    public static final int COMPLETE_STATE_COMPLETE = 3;
    public static final int COMPLETE_STATE_ADDED_DYNAMIC = 4;
    public static final int COMPLETE_STATE_FINISH = 5;

    /**
     * Values compared against invite_state; only JOINED affects getPriority.
     */
    public static final int INVITE_STATE_NOT_JOIN = 0;
    public static final int INVITE_STATE_WAITING_TO_JOIN = 1;
    public static final int INVITE_STATE_REFUSE_TO_JOIN = 2;
    public static final int INVITE_STATE_JOINED = 3;


    private int id;
    private String title;
    private int cycle_unit;
    private String cursor;
    /**
     * Epoch seconds; isStart multiplies it by 1000 before comparing.
     */
    private long start_date;
    /**
     * Nullable; null means no end date, so isFinish is always false.
     */
    private Long end_date;
    private int status;
    private Long remind;
    private int space_id;
    private int create_uid;
    private long join_at;
    private int invite_state;
    /**
     * Strings matched against today, weekday digits 0 to 6 for cycle_unit 2 and day-of-month
     * numbers for 3; hasPlan calls contains on it, so a null list throws for those units.
     */
    private List<String> cycle_particle;
    private Statistics statistics;
    private TargetRecordBean last_sign_record;
    private TargetRecordBean couple_last_sign_record;
    private String remind_time;

    public String getRemind_time() {
        return remind_time;
    }

    public void setRemind_time(String remind_time) {
        this.remind_time = remind_time;
    }

    /**
     * Ranks this goal from 0 to 5 for compareTo, higher first. For a goal the user created or
     * joined, a due but unsigned day gives 5 and a signed day gives 4; otherwise it is 2 while
     * running, 1 before the start and 0 after the end. A goal the user neither created nor joined
     * scores 3 unless finished. ADDED_DYNAMIC and NOT_TIME fall into the inner else branch, so a
     * sign-in with content ranks like a day with no plan.
     */
    private int getPriority() {
        int uidState = 0;
        int selfCompleteState = getSelfCompleteState();
        boolean selfCreate = isSelfCreate();
        if (selfCreate || getInvite_state() == TargetDetailsEntity.INVITE_STATE_JOINED) {
            if (selfCompleteState == COMPLETE_STATE_INCOMPLETE) {
                uidState = 5;
            } else if (selfCompleteState == COMPLETE_STATE_COMPLETE) {
                uidState = 4;
            } else {
                if (isStart() && !isFinish()) {
                    uidState = 2;
                } else if (!isStart()) {
                    uidState = 1;
                } else if (isFinish()) {
                    //已结束
                    uidState = 0;
                }
            }
        } else {
            // Not the user's goal: 3 unless ended, even before the start date.
            uidState = isFinish() ? 0 : 3;
        }
        return uidState;
    }

    /**
     * Compares the day of the given millisecond timestamp with the current day taken from
     * Calendar.getInstance, so the answer follows the device's default time zone.
     */
    private static boolean isToday(long timestamp) {
        Calendar todayCalendar = Calendar.getInstance();
        Calendar calendar = DateUtils.toCalendar(timestamp);
        return DateUtils.isSameDay(calendar, todayCalendar);
    }

    /**
     * Checks in a fixed order: a finished goal returns FINISH whatever the record says, and a day
     * with no plan returns NOT_TIME before the record is read. Only a record signed today with a
     * non-null sign_time counts; an older or null record gives INCOMPLETE. Example: sign_date
     * 86400 becomes 86400000 ms, and if that falls on today the result is COMPLETE, or
     * ADDED_DYNAMIC when the record has a summary or photo.
     */
    public int getCompleteState(TargetRecordBean record) {
        if (isFinish()) return COMPLETE_STATE_FINISH;
        if (!hasPlan()) return COMPLETE_STATE_NOT_TIME;
        if (record != null) {
            // Seconds to milliseconds; the product is a long because sign_date is long.
            long signDate = record.getSign_date() * 1000;
            String signTime = record.getSign_time();
            if (isToday(signDate) && signTime != null) {
                if (record.isAddedDynamic()) {
                    return COMPLETE_STATE_ADDED_DYNAMIC;
                }
                return COMPLETE_STATE_COMPLETE;
            }
        }
        return COMPLETE_STATE_INCOMPLETE;
    }

    /**
     * Same rules as getCompleteState, fed with the couple's last record instead of the user's own.
     */
    public int getCoupleCompleteState() {
        return getCompleteState(getCouple_last_sign_record());
    }

    public int getSelfCompleteState() {
        return getCompleteState(getLast_sign_record());
    }

    public int getInvite_state() {
        return invite_state;
    }

    public long getJoin_at() {
        return join_at;
    }

    public TargetRecordBean getCouple_last_sign_record() {
        return couple_last_sign_record;
    }

    /**
     * Compares with the id held in UserSession, so the answer depends on who is logged in at call
     * time.
     */
    public boolean isSelfCreate() {
        return getCreate_uid() == UserSession.getUserId();
    }

    public int getCreate_uid() {
        return create_uid;
    }

    /**
     * -1 marks a missing record, so a real record id of -1 could not be told apart from it.
     */
    public int getLastSignRecordId() {
        if (last_sign_record != null) {
            return last_sign_record.getId();
        }
        return -1;
    }

    public int getSpace_id() {
        return space_id;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getCycle_unit() {
        return cycle_unit;
    }

    public String getCursor() {
        return cursor;
    }

    public long getStart_date() {
        return start_date;
    }

    public Long getEnd_date() {
        return end_date;
    }

    public int getStatus() {
        return status;
    }

    public Long getRemind() {
        return remind;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public TargetRecordBean getLast_sign_record() {
        return last_sign_record;
    }

    public List<String> getCycle_particle() {
        return cycle_particle;
    }

    public boolean isFinish() {
        return isFinish(System.currentTimeMillis());
    }

    /**
     * A goal ends at the close of its end day, end_date seconds plus 86,400,000 ms. Example:
     * end_date 1000 gives 1,000,000 + 86,400,000 = 87,400,000, so isFinish(87400000) is true and
     * one millisecond earlier it is false. The int product 24*60*60*1000 fits in an int.
     */
    public boolean isFinish(long timestamp) {
        Long endDate = getEnd_date();
        return endDate != null && endDate * 1000 + 24 * 60 * 60 * 1000 <= timestamp;
    }

    public boolean isStart() {
        return isStart(System.currentTimeMillis());
    }

    /**
     * Inclusive: the goal counts as started from the start_date second itself.
     */
    public boolean isStart(long timestamp) {
        return getStart_date() * 1000 <= timestamp;
    }

    public boolean hasPlan() {
        return hasPlan(System.currentTimeMillis());
    }

    /**
     * False outside the window from start to finish. cycle_unit 1 means every day, 2 matches the
     * weekday as a digit, 3 matches the day of the month as a string, and any other unit gives
     * false. Example: on the 5th a monthly goal needs "5" in cycle_particle, not "05".
     */
    public boolean hasPlan(long timestamp) {
        if (isStart(timestamp) && !isFinish(timestamp)) {
            Calendar todayCalendar = DateUtils.toCalendar(timestamp);
            int cycleUnit = getCycle_unit();
            List<String> cycleParticle = getCycle_particle();
            if (cycleUnit == 1) {//每天有计划
                return true;
            } else if (cycleUnit == 2) {//每周
                String[] cycle = {"0", "1", "2", "3", "4", "5", "6"};
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives index 0
                // to 6; a Sunday maps to "0".
                String arrays = cycle[todayCalendar.get(Calendar.DAY_OF_WEEK) - 1];
                return cycleParticle.contains(arrays);
            } else if (cycleUnit == 3) {//每月
                String dayOfMonth = String.valueOf(todayCalendar.get(Calendar.DAY_OF_MONTH));
                return cycleParticle.contains(dayOfMonth);
            }
        }
        return false;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCycle_unit(int cycle_unit) {
        this.cycle_unit = cycle_unit;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public void setStart_date(int start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(Long end_date) {
        this.end_date = end_date;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRemind(Long remind) {
        this.remind = remind;
    }

    public void setSpace_id(int space_id) {
        this.space_id = space_id;
    }

    public void setCreate_uid(int create_uid) {
        this.create_uid = create_uid;
    }

    public void setCouple_last_sign_record(TargetRecordBean couple_last_sign_record) {
        this.couple_last_sign_record = couple_last_sign_record;
    }

    public void setCycle_particle(List<String> cycle_particle) {
        this.cycle_particle = cycle_particle;
    }

    public void setJoin_at(long join_at) {
        this.join_at = join_at;
    }

    public void setInvite_state(int invite_state) {
        this.invite_state = invite_state;
    }

    public void setLast_sign_record(TargetRecordBean last_sign_record) {
        this.last_sign_record = last_sign_record;
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    /**
     * Sorts by descending getPriority: a goal scoring 5 comes before one scoring 2. Priorities
     * stay within 0 to 5, so the subtraction cannot overflow. It reads the clock and UserSession,
     * so the order can shift between sorts.
     */
    @Override
    public int compareTo(TargetDetailsEntity o) {
        return o.getPriority() - getPriority();
    }

    /**
     * Four sign-in counters, totals and sign counts for the couple and for the creator, with no
     * derived values.
     */
    public static class Statistics implements Serializable {

        private int couple_total;
        private int couple_sign_count;
        private int create_total;
        private int create_sign_count;

        public int getCouple_total() {
            return couple_total;
        }

        public int getCouple_sign_count() {
            return couple_sign_count;
        }

        public int getCreate_total() {
            return create_total;
        }

        public int getCreate_sign_count() {
            return create_sign_count;
        }

        public void setCouple_total(int couple_total) {
            this.couple_total = couple_total;
        }

        public void setCouple_sign_count(int couple_sign_count) {
            this.couple_sign_count = couple_sign_count;
        }

        public void setCreate_total(int create_total) {
            this.create_total = create_total;
        }

        public void setCreate_sign_count(int create_sign_count) {
            this.create_sign_count = create_sign_count;
        }
    }
}
