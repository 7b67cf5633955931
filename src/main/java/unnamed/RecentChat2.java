package unnamed;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.util.Date;

public class RecentChat2 extends RealmObject implements SessionStore2 {

    /**
     * Each JSON key equals its field name, so renaming a field keeps the wire format only as long
     * as the annotation stays unchanged.
     */
    @SerializedName("recentChatId")
    private String recentChatId;
    @SerializedName("lastMessage")
    private String lastMessage;
    @SerializedName("type")
    private String type;
    /**
     * The unread badge count; getBadge, readBadge, getUnreadCount and getBadgeCount all read this
     * one field.
     */
    @SerializedName("badge")
    private int badge;
    /**
     * The user id the badge count belongs to.
     */
    @SerializedName("badgeCountUserId")
    private String badgeCountUserId;
    /**
     * The two participants; getPrimaryUserId and getSecondaryUserId return user1Id and user2Id as
     * stored, with no check of which one is the current user.
     */
    @SerializedName("user2Id")
    private String user2Id;
    @SerializedName("user1Id")
    private String user1Id;

    @SerializedName("otherUserName")
    private String otherUserName;
    @SerializedName("otherUserImageUrl")
    private String otherUserImageUrl;

    /**
     * The time of the latest update; getLastMessageDate and setLastMessageDate use this same
     * field.
     */
    @SerializedName("updateAt")
    private Date updateAt;

    /** The id of the last message of the conversation. */
    @SerializedName("lastChatId")
    private String lastChatId;

    /**
     * RecentChat2 does not itself declare SyncableRealmModel, so refresh runs only for a subclass
     * that implements it.
     */
    public RecentChat2() {
        if (this instanceof SyncableRealmModel) {
            ((SyncableRealmModel) this).refresh();
        }
    }

    @Override
    public int getBadge() {
        return badge;
    }

    @Override
    public Date getUpdateAt() {
        return updateAt;
    }

    @Override
    public void setOtherUserName(String otherUserName) {
        this.otherUserName = otherUserName;
    }

    /**
     * Forwards to the overridable getter rather than reading the field, so a subclass override of
     * getBadge also applies here.
     */
    public int readBadge() {
        return getBadge();
    }

    @Override
    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
    }

    @Override
    public void setBadge(int badge) {
        this.badge = badge;
    }

    public String readBadgeCountUserId() {
        return getBadgeCountUserId();
    }

    public String readLastMessage() {
        return getLastMessage();
    }

    @Override
    public String getUser2Id() {
        return user2Id;
    }

    public String readOtherUserImageUrl() {
        return getOtherUserImageUrl();
    }

    public String readOtherUserName() {
        return getOtherUserName();
    }

    public String readRecentChatId() {
        return getRecentChatId();
    }

    public String readType() {
        return getType();
    }

    @Override
    public void setRecentChatId(String recentChatId) {
        this.recentChatId = recentChatId;
    }

    @Override
    public void setUser2Id(String user2Id) {
        this.user2Id = user2Id;
    }

    public Date readUpdateAt() {
        return getUpdateAt();
    }

    public String readUser1Id() {
        return getUser1Id();
    }

    public String readUser2Id() {
        return getUser2Id();
    }

    @Override
    public String getOtherUserImageUrl() {
        return this.otherUserImageUrl;
    }

    /**
     * Forwards to setBadge, so any override of that setter also applies to writes made through
     * this method.
     */
    public void writeBadge(int badge) {
        setBadge(badge);
    }

    public void writeBadgeCountUserId(String badgeCountUserId) {
        setBadgeCountUserId(badgeCountUserId);
    }

    public void writeLastMessage(String lastMessage) {
        setLastMessage(lastMessage);
    }

    public void writeOtherUserImageUrl(String otherUserImageUrl) {
        setOtherUserImageUrl(otherUserImageUrl);
    }

    public void writeOtherUserName(String otherUserName) {
        setOtherUserName(otherUserName);
    }

    @Override
    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void writeRecentChatId(String recentChatId) {
        setRecentChatId(recentChatId);
    }

    public void writeType(String type) {
        setType(type);
    }

    public void writeUpdateAt(Date updateAt) {
        setUpdateAt(updateAt);
    }

    @Override
    public void setUser1Id(String user1Id) {
        this.user1Id = user1Id;
    }

    public void writeUser1Id(String user1Id) {
        setUser1Id(user1Id);
    }

    /**
     * getName and readOtherUserName both forward here.
     */
    @Override
    public String getOtherUserName() {
        return otherUserName;
    }

    public void writeUser2Id(String user2Id) {
        setUser2Id(user2Id);
    }

    /**
     * Returns the conversation id set through setRecentChatId or writeRecentChatId; no id is
     * generated in this class.
     */
    @Override
    public String getRecentChatId() {
        return this.recentChatId;
    }

    @Override
    public String getLastMessage() {
        return this.lastMessage;
    }

    /**
     * writeOtherUserImageUrl also reaches this setter, and getImageUrl reads the same value back.
     */
    @Override
    public void setOtherUserImageUrl(String otherUserImageUrl) {
        this.otherUserImageUrl = otherUserImageUrl;
    }

    @Override
    public String getUser1Id() {
        return this.user1Id;
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setBadgeCountUserId(String badgeCountUserId) {
        this.badgeCountUserId = badgeCountUserId;
    }

    @Override
    public String getBadgeCountUserId() {
        return this.badgeCountUserId;
    }

    public void setLastChatId(String lastChatId) {
        this.lastChatId = lastChatId;
    }

    /** The other user's name; the same as otherUserName. */
    public String getName() {
        return getOtherUserName();
    }

    /** The other user's picture; the same as otherUserImageUrl. */
    public String getImageUrl() {
        return getOtherUserImageUrl();
    }

    /** The unread badge; the same as badge. */
    public int getUnreadCount() {
        return getBadge();
    }

    /**
     * Writes the badge field, the same one that setBadge and setBadgeCount write.
     */
    public void setUnreadCount(int unreadCount) {
        setBadge(unreadCount);
    }

    public int getBadgeCount() {
        return getBadge();
    }

    public void setBadgeCount(int badgeCount) {
        setBadge(badgeCount);
    }

    /** The user the badge counts for; the same as badgeCountUserId. */
    public String getBadgeUserId() {
        return getBadgeCountUserId();
    }

    /** When the last message came; the same as updateAt. */
    public Date getLastMessageDate() {
        return getUpdateAt();
    }

    /**
     * Writes updateAt, so the change is also seen through getUpdateAt and readUpdateAt.
     */
    public void setLastMessageDate(Date lastMessageDate) {
        setUpdateAt(lastMessageDate);
    }

    /** The first user of the conversation; the same as user1Id. */
    public String getPrimaryUserId() {
        return getUser1Id();
    }

    /** The second user of the conversation; the same as user2Id. */
    public String getSecondaryUserId() {
        return getUser2Id();
    }
}
