package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One conversation in the recent-chat list: the last message, when it came, the other side's name
 * and picture, and the unread badge (badge counts for the user badgeCountUserId). Stored in the
 * RecentChat table of AppDatabase and read from the chat server's recent list.
 */
public class RecentChat {
    @SerializedName(value = "id", alternate = {"recentChatId"})
    private String id;
    @SerializedName("sessionId")
    private String sessionId;
    @SerializedName(value = "senderId", alternate = {"fromUserId"})
    private String senderId;
    @SerializedName(value = "receiverId", alternate = {"toUserId"})
    private String receiverId;
    @SerializedName("lastMessage")
    private String lastMessage;
    @SerializedName("badge")
    private Integer badge;
    @SerializedName("badgeCountUserId")
    private String badgeCountUserId;
    @SerializedName(value = "updatedAt", alternate = {"updateAt"})
    private String updatedAt;
    @SerializedName("expireAt")
    private String expireAt;
    @SerializedName(value = "name", alternate = {"otherUserName"})
    private String name;
    @SerializedName(value = "image", alternate = {"otherUserImageUrl"})
    private String image;
    @SerializedName("type")
    private String type;
    @SerializedName("participantIds")
    private String participantIds;
    @SerializedName("notificationId")
    private String notificationId;
    @SerializedName("isChatDisabled")
    private boolean isChatDisabled;
    @SerializedName("recipientType")
    private String recipientType;

    public RecentChat() {
    }

    public RecentChat(String id, String sessionId, String senderId, String receiverId, String lastMessage,
                      Integer badge, String badgeCountUserId, String updatedAt, String expireAt, String name,
                      String image, String type, String participantIds) {
        this.id = id;
        this.sessionId = sessionId;
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.lastMessage = lastMessage;
        this.badge = badge;
        this.badgeCountUserId = badgeCountUserId;
        this.updatedAt = updatedAt;
        this.expireAt = expireAt;
        this.name = name;
        this.image = image;
        this.type = type;
        this.participantIds = participantIds;
    }

    public String getId() {
        return id;
    }

    /** The list's key for this conversation; the same as the id. */
    public String getRecentChatId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    /** When the last message came; the same as updatedAt. */
    public String getLastMessageTime() {
        return updatedAt;
    }

    public void setLastMessageTime(String lastMessageTime) {
        this.updatedAt = lastMessageTime;
    }

    /** The unread badge, 0 when there is none. */
    public int getUnreadCount() {
        return badge != null ? badge : 0;
    }

    public void setUnreadCount(int unreadCount) {
        this.badge = unreadCount;
    }

    public Integer getBadge() {
        return badge;
    }

    public void setBadge(Integer badge) {
        this.badge = badge;
    }

    public String getBadgeCountUserId() {
        return badgeCountUserId;
    }

    /** The unread count the given user sees: the badge when it counts for that user, else 0. */
    public int getUnreadCount(String userId) {
        return badge != null && userId != null && userId.equals(badgeCountUserId) ? badge : 0;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getExpireAt() {
        return expireAt;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getParticipantIds() {
        return participantIds;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public boolean isChatDisabled() {
        return isChatDisabled;
    }

    public String getRecipientType() {
        return recipientType;
    }
}
