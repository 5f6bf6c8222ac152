/*
 * Holds a channel name and token as a read-only pair.
 */
package zone.gardazo.gardazo.entity;

public class NERtcConfigEntity {

    private String channel_name;
    private String token;

    public String getChannel_name() {
        return channel_name;
    }

    public String getToken() {
        return token;
    }

}
