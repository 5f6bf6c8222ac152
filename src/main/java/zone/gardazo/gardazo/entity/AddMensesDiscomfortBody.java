/*
 * Mutable request body for recording a discomfort entry, with a plain getter and setter for each
 * field.
 */
package zone.gardazo.gardazo.entity;

public class AddMensesDiscomfortBody {
    /**
     * color_depth, flow_volume and pain_intensity are boxed Integers, so they stay null when
     * unset, while type defaults to 0 and datetime to 0L.
     */
    private Integer color_depth;
    private long datetime;
    /**
     * The features array is stored and returned by reference, so changing the caller's array after
     * setFeatures also changes this body.
     */
    private int[] features;
    private Integer flow_volume;
    private Integer pain_intensity;
    private int type;

    public Integer getColor_depth() {
        return color_depth;
    }

    public long getDatetime() {
        return datetime;
    }

    public int[] getFeatures() {
        return features;
    }

    public Integer getFlow_volume() {
        return flow_volume;
    }

    public Integer getPain_intensity() {
        return pain_intensity;
    }

    public int getType() {
        return type;
    }

    public void setColor_depth(Integer color_depth) {
        this.color_depth = color_depth;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setFeatures(int[] features) {
        this.features = features;
    }

    public void setFlow_volume(Integer flow_volume) {
        this.flow_volume = flow_volume;
    }

    public void setPain_intensity(Integer pain_intensity) {
        this.pain_intensity = pain_intensity;
    }

    public void setType(int type) {
        this.type = type;
    }
}
