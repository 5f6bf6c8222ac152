/*
 * Carries an integer type and a location string for an online-status report.
 */
package zone.gardazo.gardazo.entity;

public class ChatOnlineBody {

    private int type;
    private String location;

    public ChatOnlineBody(int type, String location) {
        this.type = type;
        this.location = location;
    }
}
