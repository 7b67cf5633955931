package unnamed

/**
 * Who a chat socket speaks for and to: the current user (id, names, picture file name) and the
 * chat (other user, type SINGLE or GROUP, room id and name).
 */
data class ChatSocketConfig(
    val userId: String?,
    val toUserId: String?,
    val firstName: String?,
    val lastName: String?,
    val imageName: String?,
    val chatType: String?,
    val chatRoomId: String?,
    val chatName: String?,
)
