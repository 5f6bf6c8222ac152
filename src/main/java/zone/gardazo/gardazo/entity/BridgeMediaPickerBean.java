package zone.gardazo.gardazo.entity;

/**
 * Three integer settings for a media picker. Any key that is absent stays 0.
 */
public class BridgeMediaPickerBean {
    private int maxCount;
    private int callUnit;
    private int select;

    public int getCallUnit() {
        return callUnit;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getSelect() {
        return select;
    }
}
