package unnamed;

/**
 * One message as the chat screen shows it: text, ids, time and status, with the sender's name and
 * picture when the sender is not the user the conversation is with, and the conversation's unread
 * count.
 */
public class ChatMessageModel {
    private final String chatId;
    private final String message;
    private final String messageId;
    private final String timestamp;
    private final String senderId;
    private final String status;
    private final String sessionId;
    private final int unreadCount;
    private final String senderName;
    private final String senderImageUrl;
    private final String senderUserId;

    public ChatMessageModel(String chatId, String message, String messageId, String timestamp, String senderId,
                            String status, String sessionId, int unreadCount, String senderName,
                            String senderImageUrl, String senderUserId) {
        this.chatId = chatId;
        this.message = message;
        this.messageId = messageId;
        this.timestamp = timestamp;
        this.senderId = senderId;
        this.status = status;
        this.sessionId = sessionId;
        this.unreadCount = unreadCount;
        this.senderName = senderName;
        this.senderImageUrl = senderImageUrl;
        this.senderUserId = senderUserId;
    }

    public String getChatId() {
        return chatId;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getStatus() {
        return status;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getSenderName() {
        return senderName;
    }
}
