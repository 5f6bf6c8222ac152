/*
 * Saves an unfinished goal form as a LitePal row: the constructor takes every field except id, and
 * the getters read them back. Unlike TargetDetailsEntity, cycle_particle here holds Integers and
 * end_date is a primitive long, so a missing end is zero rather than null.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

import org.litepal.crud.LitePalSupport;

public class TargetDraft extends LitePalSupport {
    private long id;
    private int uid;
    private String title;
    private boolean isInvite;
    private long start_date;
    private long end_date;
    private String remind_time;
    private int cycle_unit;
    private List<Integer> cycle_particle;

    /**
     * Lets LitePal create instances when it reads rows back.
     */
    public TargetDraft() {

    }

    /**
     * The argument order differs from the field order: cycle_unit and cycle_particle come before
     * remind_time and isInvite.
     */
    public TargetDraft(int uid, String title, long start_date, long end_date, int cycle_unit, List<Integer> cycle_particle, String remind_time, boolean isInvite) {
        this.uid = uid;
        this.title = title;
        this.isInvite = isInvite;
        this.start_date = start_date;
        this.end_date = end_date;
        this.remind_time = remind_time;
        this.cycle_unit = cycle_unit;
        this.cycle_particle = cycle_particle;
    }

    public List<Integer> getCycle_particle() {
        return cycle_particle;
    }

    public int getCycle_unit() {
        return cycle_unit;
    }

    public long getEnd_date() {
        return end_date;
    }

    public long getId() {
        return id;
    }

    public String getRemind_time() {
        return remind_time;
    }

    public long getStart_date() {
        return start_date;
    }

    public String getTitle() {
        return title;
    }

    public int getUid() {
        return uid;
    }

    public boolean isInvite() {
        return isInvite;
    }
}
