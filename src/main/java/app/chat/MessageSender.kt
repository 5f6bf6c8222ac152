/*
 * Moves chat messages between local ChatRepository rows (ChatMessageBean) and the OpenIM SDK, in
 * both directions. To send, a create* factory builds a bean around a new SDK custom message.
 * sendMessage2 queues it on one of two single-thread executors, and doSend runs the interceptors,
 * uploads media, writes the bean as JSON into the SDK message and blocks until the SDK answers.
 * Each status change goes through updateStatus, which saves it and notifies observers. For
 * incoming messages, any SDK new-message event calls fetchHistory, which checks pending local
 * messages against the SDK and then replays history through onMessageReceived; handled SDK
 * messages are then deleted, so each fetch sees only what is left. The observer lists, the
 * interceptors and the isSyncing flag are shared state, and init must run first so the listener
 * and interceptors are in place.
 */
package app.chat

import android.os.Handler
import android.os.Looper
import app.core.Logger
import app.core.PrefKeys
import app.core.Prefs
import app.core.ServerTime
import app.chat.handler.CustomMessageHandler
import app.chat.handler.TextMessageHandler
import app.im.IMManager
import app.im.MessageConverter2
import app.ui.view.AdConfig
import app.error.UploadException
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.openim.android.sdk.OpenIMClient
import io.openim.android.sdk.listener.OnAdvanceMsgListener
import io.openim.android.sdk.listener.OnBase
import io.openim.android.sdk.listener.OnMsgSendCallback
import io.openim.android.sdk.models.AdvancedMessage
import io.openim.android.sdk.models.CustomElem
import io.openim.android.sdk.models.Message
import io.openim.android.sdk.models.OfflinePushInfo
import io.openim.android.sdk.models.SearchParams
import io.openim.android.sdk.models.SearchResult
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import zone.gardazo.gardazo.chat.model.AudioData
import zone.gardazo.gardazo.chat.model.BacklogRemindData
import zone.gardazo.gardazo.chat.model.BaseData
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.chat.model.ChatMessageStatusEnum
import zone.gardazo.gardazo.chat.model.EmojiData
import zone.gardazo.gardazo.chat.model.ImageData
import zone.gardazo.gardazo.chat.model.ReceiptData
import zone.gardazo.gardazo.chat.model.RevokeData
import zone.gardazo.gardazo.chat.model.TargetRemindData
import zone.gardazo.gardazo.chat.model.VideoData
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.entity.ResourcesBean
import zone.gardazo.gardazo.utils.oss.OssManager

object MessageSender {
    @JvmField
    val shared = this


    val TAG = MessageSender::class.java.simpleName

    /**
     * Messages with no data, or with data that needs no upload, go out one at a time in submission
     * order; lazy, so the thread is created on the first send.
     */
    private val sendExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    /**
     * Messages whose data needs an upload get their own single thread, so a slow upload does not
     * hold up text. Order is kept within each queue but not between the two queues.
     */
    private val uploadExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    /**
     * Get a bean when sendMessage2 queues a type 2..999 message, and whenever saveAndNotify stores
     * one; called on the caller's thread.
     */
    private val sendObservers = arrayListOf<Callback<ChatMessageBean>>()

    /**
     * Get each batch of newly saved incoming messages, with the matched auto reply added after the
     * incoming message.
     */
    private val listObservers = arrayListOf<Callback<List<ChatMessageBean>>>()

    /**
     * Get a bean after an existing row changes: an own message replayed from history, or a status
     * change in updateStatus, which is posted to the main thread.
     */
    private val receiveObservers = arrayListOf<Callback<ChatMessageBean>>()

    /**
     * Get onRevoke with the rows a revoke changed, and onMessage when sending a revoke message
     * fails.
     */
    private val listeners = arrayListOf<ChatMessageListener>()


    /**
     * Get messages of type 1000 and above, the range createReceiptMessage uses; these are never
     * stored in ChatRepository.
     */
    private val receiptObservers = arrayListOf<Callback<List<ChatMessageBean>>>()

    fun addReceiveObserver(observer: Callback<ChatMessageBean>) {
        receiveObservers.add(observer)
    }

    fun addListObserver(observer: Callback<List<ChatMessageBean>>) {
        listObservers.add(observer)
    }

