/*
 * A LitePal-persisted row that ties a uid string to the flag kept in sex.
 */
package zone.gardazo.gardazo.entity;

import org.litepal.crud.LitePalSupport;

public class MensesFirstSettingConfig extends LitePalSupport {
    public long id;
    /**
     * 用户uid
     */
    public String uid;

    /**
     * 0:为设置身体数据，1已经设置
     */
    public int sex;
}
