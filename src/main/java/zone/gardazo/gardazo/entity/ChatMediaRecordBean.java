/*
 * One row in a chat media list: either a date title (isTitle true) or a message, stamped with a
 * date. Every field has a setter, so rows can be reused.
 */
package zone.gardazo.gardazo.entity;

import zone.gardazo.gardazo.chat.model.ChatMessageBean;

public class ChatMediaRecordBean {

    private boolean isTitle;
    private long date;
    /**
     * Can be null when the row is only a title.
     */
    private ChatMessageBean message;


    public ChatMediaRecordBean(boolean isTitle, long date, ChatMessageBean message) {
        this.isTitle = isTitle;
        this.date = date;
        this.message = message;
    }

    public long getDate() {
        return date;
    }

    public ChatMessageBean getMessage() {
        return message;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setMessage(ChatMessageBean message) {
        this.message = message;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }
}
