package zone.gardazo.gardazo.entity;

/**
 * Body of updateBacklogStatus.
 */
public class UpdateBacklogStatusBody {
    private final int status;

    public UpdateBacklogStatusBody(int status) {
        this.status = status;
    }
}
