/*
 * Holds one boolean flag, is_init, with a getter and a setter; it defaults to false.
 */
package zone.gardazo.gardazo.entity;

/**
 * 个人空间是否设置密码
 */
public class PersonalSpacePwdStateEntity {
    private boolean is_init;

    public boolean isIs_init() {
        return is_init;
    }

    public void setIs_init(boolean is_init) {
        this.is_init = is_init;
    }
}
