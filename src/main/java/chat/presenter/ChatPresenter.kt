/*
 * Connects the chat screen to the messaging layer. User actions (send, resend, revoke, delete,
 * paged loads) go to the friend manager or the repository, and their asynchronous results come
 * back through the nullable view. Five listener fields are registered with the IM managers in
 * onCreate and removed in onDestroy, so the same instances must serve both calls. Every incoming
 * message or batch also runs checkBackupTip, whose callback keeps a per-user record in the local
 * database to decide when to insert a start tip.
 */
package chat.presenter

import androidx.lifecycle.Observer
import app.chat.Callback
import app.chat.ChatMessageListener
import app.chat.ChatRepository
import app.chat.ChatSettings
import app.chat.EmojiRepository
import app.chat.ResultCallback
import app.core.DateUtils
import app.core.SoundPlayer
import app.core.UserSession
import app.im.IMManager
import chat.view.ChatView
import org.litepal.LitePal
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.entity.ChatBackupTipConfig
import zone.gardazo.gardazo.entity.ChatInfoEntity
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.entity.ResourcesBean

class ChatPresenter : ChatMediaPresenter<ChatView>() {
    private val tag = javaClass.simpleName

    override fun onCreate() {
        super.onCreate()
        // These registrations must mirror the removals in onDestroy. receiptTime is observed with
        // observeForever, which is not bound to a lifecycle, so without removeObserver the
        // presenter stays referenced after it is destroyed.
        IMManager.run {
            friendManager.addReceiveObserver(messageAddedListener)
            friendManager.addListObserver(messageListListener)
            friendManager.addSendObserver(sendMessageListener)
            friendManager.addListener(revokeListener)
            groupManager.receiptTime.observeForever(timeObserver)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        IMManager.run {
            friendManager.removeReceiveObserver(messageAddedListener)
            friendManager.removeListObserver(messageListListener)
            friendManager.removeSendObserver(sendMessageListener)
            friendManager.removeListener(revokeListener)
            groupManager.receiptTime.removeObserver(timeObserver)
        }
    }

    /**
     * The view drops the message only on success. A failure leaves the list unchanged and only
     * prints the stack trace.
     */
    override fun deleteMessage(b: ChatMessageBean) {
        ChatRepository.deleteMessageForSelf(b, object : ResultCallback<Unit> {
            override fun onSuccess(data: Unit) {
                view?.onMessagesRemoved(listOf(b))
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

        })
    }

    override fun deleteMessages(b: List<ChatMessageBean>) {
        ChatRepository.deleteMessagesForSelf(b, object : ResultCallback<Unit> {
            override fun onSuccess(data: Unit) {
                view?.onMessagesRemoved(b)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

        })

    }

    /**
     * On success the background and sticker list are applied first, and onChatInfoLoaded is called
     * last, after both are set.
     */
    override fun loadChatInfo() {
        ChatSettings.fetchChatInfo(object : ResultCallback<ChatInfoEntity> {
            override fun onError(e: Throwable) {
                view?.onChatInfoLoadFailed()
            }

            override fun onSuccess(data: ChatInfoEntity) {
                view?.onBackgroundLoaded(data.localBackground, data.secret_chat_background)
                view?.onEmojiListLoaded(data.secret_chat_stickers)
                view?.onChatInfoLoaded()
            }
        })

    }

    override fun loadMessagesBefore(message: ChatMessageBean) {
        // Pages hold up to 30 messages, anchored on the given message. The result is copied into a
        // mutable list before it is handed to the view.
        ChatRepository.loadOlderThanMessage(message, false, 30, object : ResultCallback<List<ChatMessageBean>> {
            override fun onSuccess(data: List<ChatMessageBean>) {
                view?.onOlderMessagesLoaded(data.toMutableList())
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    override fun loadMessagesAfter(message: ChatMessageBean) {
        ChatRepository.loadNewerThanMessage(message, false, 30, object : ResultCallback<List<ChatMessageBean>> {
            override fun onSuccess(data: List<ChatMessageBean>) {
                view?.onNewerMessagesLoaded(data.toMutableList())
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    override fun loadRecentMessages() {
        ChatRepository.loadRecentMessages(30, object : ResultCallback<List<ChatMessageBean>> {
            override fun onSuccess(data: List<ChatMessageBean>) {
                view?.onRecentMessagesLoaded(data.toMutableList())
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }
        })
    }

    override fun loadMessagesFrom(msgTime: Long) {
        // This load is anchored on a timestamp rather than a message, and it passes true where the
        // message-anchored loads pass false.
        ChatRepository.loadNewerThan(msgTime, true, 30, object : ResultCallback<List<ChatMessageBean>> {

            override fun onSuccess(data: List<ChatMessageBean>) {
                view?.onMessagesFromTimeLoaded(data.toMutableList())
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    override fun resendMessage(message: ChatMessageBean) {
        // The coupleBlacklist flag picks retrying in place or sending a copy, the same switch
        // sendMessage uses.
        if (ChatSettings.coupleBlacklist) {
            IMManager.friendManager.retryMessage(message)
        } else {
            IMManager.friendManager.sendBeanCopy(message)
        }
        // The original message leaves the view straight away on either branch, without waiting for
        // any send result.
        view?.onMessagesRemoved(listOf(message))
    }

    override fun revokeMessage(message: ChatMessageBean) {
        // Only a revocable message opens the progress dialog. revokeListener closes it on both
        // outcomes: onMessage shows the failure hint and onRevoke replaces the revoked entries.
        if (message.isCanRevoke) {
            view?.showProgressDialog()
            IMManager.friendManager.revokeMessage(message.msg_id)
        } else {
            view?.showToast("仅能撤回2分钟内的消息哦～")
        }
    }

    /**
     * The listener fields are initialized during construction, so they already exist when onCreate
     * registers them.
     */
    private val messageAddedListener = Callback<ChatMessageBean> {
        view?.onMessageAdded(it)
        checkBackupTip()
    }
    private val messageListListener = Callback<List<ChatMessageBean>> {
        view?.onMessagesAppended(it)
        checkBackupTip()
    }

    /**
     * Send completions replace the matching entry in the view instead of appending a new one.
     */
    private val sendMessageListener = Callback<ChatMessageBean> { bean ->
        view?.onMessagesReplaced(listOf(bean), 1000)
    }

    private val revokeListener = object : ChatMessageListener {
        override fun onMessage(message: ChatMessageBean) {
            view?.showToast(context.getString(R.string.revoke_failed_hint))
            view?.dismissProgressDialog()
        }

        override fun onRevoke(revokeMessageList: List<ChatMessageBean>) {
            view?.onMessagesReplaced(revokeMessageList)
            view?.dismissProgressDialog()
        }
    }
    private val timeObserver = Observer<Long> { value ->
        view?.onReceiptTimeUpdated(value)
    }

    override fun sendAudioMessage(mediaInfo: MediaInfoBean) {
        // A null from the factory aborts silently. The sound plays whenever a message was created,
        // even if sendMessage only marked it failed.
        val bean = IMManager.friendManager.createAudioMessage(mediaInfo) ?: return
        sendMessage(bean)
        SoundPlayer.loadAndPlay("chat/voice_sending.mp3")
    }

    override fun sendEmojiMessage(resourcesBean: ResourcesBean) {
        // The hot flag records whether the sticker URL is among the repository's hot stickers.
        val hot = EmojiRepository.containsHotStickerUrl(resourcesBean.url)
        val bean = IMManager.friendManager.createEmojiMessage(resourcesBean, hot) ?: return
        sendMessage(bean)
    }

    override fun sendImageMessage(mediaInfo: MediaInfoBean) {
        val bean = IMManager.friendManager.createImageMessage(mediaInfo) ?: return
        sendMessage(bean)
    }

    override fun sendReadReceipt() {
        // The receipt is built later, in LatestMessageCallback, once the last received message has
        // been fetched.
        ChatRepository.getLastReceive(LatestMessageCallback())
    }

    override fun sendTextMessage(text: String) {
        val bean = IMManager.friendManager.createTextMessage(text) ?: return
        sendMessage(bean)
    }

    override fun sendVideoMessage(mediaInfo: MediaInfoBean) {
        val bean = IMManager.friendManager.createVideoMessage(mediaInfo) ?: return
        sendMessage(bean)
    }

    // Non-VIP users may be shown a backup tip after chatting on consecutive days.
    fun checkBackupTip() {
        // VIP users skip the check entirely. For others, BackupTipCallback acts only when the
        // repository reports true.
        if (UserSession.isVip()) return
        ChatRepository.hasSentAndReceivedToday(BackupTipCallback())
    }

    fun sendMessage(message: ChatMessageBean) {
        // While coupleBlacklist is set, messages are marked failed locally and never sent.
        if (ChatSettings.coupleBlacklist) {
            IMManager.friendManager.markFailed(message)
        } else {
            IMManager.friendManager.sendMessage2(message)
        }
    }

    /**
     * This nested class has no access to the presenter or its view, so it works only through the
     * managers and the repository.
     */
    class LatestMessageCallback : ResultCallback<ChatMessageBean?> {
        override fun onSuccess(data: ChatMessageBean?) {
            if (data == null) return
            // The receipt carries send_time, while the last-read marker is stored by order_time.
            // The receipt goes straight to sendMessage2, so the coupleBlacklist check in
            // sendMessage does not apply.
            val bean = IMManager.friendManager.createReceiptMessage(data.send_time) ?: return
            IMManager.friendManager.sendMessage2(bean)
            ChatRepository.updateLastRead(data.order_time)
            IMManager.groupManager.refreshUnreadCount()
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }
    }

    class BackupTipCallback : ResultCallback<Boolean> {
        override fun onSuccess(data: Boolean) {
            if (!data) return
            // One record per user is looked up by the user id as a string. When none exists, the
            // else branch creates one with duration 1.
            val item = LitePal.where("uid=?", "${UserSession.getUserId()}")
                .findFirst(ChatBackupTipConfig::class.java)
            if (item != null) {
                // Once three tips have been shown, the method returns before any update, so the
                // record is never touched again.
                if (item.count >= 3) return
                val calendar = DateUtils.adjustCalendar(DateUtils.fromMillis((item.updateTime)), 3)
                // Integer division truncates to whole days. For example, 36 hours gives 1, and an
                // adjusted time later than today gives 0 or a negative value.
                val diff = (DateUtils.todayCalendar().timeInMillis - calendar.timeInMillis) / (1000 * 60 * 60 * 24)
                if (diff == 0L) {
                    return
                } else if (diff == 1L) {
                    if (item.duration >= 4) {
                        item.updateTime = System.currentTimeMillis()
                        item.duration = 0
                        item.count += 1
                        val tip = IMManager.friendManager.createStartTip()
                        IMManager.friendManager.saveAndNotify(tip)
                    } else {
                        item.updateTime = System.currentTimeMillis()
                        item.duration += 1
                    }
                } else {
                    // Any other diff, negative values included, restarts the streak at 1.
                    item.updateTime = System.currentTimeMillis()
                    item.duration = 1
                }
                // A diff of 0 returns before this line, so that path neither saves nor changes
                // updateTime.
                item.save()
            } else {
                val config = ChatBackupTipConfig().apply {
                    uid = "${UserSession.getUserId()}"
                    updateTime = System.currentTimeMillis()
                    duration = 1
                }
                config.save()
            }
        }

        override fun onError(e: Throwable) {
        }

    }
}
