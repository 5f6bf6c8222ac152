/*
 * Turns user input into chat messages for one conversation, then stores and shows them, and for
 * media uploads the file before settling the message's status. Each send method builds its payload
 * from a MediaInfoBean or text and calls buildMessage, then dispatchMessage. dispatchMessage
 * enforces the guest limit, saves and displays the message, and starts uploadThenSend when the
 * payload needs uploading. In that stream, uploadMedia blocks on the OSS upload and copies the
 * returned url and metadata into the payload. MessageSendCallback then writes a success or fail
 * status back to ChatRepository and the view. Deletion and recent-history loading go to
 * ChatRepository and report through the view.
 */
package chat.presenter

import app.chat.ChatRepository
import app.chat.ResultCallback
import app.core.PrefKeys
import app.core.Logger
import app.core.Prefs
import app.core.RxTransformers
import app.core.ServerTime
import app.core.UserSession
import app.im.IMManager
import app.net.ApiCallback
import app.error.UploadException
import chat.view.ChatView
import io.reactivex.Observable
import java.util.UUID
import zone.gardazo.gardazo.chat.model.AudioData
import zone.gardazo.gardazo.chat.model.BaseData
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.chat.model.ChatMessageStatusEnum
import zone.gardazo.gardazo.chat.model.ImageData
import zone.gardazo.gardazo.chat.model.VideoData
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.entity.ResourcesBean
import zone.gardazo.gardazo.utils.oss.OssManager

class BaseSingleChatPresenter : ChatMediaPresenter<ChatView>() {

    private fun dispatchMessage(message: ChatMessageBean) {
        // The guest counter is read once here and written back below as sendCount + 1, so the
        // stored value is what this check sees on the next call; a missing key starts at 0.
        val sendCount = Prefs.getInt(PrefKeys.GUEST_SEND_CHAT_TIMES, 0)

        // A guest gets only three messages through: counts 0, 1 and 2 pass, and the fourth is
        // neither saved nor shown. For a signed-in user the counter never grows, so the limit
        // does not apply.
        if (UserSession.isGuest() && sendCount >= 3) {
            view.onGuestMessageLimitReached()
        } else {
            // Saving and showing come before any upload, so a media message appears at once with
            // the sending status given by its builder. MessageSendCallback later replaces it in
            // place.
            ChatRepository.instance.saveMessage(message)
            view.onMessageAdded(message)

            // A text message carries no data, so the safe call yields null and the comparison with
            // true fails. No upload starts, and the message keeps the success status that
            // buildMessage gives by default.
            if (message.data?.needUpload() == true) {
                //upload the resource and then send the message
                uploadThenSend(message)
            }

            // The counter grows only when the message was accepted; a rejected attempt leaves it
            // unchanged.
            if (UserSession.isGuest()) {
                Prefs.putInt(PrefKeys.GUEST_SEND_CHAT_TIMES, sendCount + 1)
            }
        }
    }

    /**
     * Fills a new ChatMessageBean with a random UUID, sender and receiver ids from IMManager, the
     * server time and the given type, content, data and status. Every send method passes the
     * result straight to dispatchMessage.
     */
    fun buildMessage(
        msgType: Int,
        msgContent: String? = null,
        msgData: BaseData? = null,
        msgStatus: ChatMessageStatusEnum = ChatMessageStatusEnum.success
    ): ChatMessageBean {
        val message = ChatMessageBean().apply {
            msg_uuid = UUID.randomUUID().toString()
            run {
                val self = IMManager.instance
                send_id = self.getUserId()
                recv_id = self.getImUserName()
            }

            create_time = ServerTime.currentTime()
            // order_time is set only when isSend is true on the freshly built bean; otherwise it
            // keeps the bean's default.
            if (this.isSend) {
                order_time = create_time
            }

            uid = IMManager.getUserId()

            //设置消息类型和发送状态
            status = msgStatus

            this.msg_type = msgType
            //设置消息内容和附加数据
            content = msgContent
            this.data = msgData
        }

        return message
    }

