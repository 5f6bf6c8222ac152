/*
 * Carries an SMS code check. One constructor adds the area code and phone; the other sends only
 * the type and code.
 */
package zone.gardazo.gardazo.entity;

public class CheckSmsCodeBody {

    /**
     * A boxed Integer, so it can stay null when the two-argument constructor is used.
     */
    private Integer phone_area_code;

    private String type;
    private String code;
    private String phone;

    public CheckSmsCodeBody(String type, int phone_area_code, String phone, String code) {
        this.phone_area_code = phone_area_code;
        this.type = type;
        this.phone = phone;
        this.code = code;
    }

    /**
     * Leaves phone_area_code and phone null.
     */
    public CheckSmsCodeBody(String type, String code) {
        this.type = type;
        this.code = code;
    }
}
