/*
 * Carries a timestamp string set once in the constructor.
 */
package zone.gardazo.gardazo.entity;

public class BridgeTimestampBean {

    private String timestamp;

    public BridgeTimestampBean(String timestamp) {
        this.timestamp = timestamp;
    }

}
