/*
 * Holds two parallel groups of period data, couple_* and create_*, each a Period plus a list of
 * Records, next to couple_code and couple_message. Timestamps are stored in seconds, and only the
 * getters of Period and Records scale them to milliseconds. Code that reads through getters and
 * code that reads the raw fields therefore see different units. Period can also tell whether the
 * current session user created it.
 */
package zone.gardazo.gardazo.entity;

import app.core.UserSession;

import java.io.Serializable;
import java.util.List;

public class MensRecordEntity {

    /**
     * couple_code and couple_message sit beside the couple data; this class only stores and
     * returns them.
     */
    private int couple_code;
    private String couple_message;
    private Period couple_period;
    private List<Records> couple_records;
    private Period create_period;
    private List<Records> create_records;

    public int getCouple_code() {
        return couple_code;
    }

    public String getCouple_message() {
        return couple_message;
    }

    public Period getCouple_period() {
        return couple_period;
    }

    public List<Records> getCouple_records() {
        return couple_records;
    }

    public Period getCreate_period() {
        return create_period;
    }

    public List<Records> getCreate_records() {
        return create_records;
    }

    public void setCouple_code(int couple_code) {
        this.couple_code = couple_code;
    }

    public void setCouple_message(String couple_message) {
        this.couple_message = couple_message;
    }

    public void setCouple_period(Period couple_period) {
        this.couple_period = couple_period;
    }


    public void setCouple_records(List<Records> couple_records) {
        this.couple_records = couple_records;
    }

    public void setCreate_period(Period create_period) {
        this.create_period = create_period;
    }

    public void setCreate_records(List<Records> create_records) {
        this.create_records = create_records;
    }

    /**
     * Boxed Integer and Long fields let an absent value stay null instead of defaulting to 0, so
     * callers must check for null before unboxing.
     */
    public static class Period implements Serializable {

        private Integer create_uid;
        private Integer duration;
        private Integer interval;
        private Integer remind_couple;
        private Integer space_id;
        private Long start_at;

        private Integer status;//（0：正常 1：已删除）
        public Integer getCreate_uid() {
            return create_uid;
        }

        public Integer getDuration() {
            return duration;
        }

        public Integer getInterval() {
            return interval;
        }

        public Integer getRemind_couple() {
            return remind_couple;
        }

        public Integer getSpace_id() {
            return space_id;
        }

        // seconds -> milliseconds
        public Long getStart_at() {
            // A null start stays null; otherwise the value is multiplied by 1000, so 1500 becomes
            // 1500000. The field itself is never changed, and this class has no setter for it.
            return start_at != null ? Long.valueOf(start_at * 1000) : start_at;
        }

        public Integer getStatus() {
            return status;
        }

        public boolean mensFromSelf() {
            // Compares create_uid with the user id from UserSession; true means the current user
            // created this period.
            return UserSession.getUserId() == create_uid;
        }

        public void setCreate_uid(Integer create_uid) {
            this.create_uid = create_uid;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public void setInterval(Integer interval) {
            this.interval = interval;
        }

        public void setRemind_couple(Integer remind_couple) {
            this.remind_couple = remind_couple;
        }

        public void setSpace_id(Integer space_id) {
            this.space_id = space_id;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }

    /**
     * As in Period, every field is boxed; start_at and end_at have scaling getters but no setters
     * in this class.
     */
    public static class Records {
        private Integer create_uid;
        private String cursor;
        private Long end_at;
        private Integer space_id;
        private Long start_at;

        public Integer getCreate_uid() {
            return create_uid;
        }

        public String getCursor() {
            return cursor;
        }

        // seconds -> milliseconds
        public Long getEnd_at() {
            // Same scaling as getStart_at: null passes through, and 2000 seconds comes back as
            // 2000000.
            return end_at != null ? Long.valueOf(end_at * 1000) : end_at;
        }

        public Integer getSpace_id() {
            return space_id;
        }

        // seconds -> milliseconds
        public Long getStart_at() {
            return start_at != null ? Long.valueOf(start_at * 1000) : start_at;
        }

        public void setCreate_uid(Integer create_uid) {
            this.create_uid = create_uid;
        }

        public void setCursor(String cursor) {
            this.cursor = cursor;
        }

        public void setSpace_id(Integer space_id) {
            this.space_id = space_id;
        }
    }
}
