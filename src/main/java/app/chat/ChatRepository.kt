/*
 * Wraps the Room chat and conversation DAOs and scopes most queries to the current IM user id and
 * partner name. Nearly every public method passes a block to runAsync, which runs it on one
 * background thread and posts the result or error to the main looper. Because there is only one
 * worker thread, tasks run one at a time in the order they were submitted. backupCount, backupList
 * and queryMessages instead query on the caller's thread. The first access to the object runs
 * init, which queues the one-time id migration ahead of any other task unless the preference flag
 * says it is already done.
 */
package app.chat

import android.os.Handler
import android.os.Looper
import app.core.DateUtils
import app.core.Logger
import app.core.PrefKeys
import app.core.Prefs
import app.im.IMManager
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.chat.model.ConversationBean
import zone.gardazo.gardazo.chat.model.RevokeData
import zone.gardazo.gardazo.room.ChatDao
import zone.gardazo.gardazo.room.ConversationDao
import zone.gardazo.gardazo.room.RoomDB

object ChatRepository {
    @JvmField
    val instance = this


    val TAG = ChatRepository::class.java.simpleName

    /**
     * Both DAOs are resolved lazily, so RoomDB.database is first touched when a query actually
     * runs.
     */
    private val conversationDao by lazy { RoomDB.database.ConversationDao() }
    private val chatDao by lazy { RoomDB.database.ChatDao() }

    /**
     * A single worker thread makes writes and later reads happen in order. For example,
     * insertMessage followed by loadRecentMessages will return the inserted row.
     */
    private val executor by lazy { Executors.newSingleThreadExecutor() }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * These getters re-read IMManager on every access, so a user switch applies to the next query.
     * A null value throws RuntimeException; inside runAsync that exception reaches the callback's
     * onError.
     */
    val userId: String get() = IMManager.getUserId() ?: throw RuntimeException()
    val imUserName: String get() = IMManager.getImUserName() ?: throw RuntimeException()

    init {
        migrateChatData()
    }

    // 聊天数据迁移（仅执行一次）
    fun migrateChatData() {
        // The flag is set only in onSuccess. If the migration throws, the flag stays false and the
        // migration is attempted again the next time the object is initialised.
        if (!Prefs.getBoolean(PrefKeys.CHAT_MESSAGE_MIGRATION_TO_QWY, false)) {
            runAsync(
                block = {
                    // 去掉 id 中 "." 之前的前缀
                    val msgList = chatDao.queryGardazoMessages()
                    if (msgList.isNotEmpty()) {
                        msgList.forEach { bean ->
                            if (bean.uid.contains(".")) {
                                // split(".").last() keeps only the text after the final dot. For
                                // example, "a.b.123" becomes "123", while ids without a dot are
                                // left untouched.
                                bean.uid = bean.uid.split(".").last()
                            }
                            if (bean.send_id.contains(".")) {
                                bean.send_id = bean.send_id.split(".").last()
                            }
                            if (bean.recv_id.contains(".")) {
                                bean.recv_id = bean.recv_id.split(".").last()
                            }
                        }
                        // All changed message rows are written in one update call, and only when
                        // the query returned something.
                        chatDao.update(msgList)
                    }

                    val conList = conversationDao.queryGardazoConversations()
                    if (conList.isNotEmpty()) {
                        conList.forEach { bean ->
                            if (bean.self_id.contains(".")) {
                                bean.self_id = bean.self_id.split(".").last()
                            }
                            if (bean.couple_id.contains(".")) {
                                bean.couple_id = bean.couple_id.split(".").last()
                            }
                        }
                        conversationDao.update(conList)
                    }
                },
                requestCallback = object : ResultCallback<Unit> {
                    override fun onSuccess(data: Unit) {
                        Logger.log(TAG, "迁移数据至情物语完毕")
                        Prefs.putBoolean(PrefKeys.CHAT_MESSAGE_MIGRATION_TO_QWY, true)
                    }

                    // Failures are swallowed here; runAsync has already printed the stack trace.
                    override fun onError(e: Throwable) {}
                }
            )
        }
    }

    /**
     * Runs synchronously on the caller's thread, so avoid calling it from the main thread.
     */
    fun backupCount(): Int {
        return chatDao.queryBackupCount(userId, imUserName)
    }

