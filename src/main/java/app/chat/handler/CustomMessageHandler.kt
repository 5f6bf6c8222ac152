package app.chat.handler

import app.chat.MessageProcessor
import zone.gardazo.gardazo.chat.model.ChatMessageBean

/**
 * The offline push of an outgoing non-text message names its kind; revokes and receipts (types 1
 * and 1000 and above) are not shown, so they keep an empty push.
 */
class CustomMessageHandler : MessageProcessor {
    override fun process(message: ChatMessageBean): ChatMessageBean {
        val desc = when (message.msg_type) {
            3 -> "[表情]"
            4 -> "[图片]"
            5 -> "[语音]"
            6 -> "[视频]"
            7 -> "[位置]"
            in 100..199 -> "[提醒]"
            else -> null
        }
        if (desc != null) {
            message.sdkMessage?.offlinePush?.desc = desc
        }
        return message
    }
}
