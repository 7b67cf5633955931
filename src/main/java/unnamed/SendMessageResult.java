package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One chat message as the chat server stored it: the answer to a send and each item of a fetched
 * conversation.
 */
public class SendMessageResult {
    @SerializedName("chatId")
    private String chatId;
    @SerializedName(value = "messageId", alternate = {"objectId"})
    private String messageId;
    @SerializedName("clientKey")
    private String clientKey;
    @SerializedName("message")
    private String message;
    @SerializedName(value = "senderId", alternate = {"fromUserId"})
    private String senderId;
    @SerializedName(value = "receiverId", alternate = {"toUserId"})
    private String receiverId;
    @SerializedName(value = "timestamp", alternate = {"createdAt"})
    private String timestamp;
    @SerializedName("status")
    private String status;

    public String getChatId() {
        return chatId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getClientKey() {
        return clientKey;
    }

    public String getMessage() {
        return message;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getStatus() {
        return status;
    }
}
