package zone.gardazo.gardazo.entity;

/**
 * Body of updateSmallGoal; times in seconds, null fields are left out.
 */
public class UpdateTargetBody {
    private final String title;
    private final Long start_time;
    private final Long end_time;
    private final Integer cycle;
    private final int[] cycles;
    private final String content;

    public UpdateTargetBody(String title, Long start_time, Long end_time, Integer cycle, int[] cycles, String content) {
        this.title = title;
        this.start_time = start_time;
        this.end_time = end_time;
        this.cycle = cycle;
        this.cycles = cycles;
        this.content = content;
    }
}
