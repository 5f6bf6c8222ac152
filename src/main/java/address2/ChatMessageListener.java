/*
 * View callback that receives the loaded list of chat messages, on top of the BaseView contract.
 */
package address2;

import java.util.List;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.chat.model.ChatMessageBean;

public interface ChatMessageListener extends BaseView {
    void onMessagesLoaded(List<ChatMessageBean> messages);
}
