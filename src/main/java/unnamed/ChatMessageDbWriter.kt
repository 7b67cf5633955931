package unnamed

import androidx.room.Room
import co.soldario.application.MainApplication
import co.soldario.core.data.local.AppDatabase
import java.util.Date

/**
 * Stores a chat message that arrived as a map (socket event or push) in the ChatMessages table,
 * replacing the stored one with the same chatId. A map without chatId is not stored.
 */
class ChatMessageDbWriter(private val database: AppDatabase = defaultDatabase()) {

    suspend fun save(messageMap: MutableMap<String, Any>) {
        val chatId = messageMap["chatId"]?.toString() ?: return
        // A number (a time in epoch milliseconds, read from JSON as a Double) is kept as whole digits.
        fun text(vararg keys: String) = keys.firstNotNullOfOrNull { key -> messageMap[key]?.let { (it as? Number)?.toLong() ?: it }?.toString() }
        val message = ChatMessage(
            chatId,
            text("message"),
            (messageMap["clientKey"] as? Number)?.toLong() ?: text("clientKey")?.toLongOrNull(),
            text("updatedAt", "updateAt", "createdAt", "timestamp")?.let { t -> t.toLongOrNull()?.let { StaticUtils.formatIsoDateTime(Date(it)) } ?: t },
            text("senderId", "fromUserId"),
            text("receiverId", "toUserId"),
            messageMap["pending"]?.toString()?.toBoolean() ?: false,
            text("sessionId")
        )
        database.chatMessagesDao().upsert(message)
    }

    companion object {
        @Volatile
        private var database: AppDatabase? = null

        /** The app's database file, opened once per process. */
        private fun defaultDatabase(): AppDatabase = database ?: synchronized(this) {
            database ?: Room.databaseBuilder(MainApplication.getAppContext(), AppDatabase::class.java, "soldario.db")
                .build().also { database = it }
        }
    }
}