    fun addListener(observer: ChatMessageListener) {
        listeners.add(observer)
    }

    fun addSendObserver(observer: Callback<ChatMessageBean>) {
        sendObservers.add(observer)
    }

    fun addReceiptObserver(observer: Callback<List<ChatMessageBean>>) {
        receiptObservers.add(observer)
    }

    fun removeReceiveObserver(observer: Callback<ChatMessageBean>) {
        receiveObservers.remove(observer)
    }

    fun removeListObserver(observer: Callback<List<ChatMessageBean>>) {
        listObservers.remove(observer)
    }

    fun removeSendObserver(observer: Callback<ChatMessageBean>) {
        sendObservers.remove(observer)
    }

    fun removeListener(observer: ChatMessageListener) {
        listeners.remove(observer)
    }

    /**
     * Routes one message fetched from SDK history. A message that MessageConverter2 cannot convert
     * is deleted from the local store and the server, so it does not come back on the next fetch.
     * Own messages (isSend) overwrite their local row. Messages from the other side are saved,
     * applied as a revoke, or passed on as receipts, and after that the SDK copy is deleted.
     */
    private fun onMessageReceived(sdkMessage: Message) {
        val chatMessage = MessageConverter2.toChatMessage(sdkMessage) ?: run {
            MessageSender.deleteMessage(sdkMessage.clientMsgID)
            return
        }
        if (chatMessage.isSend) {
            // Only types 2 to 999 are merged into the local row; any other own message is just
            // deleted when its SDK status is 2, 3 or 4.
            if (2 <= chatMessage.msg_type && chatMessage.msg_type < 1000) {
                // If a row with this msg_uuid exists and is not revoked, its id is copied so
                // updateMessage replaces that row instead of adding one. A missing or revoked row
                // leaves local data unchanged.
                ChatRepository.loadByUuid(chatMessage.msg_uuid, object : ResultCallback<ChatMessageBean?> {
                    override fun onSuccess(data: ChatMessageBean?) {
                        if (data != null && !data.is_revoke) {
                            // 非撤回消息，覆盖旧消息
                            chatMessage.id = data.id
                            ChatRepository.updateMessage(chatMessage)
                            receiveObservers.forEach { it.accept(chatMessage) }
                        }
                        // Only SDK statuses 2, 3 and 4 lead to deletion. Other statuses, such as
                        // 1, which resendPendingMessages treats as sending, stay in the SDK
                        // history and are seen again on a later fetch.
                        if (listOf(2, 3, 4).contains(sdkMessage.status)) {
                            deleteMessage(sdkMessage.clientMsgID)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
            } else {
                if (listOf(2, 3, 4).contains(sdkMessage.status)) {
                    deleteMessage(sdkMessage.clientMsgID)
                }
            }
        } else {
            // Type 1 is the type createRevokeMessage builds; ChatRepository.revokeMessages applies
            // it to local rows and listeners get the rows it returns.
            if (chatMessage.msg_type == 1) {
                ChatRepository.revokeMessages(listOf(chatMessage), object : ResultCallback<List<ChatMessageBean>> {
                    override fun onSuccess(data: List<ChatMessageBean>) {
                        listeners.forEach { it.onRevoke(data) }
                        // Deletion is keyed by the converted bean's msg_uuid and happens only on
                        // success; onError leaves the message in history, so it is handled again
                        // on a later fetch.
                        deleteMessage(chatMessage.msg_uuid)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
            } else if (2 <= chatMessage.msg_type && chatMessage.msg_type < 1000) {
                // Observers are told only when saveMessage reports true, but the SDK copy is
                // deleted whenever the callback succeeds.
                ChatRepository.saveMessage(chatMessage, object : ResultCallback<Boolean> {
                    override fun onSuccess(data: Boolean) {
                        if (data) {
                            // A match adds a local warning that is saved too and delivered in the
                            // same list, for example [incoming, warning].
                            val reply = matchAutoReply(chatMessage)
                            if (reply != null) {
                                ChatRepository.saveMessage(reply)
                            }
                            listObservers.forEach {
                                if (reply != null) {
                                    it.accept(listOf(chatMessage, reply))
                                } else {
                                    it.accept(listOf(chatMessage))
                                }
                            }
                        }
                        deleteMessage(chatMessage.msg_uuid)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
            } else if (chatMessage.msg_type >= 1000) {
                // Each receipt goes out as a one-element list and is then deleted from the SDK
                // without being saved locally.
                receiptObservers.forEach { it.accept(listOf(chatMessage)) }
                deleteMessage(chatMessage.msg_uuid)
            }
        }
    }

    /**
     * A new main-looper Handler is made on each call and the action is posted, so it runs later
     * even when the caller is already on the main thread.
     */
    private fun runOnMainThread(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post {
            action.invoke()
        }
    }

    /**
     * Set once a pending-message check has loaded its rows and cleared in both findMessageList
     * callbacks, so overlapping fetches start only one check.
     */
    private var isSyncing: Boolean = false

    /**
     * Does nothing without a token. The token is passed to the history query with no start message
     * and a count of 1000. The pending-message check starts first but runs asynchronously, so it
     * is not waited for before history is replayed.
     */
    fun fetchHistory() {
        val token = IMManager.getToken() ?: return
        resendPendingMessages()
        OpenIMClient.getInstance().messageManager.getAdvancedHistoryMessageListReverse(object : OnBase<AdvancedMessage> {
            override fun onError(code: Int, error: String) {
                super.onError(code, error)
                Logger.i(TAG, "getAdvancedHistoryMessageListReverse Fail:$error")
            }

            override fun onSuccess(data: AdvancedMessage) {
                super.onSuccess(data)
                Logger.i(TAG, "getAdvancedHistoryMessageListReverse Success, length:" + data.messageList.size)
                // onMessageReceived deletes the messages it handles, so the next fetch returns
                // only those left unhandled.
                data.messageList.forEach {
                    onMessageReceived(it)
                }
            }
        }, token, null, 1000)
    }

    /**
     * Reconciles local rows still idle, uploading or sending against their SDK copies; nothing is
     * resent here, only statuses are corrected.
     */
    private fun resendPendingMessages() {
        // This early check skips the database query; it is repeated in the callback because two
        // calls can both pass here before either sets the flag.
        if (isSyncing) {
            return
        }
        val statusList = listOf(ChatMessageStatusEnum.idle.value, ChatMessageStatusEnum.uploading.value, ChatMessageStatusEnum.sending.value)
        ChatRepository.loadByStatus(statusList, object : ResultCallback<List<ChatMessageBean>> {
            override fun onSuccess(data: List<ChatMessageBean>) {
                if (isSyncing) return
                isSyncing = true
                val params = SearchParams()
                // The search uses the token as its conversation ID and looks up the pending rows
                // by their msg_uuid, which createMessage makes equal to the SDK clientMsgID.
                params.conversationID = IMManager.getToken()
                params.clientMsgIDList = data.map { it.msg_uuid }
                OpenIMClient.getInstance()
                    .messageManager.findMessageList(object : OnBase<SearchResult> {
                        override fun onError(code: Int, error: String) {
                            super.onError(code, error)
                            Logger.e(TAG, "findMessageError:$code,$error")
                            isSyncing = false
                        }

                        override fun onSuccess(searchResult: SearchResult?) {
                            super.onSuccess(searchResult)
                            // Only the first result item is read, since the search covers a single
                            // conversation.
                            if (searchResult?.findResultItems?.firstOrNull()?.messageList != null) {
                                searchResult.findResultItems.firstOrNull()?.messageList?.forEach { message ->
                                    val localList = data.filter { it.msg_uuid == message.clientMsgID }
                                    localList.forEach { chatMessage ->
                                        when (message.status) {
                                            2 -> {
                                                chatMessage.status = ChatMessageStatusEnum.success
                                            }

                                            3 -> {
                                                chatMessage.status = ChatMessageStatusEnum.fail
                                            }

                                            1 -> {
                                                chatMessage.status = ChatMessageStatusEnum.sending
                                            }
                                        }
                                    }
                                }
                            }
                            // Pending rows that the search did not return are marked fail. For
                            // example, with three pending rows and one found with status 2, the
                            // result is one success and two fails; a null result makes all of them
                            // fail.
                            val filter = data.filter { item ->
                                searchResult?.findResultItems?.firstOrNull()?.messageList?.any { it.clientMsgID == item.msg_uuid } != true
                            }
                            filter.forEach {
                                it.status = ChatMessageStatusEnum.fail
                            }
                            // Every loaded row is written back in one batch, changed or not, and
                            // only then is the flag cleared.
                            ChatRepository.updateMessages(data)
                            isSyncing = false
                        }

                    }, listOf(params))

            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }
        })
    }

    /**
     * Each call adds both interceptors again, so calling it twice makes every send run each of
     * them twice. CustomMessageHandler runs before TextMessageHandler.
     */
    fun init() {
        OpenIMClient.getInstance().messageManager.setAdvancedMsgListener(advancedMsgListener)

        interceptors.add(CustomMessageHandler())
        interceptors.add(TextMessageHandler())
    }

    /**
     * The message payloads in these callbacks are ignored; each event triggers a full
     * fetchHistory, so new messages reach onMessageReceived only through history.
     */
    private val advancedMsgListener: OnAdvanceMsgListener = object : OnAdvanceMsgListener {
        override fun onRecvNewMessage(message: Message) {
            fetchHistory()
        }

        override fun onRecvOfflineNewMessage(messageList: MutableList<Message?>) {
            fetchHistory()
        }
    }

    private fun chooseExecutor(chatMessage: ChatMessageBean): ExecutorService {
        // Null data counts as no upload, so such messages use sendExecutor.
        return if (chatMessage.data?.needUpload() == true) {
            uploadExecutor
        } else {
            sendExecutor
        }
    }

    /**
     * Run in insertion order on every outgoing message in doSend, before any upload; only init
     * adds to this list.
     */
    private val interceptors = arrayListOf<MessageProcessor>()

    /**
     * Returns null when the SDK cannot create a custom message. The bean keeps the SDK message so
     * doSend can fill its payload later, and msg_uuid equals its clientMsgID, which links the
     * local row to the SDK record for the pending-message check and for deletion. order_time is
     * set only for sent messages; every new message starts idle and carries an empty
     * OfflinePushInfo that sendViaClient passes on.
     */
    fun createMessage(msgType: Int, msgContent: String? = null, msgData: BaseData? = null): ChatMessageBean? {
        val fromMessage = createSdkMessage() ?: return null
        val chatMessage = ChatMessageBean(fromMessage)
        chatMessage.msg_uuid = fromMessage.clientMsgID
        chatMessage.send_id = fromMessage.sendID
        chatMessage.recv_id = fromMessage.recvID
        chatMessage.create_time = ServerTime.currentTime()
        if (chatMessage.isSend) {
            chatMessage.order_time = chatMessage.create_time
        }
        chatMessage.uid = IMManager.getUserId()
        chatMessage.status = ChatMessageStatusEnum.idle

        chatMessage.msg_type = msgType
        chatMessage.content = msgContent
        chatMessage.data = msgData

        val offlinePushInfo = OfflinePushInfo()
        fromMessage.offlinePush = offlinePushInfo

        return chatMessage
    }

    private fun createSdkMessage(): Message? {
        // The custom message is created with no payload; doSend sets its CustomElem after any
        // upload. The sender is the current user and the receiver is IMManager.getImUserName().
        return OpenIMClient.getInstance().messageManager.createCustomMessage(null, null, null)?.apply {
            sendID = IMManager.getUserId() ?: ""
            recvID = IMManager.getImUserName() ?: ""
        }
    }

    /**
     * Builds a local-only tip of type 201 with a random UUID and no SDK message, already marked
     * success, so it is never sent. Its three time fields come from separate ServerTime calls and
     * may differ slightly.
     */
    fun createStartTip(): ChatMessageBean {
        val chatMessage = ChatMessageBean()
        chatMessage.msg_uuid = UUID.randomUUID().toString()
        chatMessage.uid = IMManager.getUserId()
        chatMessage.msg_type = 201
        chatMessage.send_id = IMManager.getUserId()
        chatMessage.recv_id = IMManager.getImUserName()
        chatMessage.create_time = ServerTime.currentTime()
        chatMessage.order_time = ServerTime.currentTime()
        chatMessage.send_time = ServerTime.currentTime()
        chatMessage.status = ChatMessageStatusEnum.success
        return chatMessage
    }

    /**
     * Same as createStartTip but with type 202; markFailed and retryMessage add it after a failed
     * message.
     */
    fun createEndTip(): ChatMessageBean {
        val chatMessage = ChatMessageBean()
        chatMessage.msg_uuid = UUID.randomUUID().toString()
        chatMessage.uid = IMManager.getUserId()
        chatMessage.msg_type = 202
        chatMessage.send_id = IMManager.getUserId()
        chatMessage.recv_id = IMManager.getImUserName()
        chatMessage.create_time = ServerTime.currentTime()
        chatMessage.order_time = ServerTime.currentTime()
        chatMessage.send_time = ServerTime.currentTime()
        chatMessage.status = ChatMessageStatusEnum.success
        return chatMessage
    }

    /**
     * Type 5; the media info is kept so uploadMedia can upload the file and fill in the URL.
     */
    fun createAudioMessage(mediaInfo: MediaInfoBean): ChatMessageBean? {
        val audioData = AudioData()
        audioData.setMediaInfo(mediaInfo)
        audioData.size = mediaInfo.size
        audioData.duration = mediaInfo.duration
        audioData.extension = mediaInfo.extension
        return createMessage(5, msgData = audioData)
    }

    /**
     * Type 6; width, height and duration start from the local file, and uploadMedia replaces them
     * with non-zero server values.
     */
    fun createVideoMessage(mediaInfo: MediaInfoBean): ChatMessageBean? {
        val videoData = VideoData()
        videoData.setMediaInfo(mediaInfo)
        videoData.size = mediaInfo.size
        videoData.duration = mediaInfo.duration
        videoData.width = mediaInfo.width
        videoData.height = mediaInfo.height
        videoData.duration = mediaInfo.duration
        videoData.extension = mediaInfo.extension
        return createMessage(6, msgData = videoData)
    }

    /**
     * Type 3. All fields come from an existing resource that already has a URL, and uploadMedia
     * handles no EmojiData.
     */
    fun createEmojiMessage(resourcesBean: ResourcesBean, hideBorder: Boolean): ChatMessageBean? {
        val emojiData = EmojiData()
        emojiData.width = resourcesBean.width
        emojiData.height = resourcesBean.height
        emojiData.url = resourcesBean.url
        emojiData.thumb = resourcesBean.thumb
        emojiData.isHide_border = hideBorder

        return createMessage(3, msgData = emojiData)
    }

    fun createImageMessage(mediaInfo: MediaInfoBean): ChatMessageBean? {
        val imageData = ImageData()
        imageData.setMediaInfo(mediaInfo)
        imageData.size = mediaInfo.size
        imageData.width = mediaInfo.width
        imageData.height = mediaInfo.height
        imageData.extension = mediaInfo.extension

        return createMessage(4, msgData = imageData)
    }

    /**
     * Type 1000: sendMessage2 neither stores it nor notifies observers about it, and on the
     * receiving side it goes to receiptObservers.
     */
    fun createReceiptMessage(receiptTime: Long): ChatMessageBean? {
        val receiptData = ReceiptData()
        receiptData.receipt_time = receiptTime

        return createMessage(1000, msgData = receiptData)
    }

    /**
     * Type 1: it is not stored; updateStatus applies the revoke locally once the send succeeds.
     */
    fun createRevokeMessage(msgId: String): ChatMessageBean? {
        val revokeData = RevokeData()
        revokeData.target_msg_id = msgId

        return createMessage(1, msgData = revokeData)
    }

    /**
     * Returns a local type 200 warning when the content contains any of AdConfig.chatRiskWords, at
     * most three times in total, because the counter is kept in Prefs. For example, a stored count
     * of 2 gives a warning and saves 3, and the next match returns null. A null word list or null
     * content also gives null.
     */
    private fun matchAutoReply(chatMessageBean: ChatMessageBean): ChatMessageBean? {
        // 自动回复屏蔽词
        var showTimes = Prefs.getInt(PrefKeys.SHOW_CHAT_RISK_WARNING_TIMES, 0)
        if (AdConfig.chatRiskWords?.any { chatMessageBean.content?.contains(it) == true } == true && showTimes < 3) {
            Prefs.putInt(PrefKeys.SHOW_CHAT_RISK_WARNING_TIMES, ++showTimes)
            val chatMessage = ChatMessageBean()
            chatMessage.msg_uuid = UUID.randomUUID().toString()
            chatMessage.uid = IMManager.getUserId()
            chatMessage.msg_type = 200
            // Copies the incoming message's sender and receiver, so the warning shows in the same
            // conversation.
            chatMessage.send_id = chatMessageBean.send_id
            chatMessage.recv_id = chatMessageBean.recv_id
            chatMessage.create_time = ServerTime.currentTime()
            chatMessage.order_time = ServerTime.currentTime()
            chatMessage.send_time = ServerTime.currentTime()
            chatMessage.status = ChatMessageStatusEnum.success
            return chatMessage
        }
        return null
    }

    fun createGoalReminder(title: String, targetId: Int): ChatMessageBean? {
        // The type number is passed both to the data and to createMessage; the goal, check-in and
        // backlog factories below differ only in type (100, 102, 105, 101) and fixed text.
        val data = TargetRemindData(100)
        data.target_id = targetId
        data.title = title
        data.content = "亲爱的，让我们成为更好的自己，一起加油吧～"
        return createMessage(100, msgData = data)
    }

    fun createBacklogRemind(title: String, calendarTime: Long): ChatMessageBean? {
        val data = BacklogRemindData(102)
        data.calendar_time = calendarTime
        data.title = title
        data.content = "亲爱的，我给你设置了待办，记录按时处理哦～"
        return createMessage(102, msgData = data)
    }

    fun createCheckInJoin(title: String, targetId: Int): ChatMessageBean? {
        val data = TargetRemindData(105)
        data.target_id = targetId
        data.title = title
        data.content = "亲爱的，我也加入打卡啦，要一起好好加油哟～"
        return createMessage(105, msgData = data)
    }

    fun createCheckInForget(title: String, targetId: Int): ChatMessageBean? {
        val data = TargetRemindData(101)
        data.target_id = targetId
        data.title = title
        data.content = "亲爱的，忘记打卡是要接受小拳拳的惩罚哦～"
        return createMessage(101, msgData = data)
    }

    /**
     * Type 2 keeps the text in content with no data, so it always goes through sendExecutor.
     */
    fun createTextMessage(text: String): ChatMessageBean? {
        return createMessage(2, text)
    }

    /**
     * Nothing is sent: the message is saved as failed and followed by an end tip, and send
     * observers get both.
     */
    fun markFailed(chatMessage: ChatMessageBean) {
        chatMessage.status = ChatMessageStatusEnum.fail
        saveAndNotify(chatMessage)
        saveAndNotify(createEndTip())
    }

    /**
     * Observers are told on the caller's thread right after the save is requested, without waiting
     * for its result.
     */
    fun saveAndNotify(chatMessage: ChatMessageBean) {
        ChatRepository.saveMessage(chatMessage)
        sendObservers.forEach { it.accept(chatMessage) }
    }

    /**
     * Returns at once and the work runs on an executor. Observers see the message before its
     * status is reset to idle and before it is inserted. Types outside 2..999, such as revokes and
     * receipts, are sent but neither shown nor stored.
     */
    fun sendMessage2(chatMessage: ChatMessageBean) {
        if (2 <= chatMessage.msg_type && chatMessage.msg_type < 1000) {
            sendObservers.forEach { it.accept(chatMessage) }
        }
        Logger.i(TAG, "发送消息:$chatMessage")
        chatMessage.status = ChatMessageStatusEnum.idle
        if (2 <= chatMessage.msg_type && chatMessage.msg_type < 1000) {
            ChatRepository.insertMessage(chatMessage)
        }
        chooseExecutor(chatMessage).submit {
            doSend(chatMessage)
        }
    }

    /**
     * Runs on an executor thread. The status goes idle, then uploading (only when data needs an
     * upload), then sending, then success, each step through updateStatus. A failed upload ends in
     * uploadFail; any other exception, including one from an interceptor or a rejected send, ends
     * in fail.
     */
    private fun doSend(chatMessage: ChatMessageBean) {
        try {
            interceptors.forEach { it.process(chatMessage) }
            val data = chatMessage.data
            if (data?.needUpload() == true) {
                updateStatus(chatMessage, ChatMessageStatusEnum.uploading)
                val success = uploadMedia(data)
                if (!success) {
                    throw UploadException()
                }
            }
            updateStatus(chatMessage, ChatMessageStatusEnum.sending)
            val sdkMessage = chatMessage.sdkMessage
            // The bean is serialized only after the upload, so the JSON carries the server URLs
            // and sizes.
            val customElem = CustomElem()
            customElem.data = chatMessage.toJson(true)
            sdkMessage.customElem = customElem

            // Blocks this executor's thread until the SDK answers, so the next message in the same
            // queue waits.
            val result = this.sendBlocking(chatMessage)
            if (result.code == 0) {
                Logger.i(TAG, "消息发送成功：$chatMessage")
                updateStatus(chatMessage, ChatMessageStatusEnum.success)
            } else {
                Logger.e(TAG, "消息发送失败：$chatMessage")
                // sendViaClient always sets an exception when it reports a non-zero code, so the
                // !! holds.
                throw result.exception!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is UploadException) {
                updateStatus(chatMessage, ChatMessageStatusEnum.uploadFail)
            } else {
                updateStatus(chatMessage, ChatMessageStatusEnum.fail)
            }
        }
    }


    /**
     * Turns the SDK callback into a blocking call: blockingFirst waits until sendViaClient emits a
     * result.
     */
    private fun sendBlocking(chatMessage: ChatMessageBean): SendResult = Observable.create<SendResult> {
        sendViaClient(chatMessage, it)
    }.blockingFirst()

    private fun sendViaClient(chatMessage: ChatMessageBean, emitter: ObservableEmitter<SendResult>) {
        OpenIMClient.getInstance().messageManager.sendMessage(object : OnMsgSendCallback {
            override fun onSuccess(message: Message) {
                // The server message ID and send time are copied before emitting, so
                // updateStatus(success) saves them with the row.
                chatMessage.msg_id = message.serverMsgID
                chatMessage.send_time = message.sendTime
                emitter.onNext(SendResult(0, null))
                emitter.onComplete()
            }

            override fun onError(code: Int, msg: String) {
                emitter.onNext(SendResult(code, SendException(msg)))
                emitter.onComplete()
            }

            override fun onProgress(progress: Long) {
            }

        }, chatMessage.sdkMessage, chatMessage.sdkMessage.recvID, null, chatMessage.sdkMessage.offlinePush)
    }

    private fun deleteFromServer(chatMessage: ChatMessageBean) {
        OpenIMClient.getInstance().messageManager.deleteMessageFromLocalAndSvr(IMManager.getToken(), chatMessage.msg_uuid, null)
    }


    /**
     * Sets the status, then saves and notifies by type. Revoke messages (type 1) are never saved:
     * on success the revoke is applied locally and listeners are told, on fail listeners get
     * onMessage on the main thread, and other states do nothing. Other types below 1000 have their
     * row updated, and then receiveObservers run on the main thread. Types of 1000 and above are
     * not saved.
     */
    private fun updateStatus(chatMessage: ChatMessageBean, status: ChatMessageStatusEnum) {
        chatMessage.status = status
        if (chatMessage.msg_type == 1) {
            // 内部消息，修改状态，并发送广播
            if (status == ChatMessageStatusEnum.success) {
                ChatRepository.revokeMessages(listOf(chatMessage), object : ResultCallback<List<ChatMessageBean>> {
                    override fun onSuccess(data: List<ChatMessageBean>) {
                        // Unlike the fail branch, this runs in the repository callback without
                        // being posted to the main thread.
                        listeners.forEach { it.onRevoke(data) }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
            } else if (status == ChatMessageStatusEnum.fail) {
                runOnMainThread {
                    listeners.forEach { it.onMessage(chatMessage) }
                }
            }
        } else if (chatMessage.msg_type < 1000) {
            ChatRepository.updateMessage(chatMessage, object : ResultCallback<Unit> {
                override fun onSuccess(data: Unit) {
                    runOnMainThread {
                        receiveObservers.forEach {
                            it.accept(chatMessage)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

            })
        }

        if (status == ChatMessageStatusEnum.success) {
            // 延迟删除服务端消息
            Handler(Looper.getMainLooper()).postDelayed({
                deleteFromServer(chatMessage)
            }, 2000)
        }
    }

    /**
     * Uploads the file for ImageData, AudioData or VideoData and blocks until the upload finishes.
     * Any other data type, or any exception such as a failed cast, returns false, which doSend
     * turns into uploadFail. Server values replace local ones only when non-zero, and the server's
     * seconds are converted to milliseconds, for example 12 becomes 12000.
     */
    private fun uploadMedia(data: BaseData): Boolean {
        Logger.i(TAG, "上传资源:${data.toJson(false)}")
        try {
            if (data is ImageData) {
                val info = data.getMediaInfo()
                val baseEntity = OssManager.uploadWithCallback(info)
                    .compose(OssManager.singleTransformer(ResourcesBean::class.java))
                    .blockingFirst() as BaseEntity<ResourcesBean>
                data.url = baseEntity.getData().getUrl()
                data.thumb = baseEntity.getData().getThumb()
                if (baseEntity.getData().getWidth() != 0) {
                    data.width = baseEntity.getData().getWidth()
                }
                if (baseEntity.getData().getHeight() != 0) {
                    data.height = baseEntity.getData().getHeight()
                }
                if (baseEntity.getData().getSize() != 0L) {
                    data.size = baseEntity.getData().getSize()
                }
                return true
            } else if (data is AudioData) {
                val info = data.getMediaInfo()
                val baseEntity = OssManager.uploadWithCallback(info)
                    .compose(OssManager.singleTransformer(ResourcesBean::class.java))
                    .blockingFirst() as BaseEntity<ResourcesBean>
                data.url = baseEntity.getData().getUrl()
                if (baseEntity.getData().getSize() != 0L) {
                    data.size = baseEntity.getData().getSize()
                }
                if (baseEntity.getData().getSecond() != 0) {
                    data.duration = baseEntity.getData().getSecond() * 1000L
                }
                return true
            } else if (data is VideoData) {
                val info = data.getMediaInfo()
                val baseEntity = OssManager.uploadWithCallback(info)
                    .compose(OssManager.singleTransformer(ResourcesBean::class.java))
                    .blockingFirst() as BaseEntity<ResourcesBean>
                data.url = baseEntity.getData().getUrl()
                data.thumb = baseEntity.getData().getThumb()
                if (baseEntity.getData().getWidth() != 0) {
                    data.width = baseEntity.getData().getWidth()
                }
                if (baseEntity.getData().getHeight() != 0) {
                    data.height = baseEntity.getData().getHeight()
                }
                if (baseEntity.getData().getSize() != 0L) {
                    data.size = baseEntity.getData().getSize()
                }
                if (baseEntity.getData().getSecond() != 0) {
                    data.duration = baseEntity.getData().getSecond() * 1000L
                }
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * code 0 with a null exception means success; any other code comes with a SendException
     * holding the SDK message.
     */
    class SendResult(val code: Int, val exception: Exception?)

    class SendException(message: String) : Exception(message) {

    }

    /**
     * Nothing is sent here. A new bean is built with the same type, content and the same data
     * object, so it has a new msg_uuid; it is saved as failed and followed by an end tip.
     */
    fun retryMessage(chatMessage: ChatMessageBean): ChatMessageBean? {
        val newBean = createMessage(chatMessage.msg_type, chatMessage.content, chatMessage.data) ?: return null
        newBean.status = ChatMessageStatusEnum.fail

        // 保存并更新新消息
        saveAndNotify(newBean)
        saveAndNotify(createEndTip())
        return newBean
    }

    /**
     * The copy gets a new msg_uuid and goes through sendMessage2; the bean passed in is also
     * inserted through insertMessage.
     */
    fun sendBeanCopy(chatMessage: ChatMessageBean): ChatMessageBean? {
        val newBean = createMessage(chatMessage.msg_type, chatMessage.content, chatMessage.data) ?: return null
        ChatRepository.insertMessage(chatMessage)
        sendMessage2(newBean)
        return newBean
    }

    /**
     * Does nothing when no SDK message can be created; the local revoke happens only after the
     * send succeeds, in updateStatus.
     */
    fun revokeMessage(msgId: String) {
        val revoke = createRevokeMessage(msgId) ?: return
        sendMessage2(revoke)
    }

    /**
     * Same call as deleteFromServer but takes a raw UUID; the token is passed as the conversation
     * and the null callback means the result is not checked.
     */
    private fun deleteMessage(messageUuid: String) {
        OpenIMClient.getInstance().messageManager.deleteMessageFromLocalAndSvr(IMManager.getToken(), messageUuid, null)
    }
}
