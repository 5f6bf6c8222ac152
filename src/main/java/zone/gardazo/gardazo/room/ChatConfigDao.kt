/*
 * Room calls on ChatLocalBackgroundBean rows keyed by userId: whole-object insert and update, plus
 * delete and lookup by that id.
 */
package zone.gardazo.gardazo.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import zone.gardazo.gardazo.chat.model.ChatLocalBackgroundBean

@Dao
interface ChatConfigDao {

    @Insert
    fun insert(chatLocalBackgroundBean: ChatLocalBackgroundBean)

    @Update
    fun update(chatLocalBackgroundBean: ChatLocalBackgroundBean)

    @Query("DELETE FROM ChatLocalBackgroundBean WHERE userId = :userId")
    fun delete(userId: String)

    /**
     * Null when no row matches this userId.
     */
    @Query("SELECT * FROM ChatLocalBackgroundBean WHERE userId = :userId ")
    fun query(userId: String): ChatLocalBackgroundBean?
}
