package unnamed

/**
 * One chat message as the ChatMessages table stores it; pending marks a message not yet confirmed
 * by the server.
 */
data class ChatMessage(
    val chatId: String,
    val message: String?,
    val clientKey: Long?,
    val updatedAt: String?,
    val senderId: String?,
    val receiverId: String?,
    var pending: Boolean?,
    val sessionId: String?
)
