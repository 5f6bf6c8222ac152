/*
 * LitePal-persisted row with an id, a uid string and an int counter, preTotal.
 */
package zone.gardazo.gardazo.entity;

import org.litepal.crud.LitePalSupport;

public class EBookGuideConfig extends LitePalSupport {
    public long id;
    public String uid;
    public int preTotal;
}
