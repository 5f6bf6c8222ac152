package zone.gardazo.gardazo.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The unread counters the realtime channel pushes ("message.noteced"), kept by UnreadCountManager.
 */
public class UnreadCountEntity {

    public int love_diaries_unread_count;
    public int love_diary_comments_unread_count;
    /** Seconds; null without diaries. */
    public Long love_diary_last_created_at;
    public int message_challenges_count;
    public int wish_bottles_unread_count;
    public int wish_bottles_count;
    public int message_systems_unread_count;
    public int love_circle_unread_count;
    public boolean has_weekly_sweetness_gift;
    public boolean has_monthly_sweetness_gift;
    private List<Integer> album_unread_ids;

    public List<Integer> getAlbum_unread_ids() {
        if (album_unread_ids == null) album_unread_ids = new ArrayList<>();
        return album_unread_ids;
    }

    public int getDiaryUnreadCount() {
        return love_diaries_unread_count + love_diary_comments_unread_count;
    }

    public int talroLinUnreadCount() {
        return love_circle_unread_count;
    }

    /** System messages, shown on the "me" tab and in settings. */
    public int getMessageCenterUnreadCount() {
        return message_systems_unread_count;
    }

    public int getSettingsUnreadCount() {
        return message_systems_unread_count;
    }

    /** Something new in the home box: album photos, wishes, challenge messages or love-circle notices. */
    public boolean getMainBoxHasUnread() {
        return !getAlbum_unread_ids().isEmpty() || wish_bottles_unread_count > 0 || message_challenges_count > 0
                || talroLinUnreadCount() > 0;
    }
}
