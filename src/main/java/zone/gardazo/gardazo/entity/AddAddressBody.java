/*
 * Request body for adding a contact address: phone and area code, real name, location and a
 * default flag.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;

public class AddAddressBody implements Serializable {
    public String phone_area_code;
    public String phone;
    public String realname;
    public int location_id;
    public String location_detail;
    public String location;
    public boolean is_default;
}
