/*
 * Holds a list of MessageBean entries and returns, for each of the remind, announcement and system
 * types, the first entry in list order with that type.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;
import java.util.Objects;

public class MessageConversationEntity {
    private List<MessageBean> messages;

    public List<MessageBean> getMessages() {
        return messages;
    }

    /**
     * Linear scan that returns null if no entry matches. Objects.equals tolerates entries with a
     * null type, but iterating a null messages list throws.
     */
    public MessageBean getRemind() {
        for (MessageBean messageBean : messages) {
            if (Objects.equals(messageBean.getType(), MessageBean.TYPE_REMIND)) {
                return messageBean;
            }
        }
        return null;
    }

    public MessageBean getAnnouncement() {
        for (MessageBean messageBean : messages) {
            if (Objects.equals(messageBean.getType(), MessageBean.TYPE_ANNOUNCEMENT)) {
                return messageBean;
            }
        }
        return null;
    }

    public MessageBean getSystem() {
        for (MessageBean messageBean : messages) {
            if (Objects.equals(messageBean.getType(), MessageBean.TYPE_SYSTEM)) {
                return messageBean;
            }
        }
        return null;
    }
}
