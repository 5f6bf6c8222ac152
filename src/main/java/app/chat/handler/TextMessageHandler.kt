package app.chat.handler

import app.chat.MessageProcessor
import zone.gardazo.gardazo.chat.model.ChatMessageBean

/**
 * An outgoing text's offline push says the text itself.
 */
class TextMessageHandler : MessageProcessor {
    override fun process(message: ChatMessageBean): ChatMessageBean {
        if (message.msg_type == 2) {
            message.sdkMessage?.offlinePush?.desc = message.content
        }
        return message
    }
}
