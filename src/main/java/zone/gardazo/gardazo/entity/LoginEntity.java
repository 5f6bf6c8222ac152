/*
 * Holds a login result: a new-user flag, a token, two UserInfoBean records, space info and a
 * settings config.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;

/**
 * Java serialization of it succeeds only if UserInfoBean, SpaceInfoBean and SettingConfigEntity
 * are serializable as well.
 */
public class LoginEntity implements Serializable {

    private boolean new_user;
    private String token;
    private UserInfoBean user_info;
    private UserInfoBean couple_info;
    private SpaceInfoBean space_info;
    private SettingConfigEntity user_config;

    public boolean isNew_user() {
        return new_user;
    }

    public String getToken() {
        return token;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setNew_user(boolean new_user) {
        this.new_user = new_user;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * Couple, space and config fields have getters but no setters in this class.
     */
    public UserInfoBean getCouple_info() {
        return couple_info;
    }

    public SpaceInfoBean getSpace_info() {
        return space_info;
    }

    public SettingConfigEntity getUser_config() {
        return user_config;
    }
}
