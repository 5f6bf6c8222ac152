/*
 * Immutable body bundling a target's title, start and end dates, cycle unit and cycle particles, a
 * remind time string and an invite int, all set by one constructor.
 */
package zone.gardazo.gardazo.entity;

public class CreateTargetBody {


    /**
     * Parameters arrive in camelCase and are stored in snake_case fields. The cycleParticle array
     * is kept by reference, so later changes the caller makes to it show through.
     */
    public CreateTargetBody(String title, long startDate, long endDate, int cycleUnit, int[] cycleParticle, String remindTime, int invite) {
        this.title = title;
        this.invite = invite;
        this.start_date = startDate;
        this.end_date = endDate;
        this.remind_time = remindTime;
        this.cycle_unit = cycleUnit;
        this.cycle_particle = cycleParticle;
    }

    private String title;
    private int invite;
    private long start_date;
    private long end_date;
    private String remind_time;
    private int cycle_unit;
    private int[] cycle_particle;
}
