/*
 * Body with a type and an optional started_at. The boxed Long lets callers pass null to leave the
 * start unset.
 */
package zone.gardazo.gardazo.entity;

public class DeleteHistoryRemindBody {
    private int type;
    private Long started_at;

    public DeleteHistoryRemindBody(int type, Long started_at) {
        this.type = type;
        this.started_at = started_at;
    }
}
