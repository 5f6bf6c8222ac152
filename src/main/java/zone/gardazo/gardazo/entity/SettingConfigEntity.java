/*
 * Holds per-user setting flags and values in a Serializable object. The four notice switches start
 * true and the room switch starts false, while the int fields default to zero.
 * isShowPersonalSpaceTip turns the tips counter into a yes/no answer.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;

public class SettingConfigEntity implements Serializable {
    /**
     * Has no initializer, so it starts false, unlike the notice switches below.
     */
    public boolean tweet_user_room_switch;
    /** Love-circle notices of likes, comments, @mentions and the system, on unless turned off. */
    public boolean tweet_notice_likes_switch = true;
    public boolean tweet_notice_comments_switch = true;
    public boolean tweet_notice_at_switch = true;
    public boolean tweet_notice_system_switch = true;
    private int first_show_anniversary_id;
    private int watcher_position_type;
    private int has_got_private_space_tips;
    private String private_password;


    public int getFirst_show_anniversary_id() {
        return first_show_anniversary_id;
    }

    public String getPrivate_password() {
        return private_password;
    }

    public int getWatcher_position_type() {
        return watcher_position_type;
    }

    /**
     * True only while has_got_private_space_tips is 0, its default, so a fresh object reports the
     * tip as still to show; any other value, negatives included, gives false.
     */
    public boolean isShowPersonalSpaceTip() {
        return has_got_private_space_tips == 0;
    }

    public void setFirst_show_anniversary_id(int first_show_anniversary_id) {
        this.first_show_anniversary_id = first_show_anniversary_id;
    }

    public void setPrivate_password(String private_password) {
        this.private_password = private_password;
    }

    public void setWatcher_position_type(int watcher_position_type) {
        this.watcher_position_type = watcher_position_type;
    }
}
