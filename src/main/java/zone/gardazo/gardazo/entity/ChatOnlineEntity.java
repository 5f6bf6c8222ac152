/*
 * Holds the partner's online status as an int, plus a tip string.
 */
package zone.gardazo.gardazo.entity;

public class ChatOnlineEntity {

    private int couple_online_status;
    private String online_tip;

    public int getCouple_online_status() {
        return couple_online_status;
    }

    public String getOnline_tip() {
        return online_tip;
    }
}
