package unnamed

import androidx.room.Room
import co.soldario.application.MainApplication
import co.soldario.core.data.local.AppDatabase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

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
            text("updatedAt", "updateAt", "createdAt", "timestamp")?.let { t -> t.toLongOrNull()?.let { isoTime(it) } ?: t },
            text("senderId", "fromUserId"),
            text("receiverId", "toUserId"),
            messageMap["pending"]?.toString()?.toBoolean() ?: false,
            text("sessionId")
        )
        database.chatMessagesDao().upsert(message)
    }

    /** Epoch milliseconds as ISO-8601 UTC text, so it sorts with the other stored times. */
    private fun isoTime(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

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
