/*
 * Request body with a phone number and its area code for sending a verification code.
 */
package zone.gardazo.gardazo.entity;

public class SendVerificationCodeBody {

    private String phone;
    private int phone_area_code;

    public SendVerificationCodeBody(int phone_area_code, String phone) {
        this.phone = phone;
        this.phone_area_code = phone_area_code;
    }
}
