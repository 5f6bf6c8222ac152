/*
 * Wraps a list of SexualRecord entries. Both the wrapper and each record implement Serializable,
 * so the whole object can be written with Java serialization, provided the list and each location
 * are serializable as well.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;
import java.util.List;

public class MensesSexualEntity implements Serializable {

    private List<SexualRecord> sexual_records;

    public List<SexualRecord> getSexual_records() {
        return sexual_records;
    }

    public static class SexualRecord implements Serializable {

        /**
         * duration and measure_type are boxed and may be null, unlike the int fields of
         * MensesOtherRecordEntity.SexualRecord; started_at is a primitive long that reads 0 when
         * unset.
         */
        private Integer duration;
        private MensesSexualLocationBean location;
        private Integer measure_type;
        private long started_at;

        public Integer getDuration() {
            return duration;
        }

        public MensesSexualLocationBean getLocation() {
            return location;
        }

        public Integer getMeasure_type() {
            return measure_type;
        }

        public long getStarted_at() {
            return started_at;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public void setLocation(MensesSexualLocationBean location) {
            this.location = location;
        }

        public void setMeasure_type(Integer measure_type) {
            this.measure_type = measure_type;
        }

        public void setStarted_at(long started_at) {
            this.started_at = started_at;
        }
    }
}
