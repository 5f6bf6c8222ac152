/*
 * Groups a token, client version, user agent and environment number into one object. All four are
 * public and set together through the constructor.
 */
package zone.gardazo.gardazo.entity;

public class BridgeTokenBean {

    /**
     * token : string
     * clientVersion : string
     * userAgent : string
     * envMainNum : number
     */

    public String token;
    public String clientVersion;
    public String userAgent;
    /**
     * An int, matching the "number" noted above.
     */
    public int envMainNum;

    public BridgeTokenBean(String token, String clientVersion, String userAgent, int envMainNum) {
        this.token = token;
        this.clientVersion = clientVersion;
        this.userAgent = userAgent;
        this.envMainNum = envMainNum;
    }
}
