/*
 * Holds the state of one chat screen: it pages a conversation's messages from the server, sends
 * messages, and mirrors stored messages through LiveData. fetchMessages selects the conversation
 * through updateToUserId. fetchRemoteChatMessageList then requests one page at pageOffset and
 * pageSize, and advances both after each successful page. The first page of a conversation sets
 * conversationData, which makes chatMessages re-query the repository's stored rows. Sends report
 * back through sendResultData, messageStatusData and errorData, and local writes report the
 * re-read row through latestMessageData; the public properties expose these holders, some mapped
 * to ChatMessage.
 */
package co.soldario.userchat.chatmessages.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import co.soldario.R
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.ChatMessage
import unnamed.ChatMessageEntity
import unnamed.ChatMessageDbWriter
import unnamed.ChatMessageModel
import unnamed.ChatMessageRequest
import unnamed.ChatRepository
import unnamed.ChatSessionApiResponse
import unnamed.ChatUser
import unnamed.DataResult
import unnamed.MessageStatus
import unnamed.RequestMapper
import unnamed.SendMessageRequest
import unnamed.SendMessageResult
import unnamed.StaticUtils

class ChatMessagesViewModel(private val repository: ChatRepository) : ViewModel() {
    private var chatId: String? = null
    private var searchQuery: String? = null
    private var status: String? = null
    /**
     * Posted with each page mapped from the server response; newMessages maps it to ChatMessage.
     */
    private val chatMessagesData = MutableLiveData<List<ChatMessageModel?>?>()
    private val sendResultData = MutableLiveData<SendMessageResult?>()
    private val errorData = MutableLiveData<String?>()
    // false while a page request is in progress
    private val loadingData = MutableLiveData<Boolean?>(true)
    private val latestMessageData = MutableLiveData<ChatMessageModel?>()
    /**
     * Offset of the next page request; it grows by the page size after each successful page and
     * returns to 0 when the conversation changes.
     */
    private var pageOffset = 0
    /**
     * Lower bound for pageSize: setPageSizeIfValid ignores smaller values, and each successful
     * page resets pageSize to this value.
     */
    private var minPageSize = 30
    private var pageSize = 30
    /**
     * Becomes false when a page comes back shorter than the requested limit, and stays false until
     * updateToUserId switches to another conversation.
     */
    private var canLoadMore = true
    private var archived = false
    private var chatRoomId: String? = null
    private var currentUserId: String? = null
    private var singleChat = true
    /**
     * Application context stored by fetchMessages; retryPendingMessage does nothing while it is
     * null.
     */
    private var appContext: Context? = null
    private val hasMoreData = MutableLiveData<Boolean?>()
    private val messageStatusData = MutableLiveData<MessageStatus?>()
    // Set on each conversation change and once the repository serves that conversation's rows.
    private val conversationData = MutableLiveData<String?>()
    /**
     * Whether conversationData has been set for the current conversation after its first
     * successful page.
     */
    private var localBound = false
    private fun loadLocalMessage(chatId: String): ChatMessageModel? {
        return repository.getLocalChatMessage(chatId)
    }

