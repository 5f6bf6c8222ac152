package zone.gardazo.gardazo.entity;

import java.io.Serializable;

import app.core.DateUtil;

/**
 * One user, the signed-in one or the partner, as the user-info API returns it. Times are in seconds.
 */
public class UserInfoBean implements Serializable {

    public int user_id;
    /** The number users share to find each other. */
    public String uid;
    public String nickname;
    public ResourcesBean avatar;
    public int avatar_id;
    /** 1 male, 0 female. */
    public int sex;
    public String phone;
    public int phone_area_code;
    public boolean isset_password;
    public Integer birthday;
    /** 1 solar, 2 lunar. */
    public int birthday_type;
    public Long alone_started_at;
    public Long love_started_at;
    public boolean show_love_started_at;
    /** 0 in love (a couple), 1 single. */
    public int affection_type;

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public ResourcesBean getAvatar() {
        return avatar;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhone_area_code(int phone_area_code) {
        this.phone_area_code = phone_area_code;
    }

    public int getAffection_type() {
        return affection_type;
    }

    public Long getLove_started_at() {
        return love_started_at;
    }

    public Long getAlone_started_at() {
        return alone_started_at;
    }

    public boolean isShow_love_started_at() {
        return show_love_started_at;
    }

    public void setShow_love_started_at(boolean show_love_started_at) {
        this.show_love_started_at = show_love_started_at;
    }

    /** The birthday as yyyy-MM-dd, empty when not set. */
    public String getBirthdayStr() {
        return birthday == null ? "" : DateUtil.format2("yyyy-MM-dd", birthday * 1000L);
    }
}
