/*
 * Carries an area code, phone number and verification code.
 */
package zone.gardazo.gardazo.entity;

public class ChangePhoneBody {

    /**
     * A boxed Integer, but the constructor takes an int, so it is never null after construction.
     */
    private Integer phone_area_code;

    private String code;
    private String phone;

    /**
     * The parameter order is area code, phone, code. This differs from the field order, so take
     * care when calling.
     */
    public ChangePhoneBody(int phone_area_code, String phone, String code) {
        this.phone_area_code = phone_area_code;
        this.code = code;
        this.phone = phone;
    }
}
