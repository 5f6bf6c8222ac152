/*
 * Holds a self Period and a couple Period, each with duration, interval and a list of Record
 * entries. Each Record carries a datetime and a type code. There are no setters, so nothing here
 * fills these fields.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class MensesRecordEntity {

    /**
     * {"self_period":{"records":[{"datetime":1624963200000,"type":1},{"datetime":1624877323000,"type":0}],"duration":1,"interval":1},"couple_period":{"records":[{"datetime":1624963200000,"type":1},{"datetime":1624876923000,"type":0}],"duration":1,"interval":1}}
     */

    private Period self_period;
    private Period couple_period;

    public Period getSelf_period() {
        return self_period;
    }

    public Period getCouple_period() {
        return couple_period;
    }

    public static class Period {
        /**
         * records : [{"datetime":1624963200000,"type":1},{"datetime":1624877323000,"type":0}]
         * duration : 1
         * interval : 1
         */

        private int duration;
        /**
         * duration and interval are primitive ints, so a missing value reads 0.
         */
        private int interval;
        private List<Record> records;

        public int getDuration() {
            return duration;
        }

        public int getInterval() {
            return interval;
        }

        public List<Record> getRecords() {
            return records;
        }
    }

    public static class Record {
        /**
         * datetime : 1624963200000
         * type : 1 ：1:生理期开始时间，0:生理期结束时间
         */

        private long datetime;
        private int type;

        /**
         * Returns datetime unscaled, unlike the getters in MensRecordEntity, so the stored value
         * is used as it is.
         */
        public long getDatetime() {
            return datetime;
        }

        public int getType() {
            return type;
        }
    }

}
