/*
 * Password reset request with a type, a verification code, a password and its confirmation, and
 * optionally a phone number with its area code.
 */
package zone.gardazo.gardazo.entity;

public class ResetPwdBody {

    private String type;
    private Integer phone_area_code;
    private String code;
    private String password;
    private String password_confirmation;
    private String phone;

    public ResetPwdBody(String type, int phone_area_code, String phone, String code, String password, String password_confirmation) {
        this.phone_area_code = phone_area_code;
        this.type = type;
        this.phone = phone;
        this.code = code;
        this.password = password;
        this.password_confirmation = password_confirmation;
    }

    /**
     * Leaves phone and phone_area_code null. The other constructor boxes its int area code into
     * the Integer field, so that field is never null there.
     */
    public ResetPwdBody(String type, String code, String password, String password_confirmation) {
        this.type = type;
        this.code = code;
        this.password = password;
        this.password_confirmation = password_confirmation;
    }
}