    /**
     * Synchronous. A null message passes 0 as the order_time bound for the query.
     */
    fun backupList(message: ChatMessageBean?, limit: Int): List<ChatMessageBean> {
        return chatDao.queryBackup(
            userId,
            imUserName,
            message?.order_time ?: 0,
            limit
        )
    }

    fun getLastReceive(requestCallback: ResultCallback<ChatMessageBean?>?) {
        runAsync({ chatDao.queryLastReceive(userId, imUserName) }, requestCallback)
    }

    fun loadRecentMessages(limit: Int, requestCallback: ResultCallback<List<ChatMessageBean>>?) {
        // Shorthand that fills in the current user and partner as the conversation pair.
        loadRecentMessagesForCouple(userId, imUserName, limit, requestCallback)
    }

    fun loadRecentMessagesForCouple(
        selfId: String,
        coupleId: String,
        limit: Int,
        requestCallback: ResultCallback<List<ChatMessageBean>>?
    ) {
        runAsync({ chatDao.query(selfId, coupleId, limit) }, requestCallback)
    }

    fun searchMessages(keyword: String, message: ChatMessageBean?, requestCallback: ResultCallback<List<ChatMessageBean>>?) {
        // With no anchor message the bound is Long.MAX_VALUE, so the search covers every stored
        // message. The keyword is wrapped in % for a LIKE substring match, and each page holds at
        // most 20 rows.
        val orderTime = message?.order_time ?: Long.MAX_VALUE
        runAsync({ chatDao.queryByKeyword(userId, imUserName, "%${keyword}%", orderTime, 20) }, requestCallback)
    }

    fun loadByStatus(status: List<Int>, requestCallback: ResultCallback<List<ChatMessageBean>>?) {
        // userId is passed twice because the DAO method takes it in two separate parameters.
        runAsync({ chatDao.queryByStatus(userId, userId, imUserName, status) }, requestCallback)
    }

    fun loadByType(types: List<Int>, endTime: Long?, requestCallback: ResultCallback<List<ChatMessageBean>>?) {
        val beforeTimeValue = endTime ?: Long.MAX_VALUE
        runAsync({
            // 以往前第 50 条消息的时间确定起始时间
            val data = chatDao.queryByTypeOffset(userId, imUserName, types, beforeTimeValue, 50)
            // A null result means the offset query found no row, and the lower bound falls back to
            // 0.
            val startTime = data?.order_time
            if (startTime == null) {
                // In that case every matching message before beforeTimeValue is loaded.
                chatDao.queryByType(userId, imUserName, types, 0, beforeTimeValue)
            } else {
                // The 50th message's time is passed through DateUtils.truncate, and the calendar's
                // time in milliseconds then becomes the lower bound of the window.
                val calendar = DateUtils.toCalendar(startTime)
                DateUtils.truncate(calendar, 4)
                chatDao.queryByType(
                    userId, imUserName, types,
                    calendar.timeInMillis,
                    beforeTimeValue
                )
            }
        }, requestCallback)
    }

    fun loadByUuid(uuid: String, requestCallback: ResultCallback<ChatMessageBean?>?) {
        runAsync({ chatDao.query(userId, uuid) }, requestCallback)
    }

    /**
     * Synchronous. isAsc only chooses between queryAsc and query; both take the same user, partner
     * and limit.
     */
    fun queryMessages(isAsc: Boolean, limit: Int): List<ChatMessageBean> {
        return if (isAsc) {
            chatDao.queryAsc(userId, imUserName, limit)
        } else {
            chatDao.query(userId, imUserName, limit)
        }
    }

    fun loadNewerThan(time: Long, isInclude: Boolean, limit: Int, requestCallback: ResultCallback<List<ChatMessageBean>>?) {
        runAsync({
            // isInclude selects queryNewInclude over queryNew, with the same time and limit passed
            // to either.
            if (isInclude) {
                chatDao.queryNewInclude(userId, imUserName, time, limit)
            } else {
                chatDao.queryNew(userId, imUserName, time, limit)
            }
        }, requestCallback)
    }

    fun loadNewerThanMessage(message: ChatMessageBean, isInclude: Boolean, limit: Int, requestCallback: ResultCallback<List<ChatMessageBean>>?) {
        loadNewerThan(message.order_time, isInclude, limit, requestCallback)
    }

