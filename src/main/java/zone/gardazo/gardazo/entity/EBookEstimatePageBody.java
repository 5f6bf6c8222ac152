/*
 * Request body with a start and end timestamp. The constructor sets both, but the fields stay
 * public and mutable.
 */
package zone.gardazo.gardazo.entity;

public class EBookEstimatePageBody {
    public long started_at;
    public long ended_at;

    public EBookEstimatePageBody(long started_at, long ended_at) {
        this.started_at = started_at;
        this.ended_at = ended_at;
    }
}
