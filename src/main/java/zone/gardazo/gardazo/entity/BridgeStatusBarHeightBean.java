/*
 * Carries a status bar height set once in the constructor.
 */
package zone.gardazo.gardazo.entity;

public class BridgeStatusBarHeightBean {

    private int statusBarHeight;

    public BridgeStatusBarHeightBean(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }
}