    fun loadOlderThan(time: Long, isInclude: Boolean, limit: Int, requestCallback: ResultCallback<List<ChatMessageBean>>?) {
        runAsync({
            // Mirrors loadNewerThan, but uses queryOldInclude or queryOld.
            if (isInclude) {
                chatDao.queryOldInclude(userId, imUserName, time, limit)
            } else {
                chatDao.queryOld(userId, imUserName, time, limit)
            }
        }, requestCallback)
    }

    fun loadOlderThanMessage(message: ChatMessageBean, isInclude: Boolean, limit: Int, requestCallback: ResultCallback<List<ChatMessageBean>>?) {
        loadOlderThan(message.order_time, isInclude, limit, requestCallback)
    }

    fun loadOlderByType(types: List<Int>, limit: Int, message: ChatMessageBean, requestCallback: ResultCallback<List<ChatMessageBean>>?) {
        runAsync({ chatDao.queryOldByType(userId, imUserName, types, message.order_time, limit) }, requestCallback)
    }

    /**
     * Returns 0 when no conversation row exists yet.
     */
    fun getLastReceiptTime(requestCallback: ResultCallback<Long>?) {
        runAsync(
            { conversationDao.query(userId, imUserName)?.last_receipt_time ?: 0L },
            requestCallback
        )
    }

    fun getUnreadCount(requestCallback: ResultCallback<Int>?) {
        runAsync({
            val conversation = conversationDao.query(userId, imUserName)
            // With no conversation row, last_read_time falls back to 0, and that 0 is passed to
            // queryCount as the time argument.
            chatDao.queryCount(userId, conversation?.last_read_time ?: 0L, imUserName, userId)
        }, requestCallback)
    }

    /**
     * Drops any message whose msg_id is already stored, so re-delivered messages are not inserted
     * twice. Duplicates inside chatMessages itself are not filtered by this check.
     */
    fun insertNewMessages(chatMessages: List<ChatMessageBean>, requestCallback: ResultCallback<Unit>?) {
        runAsync({
            val messageIds = chatMessages.map { it.msg_id }
            val existingMessages = chatDao.query(userId, messageIds)
            val existingIds = existingMessages.map { it.msg_id }
            val messagesToInsert = chatMessages.filter { it.msg_id !in existingIds }
            chatDao.insert(messagesToInsert)
            Unit
        }, requestCallback)
    }

    /**
     * Works as an upsert. It updates the existing conversation row, or creates one holding only
     * the pair ids and the read time.
     */
    fun updateLastRead(lastReadTime: Long, requestCallback: ResultCallback<Unit>? = null) {
        runAsync({
            val conversation = conversationDao.query(userId, imUserName)
            if (conversation != null) {
                conversation.last_read_time = lastReadTime
                conversationDao.update(conversation)
            } else {
                conversationDao.insert(ConversationBean().apply {
                    self_id = userId
                    couple_id = imUserName
                    last_read_time = lastReadTime
                })
            }
            Unit
        }, requestCallback)
    }

    fun updateLastReceipt(lastReceiptTime: Long, requestCallback: ResultCallback<Unit>? = null) {
        runAsync({
            val conversation = conversationDao.query(userId, imUserName)
            if (conversation != null) {
                // The receipt time only moves forward or stays the same. For example, if 1000 is
                // stored, an incoming 900 is ignored, while 1200 replaces it.
                if (conversation.last_receipt_time <= lastReceiptTime) {
                    conversation.last_receipt_time = lastReceiptTime
                    conversationDao.update(conversation)
                }
            } else {
                conversationDao.insert(ConversationBean().apply {
                    self_id = userId
                    couple_id = imUserName
                    last_receipt_time = lastReceiptTime
                })
            }
            Unit
        }, requestCallback)
    }

    fun updateMessages(messageList: List<ChatMessageBean>, requestCallback: ResultCallback<Unit>? = null) {
        runAsync({
            chatDao.update(messageList)
            Unit
        }, requestCallback)
    }

    fun updateMessage(chatMessage: ChatMessageBean, requestCallback: ResultCallback<Unit>? = null) {
        runAsync({
            chatDao.update(chatMessage)
            Unit
        }, requestCallback)
    }

