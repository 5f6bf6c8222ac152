/*
 * Request body with a type and, optionally, a phone number with its area code.
 */
package zone.gardazo.gardazo.entity;

public class SmsCodeBody {

    private String type;
    private Integer phone_area_code;
    private String phone;

    public SmsCodeBody(String type, int phone_area_code, String phone) {
        this.phone_area_code = phone_area_code;
        this.phone = phone;
        this.type = type;
    }

    /**
     * Leaves phone and phone_area_code null, so only type is set.
     */
    public SmsCodeBody(String type) {
        this.type = type;
    }

}
