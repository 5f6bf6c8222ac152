/*
 * Room queries over ChatMessageBean rows, each stored under an owner uid that nearly every query
 * is scoped by. Most reads pick one conversation by matching the (selfId, coupleId) pair in either
 * send/recv direction, keep msg_type below 1000 and order by order_time. The paging reads
 * queryOld, queryNew and their Include forms take a boundary order_time, so callers can step
 * backward or forward from the edge row they already hold. Writes are plain insert/update, a
 * REPLACE upsert, and SQL updates or deletes limited to one uid.
 */
package zone.gardazo.gardazo.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import zone.gardazo.gardazo.chat.model.ChatMessageBean

@Dao
interface ChatDao {

    /**
     * The default conflict strategy is ABORT, so a primary-key clash throws; the returned Long is
     * the new rowid.
     */
    @Insert
    fun insert(chatMessageBean: ChatMessageBean): Long

    /**
     * The whole list goes in one transaction, the ids come back in list order, and one conflict
     * aborts the lot.
     */
    @Insert
    fun insert(chatMessageBeans: List<ChatMessageBean>): List<Long>

    /**
     * Rows are matched by primary key; beans with no matching row change nothing.
     */
    @Update
    fun update(chatMessageBeans: List<ChatMessageBean>)

    @Update
    fun update(chatMessageBean: ChatMessageBean)

    /**
     * REPLACE deletes any row that clashes on the primary key or a unique index and then inserts,
     * so this acts as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(chatMessageBeans: List<ChatMessageBean>): List<Long>

    /**
     * Inserts a bare row holding only uid and msg_uuid; every other column takes its table
     * default.
     */
    @Query("INSERT INTO ChatMessageBean(uid,msg_uuid) VALUES(:uid,:msgUUID)")
    fun insert(uid: String, msgUUID: String)

    /**
     * Only rows of this uid whose msg_id is in the list are touched; an empty list matches
     * nothing.
     */
    @Query("UPDATE ChatMessageBean SET is_revoke = :isRevoke WHERE uid = :uid AND msg_id in (:msgIds)")
    fun updateRevoke(uid: String, msgIds: List<String>, isRevoke: Boolean)

    /**
     * Removes every message stored under this uid, across all conversations.
     */
    @Query("DELETE FROM ChatMessageBean WHERE uid = :uid")
    fun clear(uid: String)

    /**
     * With a single value the IN clause acts as a plain msg_uuid equality.
     */
    @Query("DELETE FROM ChatMessageBean WHERE uid = :uid AND msg_uuid in (:msgUUID)")
    fun delete(uid: String, msgUUID: String)

    @Query("DELETE FROM ChatMessageBean WHERE uid = :uid AND msg_uuid in (:msgUUID)")
    fun delete(uid: String, msgUUID: List<String>)

    // 取最新的limit条消息，按时间升序返回
    @Query("SELECT * FROM (SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = :selfId AND (send_id = :selfId AND recv_id = :coupleId OR send_id = :coupleId AND recv_id = :selfId) ORDER BY order_time DESC LIMIT :limit) ORDER BY order_time")
    fun query(selfId: String, coupleId: String, limit: Int): List<ChatMessageBean>

    // 取最早的limit条消息
    @Query("SELECT * FROM (SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = :selfId AND (send_id = :selfId AND recv_id = :coupleId OR send_id = :coupleId AND recv_id = :selfId) ORDER BY order_time ASC LIMIT :limit) ORDER BY order_time")
    fun queryAsc(selfId: String, coupleId: String, limit: Int): List<ChatMessageBean>

    /**
     * Keeps rows selfId sent with status 4 and order_time at or before receiptTime, across every
     * recipient, since recv_id is not filtered.
     */
    @Query("SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = :selfId AND send_id = :selfId AND status = 4 AND order_time <= :receiptTime")
    fun queryUnread(selfId: String, receiptTime: Long): List<ChatMessageBean>

