package unnamed

import androidx.lifecycle.LiveData

/** Room access to the ChatMessages table (implemented by ChatMessageDaoImpl). */
interface ChatMessageDao {

    suspend fun insert(chatMessage: ChatMessage)

    suspend fun update(chatMessage: ChatMessage)

    fun updateAll(chatMessages: List<ChatMessage>)

    /** Returns the new row id, or -1 when a message with that chatId is already stored. */
    suspend fun insertIgnore(messages: ChatMessage): Long

    suspend fun insertIgnoreAll(messages: List<ChatMessage>): List<Long>

    fun getMessagesForUser(userName: String): LiveData<List<ChatMessageWithParticipant>>

    fun getMessagesBySessionId(sessionId: String): LiveData<List<ChatMessageWithParticipant>>

    fun getMessageByChatId(chatId: String): ChatMessage?

    fun getMessageWithParticipant(chatId: String): ChatMessageWithParticipant?

    /** Inserts the message, or updates the stored one with the same chatId. */
    suspend fun upsert(chatMessage: ChatMessage) {
        if (insertIgnore(chatMessage) == -1L) {
            update(chatMessage)
        }
    }

    suspend fun upsertAll(chatMessages: List<ChatMessage>) {
        val ids = insertIgnoreAll(chatMessages)
        val existing = chatMessages.filterIndexed { index, _ -> ids[index] == -1L }
        if (existing.isNotEmpty()) {
            updateAll(existing)
        }
    }
}
