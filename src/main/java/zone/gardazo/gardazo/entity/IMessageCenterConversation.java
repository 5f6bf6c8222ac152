/*
 * Contract a message-center conversation must expose: an avatar of any type, title, content, type,
 * a boxed time that may be null, and an unread count.
 */
package zone.gardazo.gardazo.entity;

public interface IMessageCenterConversation {
    Object getConversationAvatar();

    String getConversationTitle();

    String getConversationContent();

    String getConversationType();

    Long getConversationTime();

    int getConversationUnreadCount();
}
