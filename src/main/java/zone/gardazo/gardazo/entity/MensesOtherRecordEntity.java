/*
 * Groups three lists: OtherRecord entries for self, OtherRecord entries for the couple, and
 * SexualRecord entries. Each OtherRecord pairs a datetime with Characteristics and Symptoms.
 * Characteristics holds single int codes plus a features array, and Symptoms holds seven int
 * arrays of codes. The outer class and OtherRecord have no setters, so nothing in this file fills
 * their fields; Characteristics, Symptoms and SexualRecord do have setters.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;
import java.util.List;

public class MensesOtherRecordEntity {

    private List<OtherRecord> couple_period_records;
    private List<SexualRecord> sexual_records;
    /**
     * self_period_records uses the same OtherRecord type as couple_period_records, so both lists
     * are read the same way.
     */
    private List<OtherRecord> self_period_records;

    public List<OtherRecord> getCouple_period_records() {
        return couple_period_records;
    }

    public List<OtherRecord> getSelf_period_records() {
        return self_period_records;
    }

    public List<SexualRecord> getSexual_records() {
        return sexual_records;
    }

    public static class OtherRecord {
        /**
         * characteristics : {"color_depth":1,"features":[1,2],"flow_volume":2,"pain_intensity":3}
         * datetime : 0
         * symptoms : {"diets":[0,3],"gastroses":[0,3],"gynecopathies":[2],"leucorrhoea_disease":[10,9,6],"minds":[1,2,3,4,5,6],"pains":[0],"skin_diseases":[2,5]}
         */

        private Characteristics characteristics;
        /**
         * datetime is a primitive long returned as stored, with no seconds-to-milliseconds
         * scaling, and it reads 0 when never set.
         */
        private long datetime;
        private Symptoms symptoms;

        public Characteristics getCharacteristics() {
            return characteristics;
        }

        public long getDatetime() {
            return datetime;
        }

        public Symptoms getSymptoms() {
            return symptoms;
        }
    }

    /**
     * The fields are primitives, so an unset code reads 0 and cannot be told apart from a real
     * code of 0.
     */
    public static class Characteristics implements Serializable {

        /**
         * color_depth : 1
         * features : [1,2]
         * flow_volume : 2
         * pain_intensity : 3
         */

        private int color_depth;
        private int[] features;
        private int flow_volume;

        private int pain_intensity;

        public int getColor_depth() {
            return color_depth;
        }

        /**
         * Returns the stored array itself, not a copy, so a caller that changes an element changes
         * this record.
         */
        public int[] getFeatures() {
            return features;
        }

        public int getFlow_volume() {
            return flow_volume;
        }

        public int getPain_intensity() {
            return pain_intensity;
        }

        public void setColor_depth(int color_depth) {
            this.color_depth = color_depth;
        }

        public void setFeatures(int[] features) {
            this.features = features;
        }

        public void setFlow_volume(int flow_volume) {
            this.flow_volume = flow_volume;
        }

        public void setPain_intensity(int pain_intensity) {
            this.pain_intensity = pain_intensity;
        }
    }

    /**
     * Each getter hands back the stored array itself, as in Characteristics.
     */
    public static class Symptoms implements Serializable {

        /**
         * diets : [0,3]
         * gastroses : [0,3]
         * gynecopathies : [2]
         * leucorrhoea_disease : [10,9,6]
         * minds : [1,2,3,4,5,6]
         * pains : [0]
         * skin_diseases : [2,5]
         */

        private int[] diets;
        private int[] gastroses;
        private int[] gynecopathies;
        private int[] leucorrhoea_disease;
        private int[] minds;
        private int[] pains;
        private int[] skin_diseases;

        public int[] getDiets() {
            return diets;
        }

        public int[] getGastroses() {
            return gastroses;
        }

        public int[] getGynecopathies() {
            return gynecopathies;
        }

        public int[] getLeucorrhoea_disease() {
            return leucorrhoea_disease;
        }

        public int[] getMinds() {
            return minds;
        }

        public int[] getPains() {
            return pains;
        }

        public int[] getSkin_diseases() {
            return skin_diseases;
        }

        public boolean isAllEmpty() {
            // True only when all seven arrays have length zero. pains = [0] has length 1, so the
            // result is false even though its one code is 0. Every array must be set first,
            // because reading the length of a null array throws NullPointerException. The && chain
            // stops at the first non-empty array.
            return pains.length == 0 && skin_diseases.length == 0 && gynecopathies.length == 0 && leucorrhoea_disease.length == 0 && minds.length == 0 && diets.length == 0 && gastroses.length == 0;
        }

        public void setDiets(int[] diets) {
            this.diets = diets;
        }

        public void setGastroses(int[] gastroses) {
            this.gastroses = gastroses;
        }

        public void setGynecopathies(int[] gynecopathies) {
            this.gynecopathies = gynecopathies;
        }

        public void setLeucorrhoea_disease(int[] leucorrhoea_disease) {
            this.leucorrhoea_disease = leucorrhoea_disease;
        }

        public void setMinds(int[] minds) {
            this.minds = minds;
        }

        public void setPains(int[] pains) {
            this.pains = pains;
        }

        public void setSkin_diseases(int[] skin_diseases) {
            this.skin_diseases = skin_diseases;
        }
    }

    /**
     * This SexualRecord is a separate type from MensesSexualEntity.SexualRecord. It adds id and
     * uses primitive ints, so missing numbers read 0 rather than null.
     */
    public static class SexualRecord implements Serializable {

        private int duration;
        private int id;
        /**
         * Java serialization of this record also writes location, so that field's type must be
         * serializable too.
         */
        private MensesSexualLocationBean location;
        private int measure_type;
        private long started_at;

        public int getDuration() {
            return duration;
        }

        public int getId() {
            return id;
        }

        public MensesSexualLocationBean getLocation() {
            return location;
        }

        public int getMeasure_type() {
            return measure_type;
        }

        public long getStarted_at() {
            return started_at;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLocation(MensesSexualLocationBean location) {
            this.location = location;
        }

        public void setMeasure_type(int measure_type) {
            this.measure_type = measure_type;
        }

        public void setStarted_at(long started_at) {
            this.started_at = started_at;
        }
    }


}
