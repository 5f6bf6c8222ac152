package zone.gardazo.gardazo.entity;

/**
 * Body of updateSettingConfig; null fields are left out, so only the settings set change.
 */
public class UpdateSettingConfigBody {
    public Boolean tweet_user_room_switch;
}
