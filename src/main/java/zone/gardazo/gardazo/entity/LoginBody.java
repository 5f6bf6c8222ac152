/*
 * Mutable login request fields; all start null, including the boxed area code.
 */
package zone.gardazo.gardazo.entity;

public class LoginBody {
    public String phone;
    public Integer phone_area_code;
    public String password;
    public String type;
    public String code;
    public String token;
    public String device_name;
}
