package unnamed

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

/**
 * What the chat view models (ChatMessagesViewModel, RecentChatViewModel) ask of a chat store:
 * messages and recent chats kept in the app's Room database, and the chat server calls that fill
 * them. ChatMessagesRepositoryImpl and RecentChatRepositoryImpl implement it.
 */
interface ChatRepository {

    fun getLocalChatMessage(chatId: String): ChatMessageModel?

    fun getChatMessage(chatId: String): ChatMessage?

    suspend fun saveMessage(chatMessage: ChatMessage)

    suspend fun updateMessage(chatMessage: ChatMessage)

    fun getLocalChatMessages(archived: Boolean, searchQuery: String?, status: String?): LiveData<List<ChatMessageModel?>?>

    fun sendMessage(sendMessageRequest: SendMessageRequest): Flow<DataResult<SendMessageResponse>>

    fun fetchChatMessages(request: ChatMessageRequest): Flow<DataResult<ChatMessagesResponse>>

    fun getRecentChats(): Flow<List<RecentChat>>

    fun loadLocalChats()

    suspend fun getLocalRecentChat(recentChatId: String): RecentChat?

    fun getRecentChatById(recentChatId: String): RecentChat?

    fun saveRecentChat(recentChat: RecentChat)

    fun fetchRecentChats(offset: Int, limit: Int): Flow<DataResult<RecentChatResponse>>
}
