package zone.gardazo.gardazo.entity;

/**
 * Reply of requestSmsCode: the phone the code went to.
 */
public class GetSmsCodeEntity {
    private String phone;
    private int phone_area_code;

    public String getPhone() {
        return phone;
    }

    public int getPhone_area_code() {
        return phone_area_code;
    }
}
