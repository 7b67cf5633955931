package unnamed

/** The server's word on one sent message (by its client key): ChatMessagesViewModel.messageStatus. */
data class MessageStatus(val messageId: String?, val status: String?)
