package unnamed

/**
 * A chat message joined with the name and image of the participant who sent it; the three
 * receiver fields are null when the sender is not in the Participants table.
 */
data class ChatMessageWithParticipant(
    val chatId: String?,
    val message: String?,
    val clientKey: Long?,
    val updatedAt: String?,
    val senderId: String?,
    val receiverId: String?,
    val pending: Boolean?,
    val sessionId: String?,
    val receiverFirstName: String?,
    val receiverLastName: String?,
    val receiverImage: String?
)
