/*
 * Holds the values of one period setting: four int fields that default to 0 and a boxed start_at
 * that stays null until set. Unlike MensRecordEntity, getStart_at returns the stored value
 * unscaled, so the caller decides the unit.
 */
package zone.gardazo.gardazo.entity;

public class MensSettingBody {

    private int duration;//生理期天数
    private int interval;//经期平均天数
    private int remind_couple;//（1：提醒另一半，0：不提醒）
    private Long start_at;//生理期开始时间时间戳
    private int visible;//（1：禁止另一半查看这条生理期记录 0：允许另一半查看这条生理期记录）

    public int getDuration() {
        return duration;
    }


    public int getInterval() {
        return interval;
    }

    public int getRemind_couple() {
        return remind_couple;
    }

    public Long getStart_at() {
        return start_at;
    }

    public int getVisible() {
        return visible;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setRemind_couple(int remind_couple) {
        this.remind_couple = remind_couple;
    }

    public void setStart_at(Long start_at) {
        this.start_at = start_at;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
}