    /**
     * Forward page after time, oldest first, with the same status 4 and msg_type filters as
     * queryBackupCount, so both see the same set of rows.
     */
    @Query("SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid= :selfId AND status = 4 AND (send_id = :selfId AND recv_id = :coupleId OR send_id = :coupleId AND recv_id = :selfId) AND order_time > :time ORDER BY order_time ASC LIMIT :limit")
    fun queryBackup(selfId: String, coupleId: String, time: Long, limit: Int): List<ChatMessageBean>

    @Query("SELECT COUNT(*) FROM ChatMessageBean WHERE msg_type < 1000 AND uid= :selfId AND status = 4 AND (send_id = :selfId AND recv_id = :coupleId OR send_id = :coupleId AND recv_id = :selfId)")
    fun queryBackupCount(selfId: String, coupleId: String): Int

    /**
     * Strictly before time: the inner DESC LIMIT keeps the limit rows closest to time and the
     * outer ORDER makes them ascending. For example, time 500 and limit 20 give the 20 latest rows
     * below 500, oldest first.
     */
    @Query("SELECT * FROM (SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = :selfId AND (send_id = :selfId AND recv_id = :coupleId OR send_id = :coupleId AND recv_id = :selfId) AND order_time < :time ORDER BY order_time DESC LIMIT :limit) ORDER BY order_time")
    fun queryOld(selfId: String, coupleId: String, time: Long, limit: Int): List<ChatMessageBean>

    /**
     * Same as queryOld but with <=, so a row whose order_time equals time is included as the
     * newest element.
     */
    @Query("SELECT * FROM (SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = :selfId AND (send_id = :selfId AND recv_id = :coupleId OR send_id = :coupleId AND recv_id = :selfId) AND order_time <= :time ORDER BY order_time DESC LIMIT :limit) ORDER BY order_time")
    fun queryOldInclude(selfId: String, coupleId: String, time: Long, limit: Int): List<ChatMessageBean>

    /**
     * If several rows share this msg_uuid the highest id wins; null when none match or its
     * msg_type is 1000 or more.
     */
    @Query("SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = :uid AND msg_uuid = :msgUUID order by id DESC limit 1")
    fun query(uid: String, msgUUID: String): ChatMessageBean?

    @Query("SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = :uid AND msg_id in (:msgIds) order by id DESC")
    fun query(uid: String, msgIds: List<String>): List<ChatMessageBean>

    /**
     * Strictly after time and ascending, so the first limit rows past the boundary return;
     * queryNewInclude is the >= form.
     */
    @Query("SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = :selfId AND (send_id = :selfId AND recv_id = :coupleId OR send_id = :coupleId AND recv_id = :selfId) AND order_time > :time ORDER BY order_time ASC LIMIT :limit")
    fun queryNew(selfId: String, coupleId: String, time: Long, limit: Int): List<ChatMessageBean>

    /**
     * Like queryOld but keeps only the listed msg_type values and skips revoked rows; no msg_type
     * < 1000 bound applies, so higher types can be requested.
     */
    @Query("SELECT * FROM (SELECT * FROM ChatMessageBean WHERE uid = :selfId AND (send_id = :selfId AND recv_id = :coupleId OR send_id = :coupleId AND recv_id = :selfId) AND is_revoke = 0 AND msg_type in (:types) AND order_time < :time ORDER BY order_time DESC LIMIT :limit) ORDER BY order_time")
    fun queryOldByType(
        selfId: String,
        coupleId: String,
        types: List<Int>,
        time: Long,
        limit: Int
    ): List<ChatMessageBean>

    /**
     * Half-open window from startTime up to, but not including, endTime, with no limit; the outer
     * query returns the rows in ascending order.
     */
    @Query("SELECT * FROM (SELECT * FROM ChatMessageBean WHERE uid = :selfId AND (send_id = :selfId AND recv_id = :coupleId OR send_id = :coupleId AND recv_id = :selfId) AND is_revoke = 0 AND msg_type in (:types) AND order_time >= :startTime AND order_time < :endTime ORDER BY order_time DESC) ORDER BY order_time")
    fun queryByType(
        selfId: String,
        coupleId: String,
        types: List<Int>,
        startTime: Long,
        endTime: Long
    ): List<ChatMessageBean>

