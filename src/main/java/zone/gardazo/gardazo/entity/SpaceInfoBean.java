/*
 * Describes one shared space record in a Serializable bean. Only figure type, start date,
 * sweetness count and VIP expiry have setters; the other fields are filled by reflection or keep
 * their defaults.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;
import java.util.Date;

public class SpaceInfoBean implements Serializable {

    private int couple_uid;
    private int create_uid;
    private int figure_type;
    private int id;
    private long start_date;
    private int sweetnesses_count;
    /**
     * Boxed Long, so an absent expiry is null rather than 0, and unboxing it without a null check
     * throws.
     */
    private Long vip_expired_at;
    private int record_id;
    /**
     * Public Date with no accessor, unlike the other fields, and it may be null.
     */
    public Date created_at;
    private int status;

    public int getCouple_uid() {
        return couple_uid;
    }

    public int getCreate_uid() {
        return create_uid;
    }

    public int getFigure_type() {
        return figure_type;
    }

    public int getId() {
        return id;
    }

    public int getRecord_id() {
        return record_id;
    }

    public long getStart_date() {
        return start_date;
    }

    public int getStatus() {
        return status;
    }

    public int getSweetnesses_count() {
        return sweetnesses_count;
    }

    public Long getVip_expired_at() {
        return vip_expired_at;
    }

    public void setFigure_type(int figure_type) {
        this.figure_type = figure_type;
    }

    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }

    public void setSweetnesses_count(int sweetnesses_count) {
        this.sweetnesses_count = sweetnesses_count;
    }

    public void setVip_expired_at(Long vip_expired_at) {
        this.vip_expired_at = vip_expired_at;
    }
}