    private fun uploadThenSend(message: ChatMessageBean) {
        // The message is wrapped in a one-item stream so the outcome of the blocking upload
        // reaches MessageSendCallback: a normal emission calls onNext, and a thrown
        // UploadException or any other error calls onError.
        Observable.just(message)
            // a failed upload turns into an error of the stream
            .doOnNext {
                if (!uploadMedia(message.data)) throw UploadException()
            }
            .compose(RxTransformers.asyncTransform())
            .subscribe(MessageSendCallback(message, this))
    }

    /**
     * Writes the upload outcome onto the same message object, persists it and asks the view to
     * replace the shown copy, so the entry moves from sending to success or fail.
     */
    private class MessageSendCallback(
        private val message: ChatMessageBean,
        private val presenter: BaseSingleChatPresenter
    ) : ApiCallback<ChatMessageBean>(null, false) {

        override fun onError(e: Throwable?) {
            super.onError(e)

            // The status is changed before updateMessage so the stored row and the replaced view
            // item both carry fail.
            message.status = ChatMessageStatusEnum.fail
            ChatRepository.instance.updateMessage(message)
            presenter.view.onMessagesReplaced(listOf(message))
        }

        /**
         * The emitted value is ignored; the captured message is the one that gets updated.
         */
        override fun onNext(t: ChatMessageBean?) {
            message.status = ChatMessageStatusEnum.success
            ChatRepository.instance.updateMessage(message)
            presenter.view.onMessagesReplaced(listOf(message))
        }
    }

