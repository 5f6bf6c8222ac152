/*
 * Receives new chat messages one at a time, and revoked messages in batches.
 */
package app.chat

import zone.gardazo.gardazo.chat.model.ChatMessageBean

interface ChatMessageListener {

    /**
     * 新消息
     */
    fun onMessage(message: ChatMessageBean)

    /**
     * 批量撤回消息
     */
    fun onRevoke(revokeMessageList: List<ChatMessageBean>)
}