    /**
     * Writes on the IO dispatcher, then re-reads the latest stored message for the map's chatId so
     * receivedMessage updates; that entry must be a String.
     */
    fun saveChatMessageToDb(messageMap: MutableMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            ChatMessageDbWriter().save(messageMap)
            if (messageMap["chatId"] != null) {
                fetchChatMessageForId(messageMap["chatId"] as String)
            }
        }
    }

    fun saveMessageToLocal(chatMessage: ChatMessage) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveMessage(chatMessage)
            // Uses postValue because this runs off the main thread; the value is the row read back
            // for the chat, not the argument.
            latestMessageData.postValue(loadLocalMessage(chatMessage.chatId))
        }
    }

    /**
     * Collects on viewModelScope's main dispatcher, so setValue is used; a success with no data,
     * or any error result, yields the generic technical error text.
     */
    fun sendMessage(sendMessageRequest: SendMessageRequest, context: Context) {
        viewModelScope.launch {
            repository.sendMessage(sendMessageRequest).collect { result ->
                if (result is DataResult.Success) {
                    result.data?.let { response ->
                        if (response.getErrorMessage() != null) {
                            errorData.setValue(response.getErrorMessage())
                        } else {
                            sendResultData.setValue(response.getResult())
                            // Keyed by the request id, so observers can match the status to the
                            // message they sent.
                            messageStatusData.setValue(MessageStatus(sendMessageRequest.id, "SENT"))
                        }
                    } ?: errorData.setValue(
                        context.getString(R.string.error_technical_error)
                    )
                } else if (result is DataResult.Error) {
                    errorData.setValue(
                        context.getString(R.string.error_technical_error)
                    )
                    // Only the error branch logs analytics; a response that carries an error
                    // message does not.
                    Analytics.getInstance().logEvent(
                        "Api_SendMessageError_Chat",
                        RequestMapper.toAnalyticsParams(sendMessageRequest)
                    )
                }
            }
        }
    }

    /**
     * Values below minPageSize are ignored: 20 leaves pageSize at 30, while 50 makes the next
     * request ask for 50.
     */
    fun setPageSizeIfValid(pageSize: Int) {
        if (pageSize >= minPageSize) {
            this.pageSize = pageSize
        }
    }

    fun setChatId(chatId: String?) {
        this.chatId = chatId
    }

    fun setSearchQuery(searchQuery: String?) {
        this.searchQuery = searchQuery
    }

    fun setStatus(status: String?) {
        this.status = status
    }

    fun setArchived(archived: Boolean) {
        this.archived = archived
    }

    fun updateMessageStatusToLocal(chatMessage: ChatMessage) {
        viewModelScope.launch {
            // retryPendingMessage resends only rows whose pending flag is still true.
            chatMessage.pending = false
            repository.updateMessage(chatMessage)
        }
    }

    fun postSendResult(sendMessageResult: SendMessageResult) {
        sendResultData.postValue(sendMessageResult)
        // A socket send acknowledged: its local copy (kept under the client key) is sent, as over HTTP.
        sendMessageResult.clientKey?.let { messageStatusData.postValue(MessageStatus(it, "SENT")) }
    }

    /**
     * Posts only when a row exists, so receivedMessage keeps its previous value otherwise.
     */
    fun fetchChatMessageForId(chatId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val message: ChatMessageModel? = repository.getLocalChatMessage(chatId)
            if (message != null) {
                latestMessageData.postValue(message)
            }
        }
    }

    fun fetchRemoteChatMessageList(status: String?, searchQuery: String?, context: Context) {
        // A false loadingData means a request is running, so overlapping calls are dropped.
        if (loadingData.value == false) return
        // No further pages and no request running: skip the request
        if (!canLoadMore && loadingData.value == true) {
            loadingData.setValue(true)
            return
        }
        // Marks a request in flight until a Success or Error result sets the flag back to true.
        loadingData.setValue(false)
        val date = Date()
        val request = ChatMessageRequest()
        request.setOffset(pageOffset)
        request.setLimit(pageSize)
        request.setChatId(chatId)
        request.setStatus(status)
        request.setRequestDate(StaticUtils.formatRequestDate(date))
        request.setSearchQuery(searchQuery)
        viewModelScope.launch {
            repository.fetchChatMessages(request)
                .collect { result ->
                    if (result is DataResult.Success) {
                        loadingData.setValue(true)
                        val response = result.data
                        val error = response?.getError()
                        if (error != null) {
                            errorData.setValue(error.getMessage())
                        } else {
                            val chatSession = response?.getChatSession()
                            if (chatSession != null) {
                                val messages = mapSessionToMessages(chatSession)
                                chatMessagesData.postValue(messages)
                                // A full page suggests more rows: with pageSize 30, a page of 30
                                // rows keeps paging on, while 12 rows stop it.
                                canLoadMore = messages.size == pageSize
                                hasMoreData.setValue(canLoadMore)
                                // Only the first page of a conversation rebinds chatMessages;
                                // later pages leave the switchMap untouched.
                                if (!localBound) {
                                    localBound = true
                                    conversationData.setValue(chatId)
                                }
                                // The offset grows by the limit just used, then the limit falls
                                // back to the minimum: after updateMessageCount(50), requests go
                                // offset 0 limit 50, then offset 50 limit 30.
                                pageOffset += pageSize
                                pageSize = minPageSize
                            } else {
                                errorData.setValue(context.getString(R.string.chat_list_message_error))
                            }
                        }
                    } else if (result is DataResult.Error) {
                        // Clearing the in-flight flag lets a later call request the same page
                        // again, since pageOffset was not advanced.
                        loadingData.setValue(true)
                        errorData.setValue(
                            result.message ?: context.getString(
                                R.string.chat_list_message_error
                            )
                        )
                    }
                }
        }
    }

    val chatMessagesLiveData: LiveData<List<ChatMessageModel?>?>
        get() = chatMessagesData
    val errorLiveData: LiveData<String?>
        get() = errorData

    fun getChatMessageFromLocal(chatId: String): ChatMessage? {
        return repository.getChatMessage(chatId)
    }

    val latestMessageLiveData: LiveData<ChatMessageModel?>
        get() = latestMessageData
    /**
     * Calls the repository anew on each read, using the current archived, search and status
     * filters.
     */
    val localChatMessages: LiveData<List<ChatMessageModel?>?>
        get() = repository.getLocalChatMessages(archived, searchQuery, status)

    /**
     * Every model gets the session's single unread count and a null seventh argument; a null
     * message list yields an empty list.
     */
    private fun mapSessionToMessages(chatSessionApiResponse: ChatSessionApiResponse): List<ChatMessageModel?> {
        val userMap: Map<String, ChatUser>? = chatSessionApiResponse.getUsers()
        val unreadCount = chatSessionApiResponse.getUnreadCount()
        return chatSessionApiResponse.getMessages()?.map { message ->
            val senderInfo = if (message.getSenderId() == currentUserId) null else userMap?.get(message.getSenderId())
            ChatMessageModel(
                message.getChatId(),
                message.getMessage(),
                message.getMessageId(),
                message.getTimestamp(),
                message.getSenderId(),
                message.getStatus(),
                null,
                unreadCount,
                senderInfo?.getName(),
                senderInfo?.getProfileImageUrl(),
                senderInfo?.getUserId()
            )
        } ?: emptyList()
    }

    /**
     * Paging state resets only when the id really changes, but conversationData is set every time,
     * so chatMessages re-queries even for the same id; setting the value must happen on the main
     * thread.
     */
    fun updateToUserId(toUserId: String) {
        if (toUserId != chatId) {
            localBound = false
            pageOffset = 0
            canLoadMore = true
        }
        chatId = toUserId
        conversationData.value = toUserId
    }

    fun updateChatRoomId(chatRoomId: String?) {
        this.chatRoomId = chatRoomId
    }

    fun updateCurrentUserId(currentUserId: String?) {
        this.currentUserId = currentUserId
    }

    fun updateSingleChat(singleChat: Boolean) {
        this.singleChat = singleChat
    }

    /** The number of messages stored; the next request asks for at least that many again. */
    fun updateMessageCount(count: Int) {
        setPageSizeIfValid(count)
    }

    fun fetchMessages(toUserId: String?, chatRoomId: String?, context: Context) {
        appContext = context.applicationContext
        // Skips updateToUserId when the id is unchanged, so repeated calls keep the current
        // offset.
        toUserId?.let { if (it != chatId) updateToUserId(it) }
        // A null room id keeps the one already known.
        this.chatRoomId = chatRoomId ?: this.chatRoomId
        fetchRemoteChatMessageList(status, searchQuery, context)
    }

    /** Stores a message just written; it then reaches receivedMessage. */
    fun saveLocalMessage(chatMessage: ChatMessageEntity) {
        saveMessageToLocal(chatMessage.toChatMessage())
    }

    /** Sends again the stored message with this client key if the server has not confirmed it. */
    fun retryPendingMessage(clientKey: String) {
        // Needs fetchMessages to have run first to supply the context.
        val context = appContext ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val message = repository.getChatMessage(clientKey)
            // Only rows still flagged pending are resent; a missing row or a confirmed one does
            // nothing.
            if (message?.pending == true) {
                // Fields missing from the stored row fall back to the view model's current user,
                // chat and room ids, and the chat type comes from singleChat.
                val request = SendMessageRequest(
                    message.chatId, message.fromUserId ?: currentUserId, message.toUserId ?: chatId,
                    message.message, message.clientKey?.toString(), null,
                    if (singleChat) "SINGLE" else "GROUP", message.sessionId ?: chatRoomId, null
                )
                // sendMessage starts its own coroutine in viewModelScope, so its LiveData updates
                // run on the main dispatcher rather than this IO thread.
                sendMessage(request, context)
            }
        }
    }

    /** The stored messages of the conversation, newest first. */
    val chatMessages: LiveData<List<ChatMessage>?> = conversationData.switchMap {
        // Re-evaluated on every conversationData change; null entries are dropped.
        localChatMessages.map { list -> list?.mapNotNull { it?.let(::toChatMessage) } }
    }
    /** Each page fetched from the server. */
    val newMessages: LiveData<List<ChatMessage>> =
        chatMessagesData.map { list -> list.orEmpty().mapNotNull { it?.let(::toChatMessage) } }
    val hasMoreMessages: LiveData<Boolean?>
        get() = hasMoreData
    val toastMessage: LiveData<String?>
        get() = errorData
    val messageStatus: LiveData<MessageStatus?>
        get() = messageStatusData
    /** The message last stored or re-read locally. */
    val receivedMessage: LiveData<ChatMessage?> = latestMessageData.map { it?.let(::toChatMessage) }

    /**
     * A messageId that is not a number becomes null, and pending is true only when the status is
     * PENDING.
     */
    private fun toChatMessage(model: ChatMessageModel) = ChatMessage(
        model.chatId, model.message, model.messageId?.toLongOrNull(), model.timestamp, model.senderId,
        null, model.status == "PENDING", model.sessionId
    )

    val sendResultLiveData: LiveData<SendMessageResult?>
        get() = sendResultData
    val loadingLiveData: LiveData<Boolean?>
        get() = loadingData
}
