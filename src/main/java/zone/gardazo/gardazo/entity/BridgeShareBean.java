/*
 * Holds share content: title, text, link and an integer shareType.
 */
package zone.gardazo.gardazo.entity;

public class BridgeShareBean {

    private String content;
    private int shareType;
    private String shareUrl;
    private String title;

    public String getContent() {
        return content;
    }

    public int getShareType() {
        return shareType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }
}
