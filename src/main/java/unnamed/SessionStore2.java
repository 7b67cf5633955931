package unnamed;

import java.util.Date;

/**
 * The stored fields of a recent chat in Realm ({@link RecentChat2}): the conversation id, its two
 * users, the other user's name and picture, the last message and when it came, and the unread
 * badge with the user it counts for.
 */
public interface SessionStore2 {
    String getRecentChatId();

    void setRecentChatId(String recentChatId);

    String getUser1Id();

    void setUser1Id(String user1Id);

    String getUser2Id();

    void setUser2Id(String user2Id);

    String getOtherUserName();

    void setOtherUserName(String otherUserName);

    String getOtherUserImageUrl();

    void setOtherUserImageUrl(String otherUserImageUrl);

    String getLastMessage();

    void setLastMessage(String lastMessage);

    String getType();

    void setType(String type);

    int getBadge();

    void setBadge(int badge);

    String getBadgeCountUserId();

    void setBadgeCountUserId(String badgeCountUserId);

    Date getUpdateAt();

    void setUpdateAt(Date updateAt);
}