    fun revokeMessages(messageList: List<ChatMessageBean>, requestCallback: ResultCallback<List<ChatMessageBean>>?) {
        runAsync({
            // Only messages whose data is RevokeData are used, and each one names the target
            // message it revokes.
            val revokeData = messageList.filter { it.data is RevokeData }
            val targetMessageIds = revokeData.map { (it.data as RevokeData).target_msg_id }
            // The targets are read before updateRevoke, so the returned beans are marked revoked
            // in memory to match the rows just updated.
            val targetMessages = chatDao.query(userId, targetMessageIds)
            chatDao.updateRevoke(userId, targetMessageIds, true)
            targetMessages.forEach { it.setIs_revoke(true) }
            targetMessages
        }, requestCallback)
    }

    fun clearConversation(requestCallback: ResultCallback<Unit>?) {
        runAsync({
            // Clears by userId alone, without the partner name that the other queries also use.
            chatDao.clear(userId)
            Unit
        }, requestCallback)
    }

    fun deleteMessage(uid: String, message: ChatMessageBean, requestCallback: ResultCallback<Unit>?) {
        runAsync({
            // The row is matched by msg_uuid for the given uid, not by msg_id.
            chatDao.delete(uid, message.msg_uuid)
            Unit
        }, requestCallback)
    }

    fun deleteMessageForSelf(message: ChatMessageBean, requestCallback: ResultCallback<Unit>? = null) {
        deleteMessage(userId, message, requestCallback)
    }

    fun deleteMessagesFor(uid: String, messages: List<ChatMessageBean>, requestCallback: ResultCallback<Unit>?) {
        runAsync({
            val uuids = messages.map { it.msg_uuid }
            chatDao.delete(uid, uuids)
            Unit
        }, requestCallback)
    }

    fun deleteMessagesForSelf(messages: List<ChatMessageBean>, requestCallback: ResultCallback<Unit>?) {
        deleteMessagesFor(userId, messages, requestCallback)
    }

    fun hasSentAndReceivedToday(requestCallback: ResultCallback<Boolean>? = null) {
        // The day window is computed on the caller's thread at call time. 24 * 3600 * 1000 equals
        // 86,400,000 ms, which fits in an Int.
        val todayStart = DateUtils.truncate(DateUtils.now(), 3).timeInMillis
        val todayEnd = todayStart + 24 * 3600 * 1000
        runAsync({
            val sentMessage = chatDao.existTodaySend(userId, imUserName, todayStart, todayEnd)
            val receivedMessage = chatDao.existTodayReceive(userId, imUserName, todayStart, todayEnd)
            // Returns true only when at least one sent message and at least one received message
            // fall inside the window.
            sentMessage != null && receivedMessage != null
        }, requestCallback)
    }

    fun insertMessage(chatMessage: ChatMessageBean, requestCallback: ResultCallback<Unit>? = null) {
        runAsync({
            // The generated row id is copied back onto the bean before the callback runs, so
            // callers can use chatMessage.id in onSuccess.
            val autoId = chatDao.insert(chatMessage)
            chatMessage.id = autoId
            Unit
        }, requestCallback)
    }

    fun saveMessage(chatMessage: ChatMessageBean, requestCallback: ResultCallback<Boolean>? = null) {
        runAsync({
            // Looks the message up by msg_id. If a row exists, it reuses that row's id so the
            // update overwrites the row.
            val messages = chatDao.query(userId, listOf(chatMessage.msg_id))
            if (messages.firstOrNull() != null) {
                chatMessage.id = messages[0].id
                chatDao.update(chatMessage)
                false
            } else {
                // On insert, the new row id is not copied onto the bean; only insertMessage does
                // that.
                chatDao.insert(chatMessage)
                true
            }
        }, requestCallback)
    }

    /**
     * The block always runs, even when requestCallback is null. Any Exception is printed and then
     * delivered to onError on the main thread; Errors are not caught.
     */
    fun <T> runAsync(block: () -> T, requestCallback: ResultCallback<T>?) {
        executor.execute {
            try {
                val data = block()
                // Posting through mainHandler means every callback runs on the main looper, even
                // though the work ran on the executor thread.
                mainHandler.post { notifySuccess(requestCallback, data) }
            } catch (e: Exception) {
                e.printStackTrace()
                mainHandler.post { notifyError(requestCallback, e) }
            }
        }
    }

    private fun <T> notifyError(requestCallback: ResultCallback<T>?, e: Exception) {
        requestCallback?.onError(e)
    }

    private fun <T> notifySuccess(requestCallback: ResultCallback<T>?, data: T) {
        requestCallback?.onSuccess(data)
    }
}
