/*
 * Holds a list of goal trend entries, each with an id, an optional photo kept both as an id and as
 * a ResourcesBean, a summary, a trend time and a cursor. The outer list has only a getter, so it
 * stays null unless filled by reflection, while the inner entries are fully mutable.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class TargetDynamicListEntity {

    private List<SmallGoalTrend> small_goal_trend_list;

    public List<SmallGoalTrend> getSmall_goal_trend_list() {
        return small_goal_trend_list;
    }

    public static class SmallGoalTrend {

        private int id;
        private int photo_id;
        private String cursor;
        private long trend_at;
        private String summary;
        /**
         * Kept beside photo_id; setPhoto does not update photo_id, nor the reverse.
         */
        private ResourcesBean photo;


        public int getId() {
            return id;
        }

        public int getPhoto_id() {
            return photo_id;
        }

        public long getTrend_at() {
            return trend_at;
        }

        public String getSummary() {
            return summary;
        }

        public ResourcesBean getPhoto() {
            return photo;
        }

        public String getCursor() {
            return cursor;
        }

        public void setCursor(String cursor) {
            this.cursor = cursor;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPhoto_id(int photo_id) {
            this.photo_id = photo_id;
        }

        public void setTrend_at(long trend_at) {
            this.trend_at = trend_at;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setPhoto(ResourcesBean photo) {
            this.photo = photo;
        }
    }
}
