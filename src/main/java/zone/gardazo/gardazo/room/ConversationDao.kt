/*
 * Room access to ConversationBean rows: plain insert and update, a lookup of one (selfId,
 * coupleId) pair, and a scan for rows whose ids contain a dot.
 */
package zone.gardazo.gardazo.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import zone.gardazo.gardazo.chat.model.ConversationBean

@Dao
interface ConversationDao {

    @Insert
    fun insert(conversationBean: ConversationBean)

    @Update
    fun update(conversationBeans: List<ConversationBean>)

    @Update
    fun update(conversationBean: ConversationBean)

    /**
     * When a pair has duplicate rows the one with the highest id is returned; null when the pair
     * has no row.
     */
    @Query("SELECT * FROM ConversationBean WHERE self_id = :selfId AND couple_id = :coupleId order by id desc limit 1")
    fun query(selfId: String, coupleId: String): ConversationBean?

    @Query("SELECT * FROM ConversationBean WHERE self_id LIKE '%.%' OR couple_id LIKE '%.%'")
    fun queryGardazoConversations(): List<ConversationBean>
}
