package zone.gardazo.gardazo.entity;

import org.litepal.crud.LitePalSupport;

/**
 * Stored by LitePal: when the user (uid) last dismissed the ranking guide on the home, so it stays
 * hidden for the rest of that day.
 */
public class RankingGuideConfig extends LitePalSupport {
    private String uid;
    private long time;
    private long enterTime;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getEnterTime() {
        return enterTime;
    }
}
