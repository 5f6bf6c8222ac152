/*
 * Holds a background color string and a shade flag for a mask.
 */
package zone.gardazo.gardazo.entity;

public class BridgeMaskBean {

    private String bgc;
    private boolean isHaveShade;

    public String getBgc() {
        return bgc;
    }

    public boolean isHaveShade() {
        return isHaveShade;
    }
}
