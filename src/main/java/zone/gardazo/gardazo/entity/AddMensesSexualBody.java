/*
 * Request body holding a duration, a measure type and a start time, each with a plain getter and
 * setter. All three fields are primitives, so any field never set reads as 0.
 */
package zone.gardazo.gardazo.entity;

public class AddMensesSexualBody {
    private int duration;
    private int measure_type;
    private long started_at;

    public int getDuration() {
        return duration;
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

    public void setMeasure_type(int measure_type) {
        this.measure_type = measure_type;
    }

    public void setStarted_at(long started_at) {
        this.started_at = started_at;
    }
}
