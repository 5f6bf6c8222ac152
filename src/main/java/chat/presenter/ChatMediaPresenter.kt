/*
 * Abstract chat presenter that routes a batch of picked media to the per-type send methods and
 * declares the loading, sending, deleting, revoking and read-receipt operations that concrete
 * presenters must supply. handleMediaList passes each item, in list order, to handleMediaInfo,
 * which picks the image or video sender by the item's type.
 */
package chat.presenter

import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.entity.ResourcesBean

abstract class ChatMediaPresenter<V : BaseView> : BasePresenter<V>() {
    // 处理媒体资源
    fun handleMediaList(mediaInfoList: List<MediaInfoBean>) {
        // An empty list sends nothing, and each item is handed to its sender before the next one
        // is looked at.
        mediaInfoList.forEach { mediaInfo ->
            handleMediaInfo(mediaInfo)
        }
    }
    
    fun handleMediaInfo(mediaInfo: MediaInfoBean) {
        // Only type 1 (image) and type 2 (video) are sent. Any other type is silently skipped.
        when (mediaInfo.type) {
            1 -> sendImageMessage(mediaInfo)
            2 -> sendVideoMessage(mediaInfo)
        }
    }
    
    abstract fun deleteMessage(message: ChatMessageBean)
    
    abstract fun deleteMessages(messages: List<ChatMessageBean>)
    
    abstract fun loadChatInfo()
    
    abstract fun loadMessagesBefore(message: ChatMessageBean)
    
    abstract fun loadMessagesAfter(message: ChatMessageBean)
    
    abstract fun loadRecentMessages()
    
    abstract fun loadMessagesFrom(msgTime: Long)
    
    abstract fun resendMessage(message: ChatMessageBean)
    
    abstract fun revokeMessage(message: ChatMessageBean)
    
    abstract fun sendAudioMessage(mediaInfo: MediaInfoBean)
    
    abstract fun sendEmojiMessage(resourcesBean: ResourcesBean)
    
    abstract fun sendImageMessage(mediaInfo: MediaInfoBean)
    
    abstract fun sendVideoMessage(mediaInfo: MediaInfoBean)

    abstract fun sendTextMessage(text: String)
    
    abstract fun sendReadReceipt()
}