    /**
     * Picks one row by position when rows before time are listed newest first: offset 0 is the
     * newest, offset 2 the third newest, and an offset past the end gives null.
     */
    @Query("SELECT * FROM ChatMessageBean WHERE uid = :selfId AND (send_id = :selfId AND recv_id = :coupleId OR send_id = :coupleId AND recv_id = :selfId) AND is_revoke = 0 AND msg_type in (:types) AND order_time < :time ORDER BY order_time DESC LIMIT 1 OFFSET :offset")
    fun queryByTypeOffset(
        selfId: String,
        coupleId: String,
        types: List<Int>,
        time: Long,
        offset: Int
    ): ChatMessageBean?

    @Query("SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = :selfId AND (send_id = :selfId AND recv_id = :coupleId OR send_id = :coupleId AND recv_id = :selfId) AND order_time >= :time ORDER BY order_time ASC LIMIT :limit")
    fun queryNewInclude(selfId: String, coupleId: String, time: Long, limit: Int): List<ChatMessageBean>

    /**
     * Spans all uids, not one account, and returns rows where uid, send_id or recv_id contains a
     * dot.
     */
    @Query("SELECT * FROM ChatMessageBean WHERE uid LIKE '%.%' OR send_id LIKE '%.%' OR recv_id LIKE '%.%'")
    fun queryGardazoMessages(): List<ChatMessageBean>

    /**
     * keyword is bound straight into LIKE, so callers supply the wildcards, for example "%hi%";
     * unlike the other paging reads, results stay newest first.
     */
    @Query("SELECT * FROM ChatMessageBean WHERE uid = :selfId AND (send_id = :selfId AND recv_id = :coupleId OR send_id = :coupleId AND recv_id = :selfId) AND is_revoke = 0 AND content LIKE :keyword AND order_time < :time ORDER BY order_time DESC LIMIT :limit")
    fun queryByKeyword(
        selfId: String,
        coupleId: String,
        keyword:String,
        time: Long,
        limit: Int
    ): List<ChatMessageBean>

    /**
     * Counts one direction only, sendId to recvId, after time, with no msg_type or status filter.
     */
    @Query("SELECT COUNT(*) FROM ChatMessageBean WHERE uid = :uid AND order_time > :time AND send_id = :sendId AND recv_id = :recvId")
    fun queryCount(uid:String,time: Long, sendId: String, recvId: String): Int

    /**
     * Latest message from coupleId by order_time; recv_id is not checked.
     */
    @Query("SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = :selfId AND send_id = :coupleId ORDER BY order_time DESC LIMIT 1")
    fun queryLastReceive(selfId:String, coupleId: String): ChatMessageBean?

    @Query("SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = :selfId AND send_id = :selfId AND recv_id = :coupleId AND order_time >= :startTime AND order_time < :endTime LIMIT 1")
    fun existTodaySend(selfId:String, coupleId: String, startTime: Long, endTime: Long): ChatMessageBean?

    @Query("SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = :selfId AND send_id = :coupleId AND recv_id = :selfId AND order_time >= :startTime AND order_time < :endTime LIMIT 1")
    fun existTodayReceive(selfId:String, coupleId: String, startTime: Long, endTime: Long): ChatMessageBean?

    @Query("SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = :uid AND send_id = :sendId AND recv_id = :recvId ORDER BY send_time DESC LIMIT 1")
    fun queryLastWithSendTime(uid:String, sendId: String, recvId: String): ChatMessageBean?

    @Query("SELECT * FROM ChatMessageBean WHERE msg_type < 1000 AND uid = :uid AND send_id = :sendId AND recv_id = :recvId AND status in (:status)")
    fun queryByStatus(uid:String, sendId: String, recvId: String,status:List<Int>): List<ChatMessageBean>
}
