/*
 * Declares the encrypted Room database that holds messages, conversations and chat backgrounds,
 * and hands out one shared instance. The database getter opens it through SQLCipher's
 * SupportFactory under double-checked locking on the companion. It also registers the schema steps
 * from version 1 to 3, so older files upgrade one step at a time.
 */
package zone.gardazo.gardazo.room

import app.core.ServerTime

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

import zone.gardazo.gardazo.LoveApplication
import zone.gardazo.gardazo.chat.model.ChatLocalBackgroundBean
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.chat.model.ConversationBean

@Database(
    entities = [ChatMessageBean::class, ConversationBean::class, ChatLocalBackgroundBean::class],
    version = 3
)
abstract class RoomDB : RoomDatabase() {

    abstract fun ChatDao(): ChatDao
    abstract fun ConversationDao(): ConversationDao
    abstract fun ChatConfigDao(): ChatConfigDao

    companion object {
        @Volatile
        private var INSTANCE: RoomDB? = null

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Room checks this table against the ChatLocalBackgroundBean entity on open, so
                // these columns must match it.
                database.execSQL("CREATE TABLE ChatLocalBackgroundBean (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, userId TEXT,chatPath TEXT)")
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The default is built into the SQL when the migration runs, so every existing
                // conversation gets that single ServerTime value.
                database.execSQL("ALTER TABLE ConversationBean ADD COLUMN last_receipt_time INTEGER NOT NULL DEFAULT ${ServerTime.currentTime()}")
            }
        }

        val database: RoomDB
            get() {
                // SQLCipher passphrase for the encrypted database
                val passphrase: ByteArray =
                    SQLiteDatabase.getBytes("DATABASE_PASSPHRASE".toCharArray())
                val factory = SupportFactory(passphrase)
                // The unlocked read serves the common case; the second check inside synchronized
                // stops two threads from building two instances.
                return INSTANCE ?: synchronized(this) {
                    // With no destructive fallback set, opening a file whose version has no
                    // migration path makes Room throw.
                    INSTANCE ?: Room.databaseBuilder(
                        LoveApplication.appContext, RoomDB::class.java, "love_book"
                    ).openHelperFactory(factory).addMigrations(MIGRATION_1_2).addMigrations(MIGRATION_2_3).build()
                        .also { INSTANCE = it }
                }
            }
    }
}
