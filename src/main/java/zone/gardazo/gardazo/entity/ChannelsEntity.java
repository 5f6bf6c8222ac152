/*
 * Holds a list of channels. Each channel has a type, a name and an auth string.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class ChannelsEntity {

    private List<Channel> channels;

    public List<Channel> getChannels() {
        return channels;
    }

    /**
     * An inner class: its instances are tied to an enclosing ChannelsEntity.
     */
    public class Channel {
        private String type;
        private String name;
        private String auth;

        public String getAuth() {
            return auth;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
