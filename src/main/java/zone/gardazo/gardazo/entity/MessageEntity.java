/*
 * Carries separate lists of system and announcement MessageBean entries; a list reads null if it
 * was never filled.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class MessageEntity {

    private List<MessageBean> message_systems;
    private List<MessageBean> message_announcements;

    public List<MessageBean> getMessage_systems() {
        return message_systems;
    }

    public List<MessageBean> getMessage_announcements() {
        return message_announcements;
    }
}
