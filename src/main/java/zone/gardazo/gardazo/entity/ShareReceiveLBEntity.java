/*
 * Holds one count with a getter and no setter, so the value stays zero unless it is set by
 * reflection.
 */
package zone.gardazo.gardazo.entity;

public class ShareReceiveLBEntity {
    private int lbs_count;

    public int getLbs_count() {
        return lbs_count;
    }
}
