package unnamed

import com.google.gson.Gson
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject

/**
 * The live line of one open chat to the chat server (SessionManager.getChatServerUrl, socket.io):
 * sends messages and typing status, and hands incoming messages, typing status and send results
 * to the listeners. Connects when built; a screen sends over HTTP while it is not connected.
 */
class ChatSocket(private val config: ChatSocketConfig) {
    private val typingListeners = mutableListOf<(String, Boolean) -> Unit>()
    private val messageListeners = mutableListOf<(Map<String, Any?>) -> Unit>()
    private val sendResultListeners = mutableListOf<(SendMessageResult) -> Unit>()
    private val socket: Socket? = createSocket()

    private fun createSocket(): Socket? {
        val url = SessionManager.getInstance().chatServerUrl
        if (url.isNullOrEmpty()) {
            return null
        }
        return try {
            val options = IO.Options()
            options.query = "userId=" + config.userId.orEmpty() + "&chatRoomId=" + config.chatRoomId.orEmpty()
            val socket = IO.socket(url, options)
            socket.on(EVENT_TYPING) { args -> onTyping(args) }
            socket.on(EVENT_MESSAGE) { args -> onMessage(args) }
            socket.connect()
            socket
        } catch (e: Exception) {
            Logger3.logException(TAG, e)
            null
        }
    }

    fun addTypingListener(listener: (String, Boolean) -> Unit) {
        typingListeners.add(listener)
    }

    fun addMessageListener(listener: (Map<String, Any?>) -> Unit) {
        messageListeners.add(listener)
    }

    fun addSendResultListener(listener: (SendMessageResult) -> Unit) {
        sendResultListeners.add(listener)
    }

    fun isConnected(): Boolean = socket?.connected() == true

    fun sendTypingStatus(isTyping: Boolean) {
        val status = JSONObject()
            .put("fromUserId", config.userId)
            .put("toUserId", config.toUserId)
            .put("chatRoomId", config.chatRoomId)
            .put("name", listOfNotNull(config.firstName, config.lastName).joinToString(" "))
            .put("isTyping", isTyping)
        socket?.emit(EVENT_TYPING, status)
    }

    /** Sends one message; the server's answer (the stored message) goes to the send result listeners. */
    fun sendMessage(clientKey: String, message: String, timestamp: String) {
        val body = JSONObject()
            .put("clientKey", clientKey)
            .put("message", message)
            .put("timestamp", timestamp)
            .put("fromUserId", config.userId)
            .put("toUserId", config.toUserId)
            .put("chatType", config.chatType)
            .put("chatRoomId", config.chatRoomId)
            .put("chatName", config.chatName)
            .put("firstName", config.firstName)
            .put("lastName", config.lastName)
            .put("imageName", config.imageName)
        socket?.emit(EVENT_SEND, arrayOf<Any>(body), Ack { args ->
            val answer = args.firstOrNull() as? JSONObject ?: return@Ack
            val result = GSON.fromJson(answer.toString(), SendMessageResult::class.java)
            sendResultListeners.forEach { it(result) }
        })
    }

    fun disconnect() {
        socket?.off()
        socket?.disconnect()
    }

    private fun onTyping(args: Array<out Any?>) {
        val status = args.firstOrNull() as? JSONObject ?: return
        // Own echoes are not shown.
        if (status.optString("fromUserId") == config.userId) return
        val name = status.optString("name")
        val isTyping = status.optBoolean("isTyping")
        typingListeners.forEach { it(name, isTyping) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onMessage(args: Array<out Any?>) {
        val message = args.firstOrNull() as? JSONObject ?: return
        val map = GSON.fromJson(message.toString(), Map::class.java) as Map<String, Any?>
        messageListeners.forEach { it(map) }
    }

    companion object {
        private const val TAG = "ChatSocket"
        private const val EVENT_TYPING = "typing"
        private const val EVENT_MESSAGE = "message"
        private const val EVENT_SEND = "sendMessage"
        private val GSON = Gson()
    }
}
