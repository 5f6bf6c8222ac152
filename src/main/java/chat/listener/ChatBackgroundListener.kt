package chat.listener

import zone.gardazo.gardazo.entity.ChatBackgroundListEntity

/**
 * Taps on a chat background in ChatBackgroundAdapter: the picture opens the preview, the price
 * unlocks it, "use" applies it.
 */
interface ChatBackgroundListener {
    fun onPreview(position: Int)

    fun onUnlock(chatBackground: ChatBackgroundListEntity.SecretChatBackgroundsEntity)

    fun onUse(chatBackground: ChatBackgroundListEntity.SecretChatBackgroundsEntity)
}
