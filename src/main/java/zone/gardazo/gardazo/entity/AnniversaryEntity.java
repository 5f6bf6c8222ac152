/*
 * Response listing anniversaries. Each entry is a Serializable record of public fields, including
 * reminder days, a background image resource, dates, status and the ids of the users who created
 * and last updated it.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;
import java.util.List;

public class AnniversaryEntity {
    /**
     * Only the entries are Serializable, not this wrapper, so an entry can be passed on alone but
     * the whole list cannot.
     */
    private List<AnniversaryDetailsEntity> list;

    public List<AnniversaryDetailsEntity> getList() {
        return list;
    }

    public void setList(List<AnniversaryDetailsEntity> list) {
        this.list = list;
    }

    public static class AnniversaryDetailsEntity implements Serializable {
        public List<Integer> advance_day;
        public ResourcesBean background_image;
        public int background_image_id;
        public int create_uid;
        public long date;
        public int date_type;
        public int distance;
        public int id;
        public int method;
        public long nextDate;
        public int space_id;
        public int status;
        public String title;
        public String type;
        public int update_uid;
        public long updated_at;
    }
}
