/*
 * Request body with a start time, a duration and an interval.
 */
package zone.gardazo.gardazo.entity;

public class SetMensesBody {

    private Long started_at;

    private int duration;

    private int interval;


    public SetMensesBody(Long started_at, int duration, int interval) {
        this.started_at = started_at;
        this.duration = duration;
        this.interval = interval;
    }

    /**
     * Leaves started_at null and sets only duration and interval.
     */
    public SetMensesBody(int duration, int interval) {
        this.duration = duration;
        this.interval = interval;
    }
}
