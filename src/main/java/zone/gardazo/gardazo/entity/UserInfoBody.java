package zone.gardazo.gardazo.entity;

/**
 * Body of updateUserInfo; null fields are left out, so only the fields set change. birthday is in
 * seconds, birthday_type 1 solar or 2 lunar.
 */
public class UserInfoBody {
    public Integer avatar_id;
    public String nickname;
    public Integer sex;
    public Long birthday;
    public Integer birthday_type;
}
