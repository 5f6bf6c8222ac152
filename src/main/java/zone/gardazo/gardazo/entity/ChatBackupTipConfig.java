/*
 * A row that LitePal can persist, holding a count, a duration, an update time and a uid for a
 * backup tip. The public fields are the stored values.
 */
package zone.gardazo.gardazo.entity;

import org.litepal.crud.LitePalSupport;

public class ChatBackupTipConfig extends LitePalSupport {

    public int count;
    public int duration;
    public long updateTime;

    public String uid;
    /**
     * A long id, as LitePal expects for a record's id.
     */
    public long  id;


}
