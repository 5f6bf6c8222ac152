/*
 * Serializable response listing addresses. Each entry has the same fields as the add-address
 * request plus the id the server assigned.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;
import java.util.List;

public class AddressListEntity implements Serializable {
    public List<AddressesEntity> addresses;

    public static class AddressesEntity implements Serializable {
        public int id;
        public String phone_area_code;
        public String phone;
        public String realname;
        public int location_id;
        public String location;
        public String location_detail;
        public boolean is_default;
    }
}
