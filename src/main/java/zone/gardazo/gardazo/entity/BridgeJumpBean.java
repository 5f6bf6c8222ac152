/*
 * Holds the url taken from a jump request's JSON payload.
 */
package zone.gardazo.gardazo.entity;

public class BridgeJumpBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
