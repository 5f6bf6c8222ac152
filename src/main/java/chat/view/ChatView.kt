/*
 * Callbacks for the main chat: messages loaded from a time, older, newer or recent, single
 * additions, appends, replacements and removals, plus chat info, background, stickers, receipt
 * time and the guest message limit.
 */
package chat.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.chat.model.ChatLocalBackgroundBean
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.entity.ChatInfoEntity

interface ChatView : BaseView {

    fun onMessagesRemoved(messageList: List<ChatMessageBean>)

    /**
     * Both arguments are nullable, so a local background, a remote image, both or neither can
     * arrive.
     */
    fun onBackgroundLoaded(localBackground: ChatLocalBackgroundBean?, backgroundImage: ChatInfoEntity.SecretChatBackground?)

    fun onChatInfoLoaded()

    fun onEmojiListLoaded(emojiList: List<ChatInfoEntity.SecretChatStickers>)

    /**
     * The load callbacks take a MutableList, so an implementer may change the list it receives.
     */
    fun onMessagesFromTimeLoaded(messageList: MutableList<ChatMessageBean>)

    fun onMessageAdded(message: ChatMessageBean)

    fun onOlderMessagesLoaded(messageList: MutableList<ChatMessageBean>)

    /**
     * payload is optional and defaults to null; overrides inherit this default and cannot
     * redeclare it.
     */
    fun onMessagesReplaced(messageList: List<ChatMessageBean>,payload:Int? = null)

    fun onNewerMessagesLoaded(messageList: MutableList<ChatMessageBean>)

    fun onMessagesAppended(messageList: List<ChatMessageBean>)

    /**
     * scrollToBottom defaults to true, so a caller that omits it asks for a scroll to the bottom.
     */
    fun onRecentMessagesLoaded(messageList: MutableList<ChatMessageBean>,scrollToBottom:Boolean = true)

    fun onReceiptTimeUpdated(receiptTime: Long)

    fun onGuestMessageLimitReached()

    fun onChatInfoLoadFailed()
}
