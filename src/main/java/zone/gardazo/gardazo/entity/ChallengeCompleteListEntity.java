package zone.gardazo.gardazo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A list of completed challenges, plus the time of the first completion. That time is a Long, so
 * it can be null.
 */
public class ChallengeCompleteListEntity {

    private Long first_completed_at;
    private List<Challenge> challenges;

    public List<Challenge> getChallenges() {
        return challenges;
    }

    public Long getFirst_completed_at() {
        return first_completed_at;
    }

    /**
     * One completed challenge, with its time, place, text, cover resource and cursor. It is an
     * inner class, so each instance belongs to an outer list instance.
     */
    public class Challenge implements Serializable {

        /**
         * A primitive long, so a missing value reads as 0 instead of null.
         */
        private long completed_at;
        private int id;
        private String location;
        private String location_detail;
        private String title;
        private String description;
        private ResourcesBean cover;
        /**
         * A per-item cursor string, read through getCursor.
         */
        private String cursor;

        public long getCompleted_at() {
            return completed_at;
        }

        public ResourcesBean getCover() {
            return cover;
        }


        public String getCursor() {
            return cursor;
        }


        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public String getLocation() {
            return location;
        }

        public String getLocation_detail() {
            return location_detail;
        }

        public String getTitle() {
            return title;
        }
    }
}
