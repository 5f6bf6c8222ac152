/*
 * Push payload carrying only a reminder timestamp, readable directly or through its getter.
 */
package zone.gardazo.gardazo.entity;

public class BacklogPushBean {
    public long reminded_at;

    public long getReminded_at() {
        return reminded_at;
    }
}
