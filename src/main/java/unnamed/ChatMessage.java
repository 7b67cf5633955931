package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import io.realm.RealmObject;

/**
 * One chat message, as both chat stores keep it: the ChatMessages table of the Room database
 * (ChatMessageDao) and the legacy Realm chat store (ChatRealmManager). chatId is the key; sender
 * and receiver are fromUserId and toUserId; pending marks a message the server has not confirmed
 * yet, which PendingChatSender sends again.
 */
public class ChatMessage extends RealmObject {
    private String chatId;
    private String message;
    private Long clientKey;
    private String updatedAt;
    private String fromUserId;
    private String toUserId;
    private Boolean pending;
    private String sessionId;
    private Date updateAt;
    private Date createdAt;
    private String messageType;
    private String data;
    private String toUserDeviceType;
    private boolean read;

    public ChatMessage() {
    }

    public ChatMessage(String chatId, String message, Long clientKey, String updatedAt, String senderId,
                       String receiverId, Boolean pending, String sessionId) {
        this.chatId = chatId;
        this.message = message;
        this.clientKey = clientKey;
        this.updatedAt = updatedAt;
        this.fromUserId = senderId;
        this.toUserId = receiverId;
        this.pending = pending;
        this.sessionId = sessionId;
    }

    public String getChatId() { return chatId; }
    public void setChatId(String chatId) { this.chatId = chatId; }
    /** The server's id of the message; the same as the chatId. */
    public String getMessageId() { return chatId; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public Long getClientKey() { return clientKey; }
    public void setClientKey(Long clientKey) { this.clientKey = clientKey; }
    public String getUpdatedAt() { return updatedAt; }
    public String getSenderId() { return fromUserId; }
    public String getFromUserId() { return fromUserId; }
    public void setFromUserId(String fromUserId) { this.fromUserId = fromUserId; }
    public String getReceiverId() { return toUserId; }
    public String getToUserId() { return toUserId; }
    public void setToUserId(String toUserId) { this.toUserId = toUserId; }
    public Boolean getPending() { return pending; }
    public void setPending(Boolean pending) { this.pending = pending; }
    public String getSessionId() { return sessionId; }
    public Date getUpdateAt() { return updateAt; }

    /** Also sets the text form (ISO-8601, UTC) that the Room table sorts by. */
    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
        if (updateAt != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            this.updatedAt = format.format(updateAt);
        }
    }

    /** When the message was written: its creation time, else its last update. */
    public Date getCreatedAt() { return createdAt != null ? createdAt : updateAt; }
    public String getMessageType() { return messageType; }
    public void setMessageType(String messageType) { this.messageType = messageType; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public String getToUserDeviceType() { return toUserDeviceType; }
    public void setToUserDeviceType(String toUserDeviceType) { this.toUserDeviceType = toUserDeviceType; }
    public boolean isRead() { return read; }
    /** Equal when the columns of the Room table are equal. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatMessage)) {
            return false;
        }
        ChatMessage that = (ChatMessage) other;
        return Objects.equals(chatId, that.chatId) && Objects.equals(message, that.message)
                && Objects.equals(clientKey, that.clientKey) && Objects.equals(updatedAt, that.updatedAt)
                && Objects.equals(fromUserId, that.fromUserId) && Objects.equals(toUserId, that.toUserId)
                && Objects.equals(pending, that.pending) && Objects.equals(sessionId, that.sessionId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(chatId, message, clientKey, updatedAt, fromUserId, toUserId, pending, sessionId);
    }
}
