package app.chat

import zone.gardazo.gardazo.chat.model.ChatLocalBackgroundBean
import zone.gardazo.gardazo.room.RoomDB

/**
 * The chat background picture a user picked from the album: one row per user in the chat
 * database, read and written on ChatRepository's executor.
 */
object ChatBackgroundRepository {
    @JvmField
    val instance = this

    fun getInstance() = this

    private val dao by lazy { RoomDB.database.ChatConfigDao() }

    /** Replaces the user's earlier picture. */
    fun saveBackground(background: ChatLocalBackgroundBean, callback: ResultCallback<Unit>?) {
        ChatRepository.runAsync({
            dao.delete(background.userId)
            dao.insert(background)
        }, callback)
    }

    fun deleteBackground(userId: String, callback: ResultCallback<Unit>?) {
        ChatRepository.runAsync({ dao.delete(userId) }, callback)
    }

    fun queryBackground(userId: String, callback: ResultCallback<ChatLocalBackgroundBean?>?) {
        ChatRepository.runAsync({ dao.query(userId) }, callback)
    }
}
