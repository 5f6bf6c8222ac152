/*
 * A LitePal row holding draft text together with the uid it belongs to.
 */
package zone.gardazo.gardazo.entity;

import org.litepal.crud.LitePalSupport;

public class NoteDraft extends LitePalSupport {
    private long id;
    private int uid;
    private String content;

    /**
     * This is the only constructor, and it needs both uid and content.
     */
    public NoteDraft(int uid, String content) {
        super();
        this.uid = uid;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
