package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import co.soldario.core.data.local.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * ChatRepository over the app's Room database (ChatMessages, Participants, RecentChat tables) and
 * the chat server. Messages fetched or sent are stored locally, so the local reads show them; a
 * remote call whose data source this instance was not given answers DataResult.Error.
 */
open class ChatMessagesRepositoryImpl(
    private val appDatabase: AppDatabase,
    private val chatMessagesRemoteDataSource: ChatMessagesRemoteDataSource?,
    private val recentChatRemoteDataSource: RecentChatRemoteDataSource?
) : ChatRepository {

    constructor(appDatabase: AppDatabase, chatMessagesRemoteDataSource: ChatMessagesRemoteDataSource) :
        this(appDatabase, chatMessagesRemoteDataSource, null)

    /** The other user of the conversation last fetched; the local message list shows that one. */
    @Volatile
    private var conversationUserId: String? = null

    private val recentChats = MutableStateFlow<List<RecentChat>>(emptyList())

    // ---- messages ----

    override fun getLocalChatMessage(chatId: String): ChatMessageModel? =
        appDatabase.chatMessagesDao().getMessageWithParticipant(chatId)?.let { toModel(it) }

    override fun getChatMessage(chatId: String): ChatMessage? =
        appDatabase.chatMessagesDao().getMessageByChatId(chatId)

    override suspend fun saveMessage(chatMessage: ChatMessage) {
        appDatabase.chatMessagesDao().upsert(chatMessage)
    }

    override suspend fun updateMessage(chatMessage: ChatMessage) {
        appDatabase.chatMessagesDao().update(chatMessage)
    }

    /**
     * The conversation last fetched, newest first; a search query keeps the messages whose text
     * holds it (any case). With no conversation fetched yet the list is empty.
     */
    override fun getLocalChatMessages(archived: Boolean, searchQuery: String?, status: String?): LiveData<List<ChatMessageModel?>?> {
        val userId = conversationUserId ?: return MutableLiveData(emptyList())
        return appDatabase.chatMessagesDao().getMessagesForUser(userId).map { rows ->
            rows.filter { searchQuery.isNullOrEmpty() || it.message?.contains(searchQuery, ignoreCase = true) == true }
                .map { toModel(it) }
        }
    }

    /** Sends the message; an accepted one is stored locally as sent (not pending). */
    override fun sendMessage(sendMessageRequest: SendMessageRequest): Flow<DataResult<SendMessageResponse>> = flow {
        val remote = chatMessagesRemoteDataSource
        if (remote == null) {
            emit(DataResult.Error<SendMessageResponse>(NOT_SERVED))
            return@flow
        }
        val result = remote.sendMessage(sendMessageRequest)
        val sent = result.takeIf { it is DataResult.Success<*> }?.data?.result
        if (sent?.chatId != null) {
            appDatabase.chatMessagesDao().upsert(toEntity(sent, false))
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    /** Fetches one page of the conversation with request.chatId and stores its messages. */
    override fun fetchChatMessages(request: ChatMessageRequest): Flow<DataResult<ChatMessagesResponse>> = flow {
        conversationUserId = request.chatId
        val remote = chatMessagesRemoteDataSource
        if (remote == null) {
            emit(DataResult.Error<ChatMessagesResponse>(NOT_SERVED))
            return@flow
        }
        val result = remote.fetchChatMessages(request)
        val messages = result.takeIf { it is DataResult.Success<*> }?.data?.messages
        if (!messages.isNullOrEmpty()) {
            appDatabase.chatMessagesDao().upsertAll(messages.filter { it.chatId != null }.map { toEntity(it, false) })
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    // ---- recent chats ----

    override fun getRecentChats(): Flow<List<RecentChat>> = recentChats

    override fun loadLocalChats() {
        Thread { recentChats.value = appDatabase.recentChatDao().getAll() }.start()
    }

    override suspend fun getLocalRecentChat(recentChatId: String): RecentChat? =
        withContext(Dispatchers.IO) { appDatabase.recentChatDao().getById(recentChatId) }

    override fun getRecentChatById(recentChatId: String): RecentChat? =
        recentChats.value.firstOrNull { it.id == recentChatId }

    override fun saveRecentChat(recentChat: RecentChat) {
        Thread {
            appDatabase.recentChatDao().upsert(recentChat)
            recentChats.value = appDatabase.recentChatDao().getAll()
        }.start()
    }

    /** Fetches one page of the recent list and stores it, then shows the stored list. */
    override fun fetchRecentChats(offset: Int, limit: Int): Flow<DataResult<RecentChatResponse>> = flow {
        val remote = recentChatRemoteDataSource
        if (remote == null) {
            emit(DataResult.Error<RecentChatResponse>(NOT_SERVED))
            return@flow
        }
        val result = remote.fetchRecentChats(offset, limit)
        val chats = result.takeIf { it is DataResult.Success<*> }?.data?.recentChats
        if (chats != null) {
            chats.filter { it.id != null }.forEach { appDatabase.recentChatDao().upsert(it) }
            recentChats.value = appDatabase.recentChatDao().getAll()
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    private fun toModel(row: ChatMessageWithParticipant): ChatMessageModel {
        val name = listOfNotNull(row.receiverFirstName, row.receiverLastName).joinToString(" ").ifEmpty { null }
        return ChatMessageModel(
            row.chatId, row.message, row.clientKey?.toString(), row.updatedAt, row.senderId,
            if (row.pending == true) STATUS_PENDING else null, row.sessionId, 0, name, row.receiverImage, row.senderId
        )
    }

    private fun toEntity(message: SendMessageResult, pending: Boolean) = ChatMessage(
        message.chatId, message.message, message.clientKey?.toLongOrNull(), message.timestamp,
        message.senderId, message.receiverId, pending, null
    )

    companion object {
        const val STATUS_PENDING = "PENDING"
        private const val NOT_SERVED = "This chat repository has no data source for that call"
    }
}
