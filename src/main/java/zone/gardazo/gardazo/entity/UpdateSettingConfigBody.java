package zone.gardazo.gardazo.entity;

/**
 * Body of updateSettingConfig; null fields are left out, so only the settings set change.
 */
public class UpdateSettingConfigBody {
    public Boolean tweet_user_room_switch;
    public Boolean tweet_notice_likes_switch;
    public Boolean tweet_notice_comments_switch;
    public Boolean tweet_notice_at_switch;
    public Boolean tweet_notice_system_switch;
}
