package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a chat send (POST /chat/messages): the client key that identifies the local pending
 * copy, sender, receiver, text, send time and the sender's name and picture.
 */
public class SendMessageRequest {
    @SerializedName("clientKey")
    private String id;
    @SerializedName("fromUserId")
    private String senderId;
    @SerializedName("toUserId")
    private String receiverId;
    @SerializedName("message")
    private String message;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("user")
    private ChatUser user;
    @SerializedName("chatType")
    private String chatType;
    @SerializedName("chatRoomId")
    private String chatRoomId;
    @SerializedName("chatName")
    private String chatName;
    @SerializedName("senderName")
    private String senderName;

    public SendMessageRequest(String id, String senderId, String receiverId, String message, String timestamp,
                              ChatUser user, String chatType, String chatRoomId, String chatName) {
        this.id = id;
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.message = message;
        this.timestamp = timestamp;
        this.user = user;
        this.chatType = chatType;
        this.chatRoomId = chatRoomId;
        this.chatName = chatName;
    }

    public String getId() {
        return id;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getMessage() {
        return message;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public ChatUser getUser() {
        return user;
    }

    public String getChatType() {
        return chatType;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }
}