    /**
     * Returns true only after one of the three media branches has copied the upload result. Any
     * other BaseData subclass, and any exception during upload or copying, falls through to false,
     * which uploadThenSend turns into an UploadException.
     */
    private fun uploadMedia(baseData: BaseData): Boolean {
        Logger.d(TAG, "上传资源:" + baseData.toJson(false))
        try {
            if (baseData is ImageData) {
                // blockingFirst waits on the calling thread until the upload stream emits its
                // first item, or rethrows the stream's error into the catch below.
                val data =
                    OssManager.upload(baseData.mediaInfo)
                        .compose(
                            OssManager.singleTransformer(
                                ResourcesBean::class.java
                            )
                        )
                        .blockingFirst()
                baseData.url = data.data.url
                baseData.thumb = data.data.thumb
                // A zero from the server is skipped, so the local width, height and size taken
                // from the MediaInfoBean are kept; for example, a server width of 0 leaves a local
                // 1080 in place.
                if (data.data.width != 0) {
                    baseData.width = data.data.width
                }
                if (data.data.height != 0) {
                    baseData.height = data.data.height
                }
                if (data.data.size != 0L) {
                    baseData.size = data.data.size
                }
                return true

            } else if (baseData is AudioData) {
                val data =
                    OssManager.upload(baseData.mediaInfo)
                        .compose(
                            OssManager.singleTransformer(
                                ResourcesBean::class.java
                            )
                        )
                        .blockingFirst()
                baseData.url = data.data.url
                if (data.data.size != 0L) {
                    baseData.size = data.data.size
                }
                if (data.data.second != 0) {
                    // The server value is in whole seconds while duration is kept in milliseconds,
                    // so a second value of 7 becomes 7000.
                    baseData.duration = data.data.second * 1000L
                }
                return true

            } else if (baseData is VideoData) {
                val data =
                    OssManager.upload(baseData.mediaInfo)
                        .compose(
                            OssManager.singleTransformer(
                                ResourcesBean::class.java
                            )
                        )
                        .blockingFirst()

                baseData.url = data.data.url
                baseData.thumb = data.data.thumb

                if (data.data.width != 0) {
                    baseData.width = data.data.width
                }
                if (data.data.height != 0) {
                    baseData.height = data.data.height
                }
                if (data.data.size != 0L) {
                    baseData.size = data.data.size
                }
                if (data.data.second != 0) {
                    baseData.duration = data.data.second * 1000L
                }
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false

    }

    /**
     * Removes the message for the current user only. The view is updated only on success, and
     * through ?., so a callback that arrives while view is null changes nothing.
     */
    override fun deleteMessage(message: ChatMessageBean) {
        ChatRepository.instance.deleteMessageForSelf(
            message,
            object : ResultCallback<Unit> {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSuccess(data: Unit) {
                    view?.onMessagesRemoved(listOf(message))
                }
            })
    }

    /**
     * Same flow as deleteMessage, but the whole list goes to the repository in one call and is
     * removed from the view together.
     */
    override fun deleteMessages(messages: List<ChatMessageBean>) {
        ChatRepository.instance.deleteMessagesForSelf(
            messages,
            object : ResultCallback<Unit> {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSuccess(data: Unit) {
                    view?.onMessagesRemoved(messages)
                }
            })
    }

    override fun loadChatInfo() {
    }

    override fun resendMessage(message: ChatMessageBean) {
    }

    override fun revokeMessage(message: ChatMessageBean) {
    }

    override fun loadMessagesBefore(message: ChatMessageBean) {
    }

    override fun loadMessagesAfter(message: ChatMessageBean) {
    }

    override fun loadMessagesFrom(msgTime: Long) {
    }

    override fun loadRecentMessages() {
        // Passes 30 to the repository and hands the view a mutable copy of the result; errors are
        // only printed.
        ChatRepository.instance.loadRecentMessages(
            30,
            object : ResultCallback<List<ChatMessageBean>> {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSuccess(data: List<ChatMessageBean>) {
                    view?.run {
                        onRecentMessagesLoaded(data.toMutableList())
                    }
                }
            })
    }

    override fun sendImageMessage(mediaInfo: MediaInfoBean) {
        // The payload starts with the local size, dimensions and extension so it can be shown
        // before upload; uploadMedia later overwrites these with any non-zero server values.
        val data = ImageData().apply {
            this.mediaInfo = mediaInfo
            size = mediaInfo.size
            width = mediaInfo.width
            height = mediaInfo.height
            extension = mediaInfo.extension
        }

        // Built with status sending, so the view shows the message as in progress until
        // MessageSendCallback settles it.
        dispatchMessage(
            buildMessage(
                4,
                msgData = data,
                msgStatus = ChatMessageStatusEnum.sending
            )
        )
    }

    override fun sendVideoMessage(mediaInfo: MediaInfoBean) {
        val data = VideoData().apply {
            this.mediaInfo = mediaInfo
            size = mediaInfo.size
            duration = mediaInfo.duration
            width = mediaInfo.width
            height = mediaInfo.height
            duration = mediaInfo.duration
            extension = mediaInfo.extension
        }

        dispatchMessage(
            buildMessage(
                6,
                msgData = data,
                msgStatus = ChatMessageStatusEnum.sending
            )
        )
    }

    override fun sendTextMessage(text: String) {
        // Uses the default success status and no data, so no upload or callback follows.
        dispatchMessage(buildMessage(2, text))
    }

    override fun sendAudioMessage(mediaInfo: MediaInfoBean) {
        // The audio payload takes size, duration and extension locally; uploadMedia replaces size
        // and duration (converted from seconds) when the server returns non-zero values.
        val data = AudioData().apply {
            this.mediaInfo = mediaInfo
            size = mediaInfo.size
            duration = mediaInfo.duration
            extension = mediaInfo.extension
        }
        dispatchMessage(
            buildMessage(
                5,
                msgData = data,
                msgStatus = ChatMessageStatusEnum.sending
            )
        )
    }

    override fun sendEmojiMessage(resourcesBean: ResourcesBean) {

    }

    override fun sendReadReceipt() {
    }

    companion object {

        private const val TAG = "BaseSingleChatPresenter"

    }
}
