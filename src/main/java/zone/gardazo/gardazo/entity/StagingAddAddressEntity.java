/*
 * Stores one address entry as a LitePal row through public fields; is_default is false and
 * location_id is zero until set.
 */
package zone.gardazo.gardazo.entity;

import org.litepal.crud.LitePalSupport;

public class StagingAddAddressEntity extends LitePalSupport {
    public long id;
    public String realname;
    public String phone;
    public String location_detail;
    public String location;
    public int location_id;
    public boolean is_default;
}
