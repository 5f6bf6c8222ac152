/*
 * Holds a user's profile fields as a mutable bean with a getter and a setter per field and no
 * logic of its own. Number fields use wrapper types, so each reads as null when unset rather than
 * defaulting to zero. The avatar is kept both as a ResourcesBean and as a separate id, and nothing
 * here keeps the two in step.
 */
package zone.gardazo.gardazo.entity;

public class SetUserInfoEntity {

    /**
     * setAvatar does not touch avatar_id, and setAvatar_id does not touch this field.
     */
    private ResourcesBean avatar;
    private Integer avatar_id;
    /**
     * Boxed, so an unset birthday reads as null rather than 0, and unboxing it without a check
     * throws.
     */
    private Long birthday;
    private Integer birthday_type;
    private Integer couple_uid;
    private String nickname;
    private Integer sex;
    private Integer space_id;
    private Integer status;
    private Integer user_id;

    public ResourcesBean getAvatar() {
        return avatar;
    }

    public Integer getAvatar_id() {
        return avatar_id;
    }

    public Long getBirthday() {
        return birthday;
    }

    public Integer getBirthday_type() {
        return birthday_type;
    }

    public Integer getCouple_uid() {
        return couple_uid;
    }

    public String getNickname() {
        return nickname;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getSpace_id() {
        return space_id;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setAvatar(ResourcesBean avatar) {
        this.avatar = avatar;
    }

    public void setAvatar_id(Integer avatar_id) {
        this.avatar_id = avatar_id;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setBirthday_type(Integer birthday_type) {
        this.birthday_type = birthday_type;
    }

    public void setCouple_uid(Integer couple_uid) {
        this.couple_uid = couple_uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSpace_id(Integer space_id) {
        this.space_id = space_id;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }


}
