package unnamed

import java.util.Date

/**
 * A message the chat screen has just written, before it is stored: its client key (id), ends,
 * text, send time and the display time (createdAt, as text). toChatMessage() gives the row that the
 * chat store keeps, with the send time as its update time and the chat room as its session.
 */
class ChatMessageEntity(val id: String?) {
    var senderId: String? = null
    var timestamp: Long? = null
    var createdAt: String? = null
    var message: String? = null
    var receiverId: String? = null
    var chatRoomId: String? = null
    var isPending: Boolean = false

    fun toChatMessage(): ChatMessage =
        ChatMessage(id, message, timestamp, createdAt, senderId, receiverId, isPending, chatRoomId).apply {
            timestamp?.let { setUpdateAt(Date(it)) }
        }
}
