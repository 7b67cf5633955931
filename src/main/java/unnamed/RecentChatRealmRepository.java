package unnamed;

import io.realm.Sort;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A singleton that reads and writes RecentChat2 rows in Realm. A missing Realm is fetched again on
 * each call, and each call returns null or does nothing if it is still unavailable.
 */
public class RecentChatRealmRepository {
    private Realm realm = RealmController.getInstance().getRealm();
    /**
     * The current user is read once at class load; changes to the user afterwards are not seen.
     */
    private UserProfile preferences = UserInformationHelper.getInstance().getCurrentUser();
    private String currentUserId;

    public static RecentChatRealmRepository getInstance(){
        return RecentChatRealmRepository.Holder.instance;
    }

    /**
     * Returns buddy-type chats sorted newest first by updateAt, or null if the query fails.
     */
    public RealmResults<RecentChat2> getBuddyChats(){
        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }

        try{
            return realm != null ? realm.where(RecentChat2.class)
                    .notEqualTo("type", "soldario_buddy")
                    .findAll()
                    .sort("updateAt", Sort.DESCENDING) : null;
        }catch(Exception exp){
            exp.printStackTrace();
        }

        return null;
    }

    /**
     * Finds a chat whose user1Id or user2Id matches the id, returning the first match or null.
     */
    public RecentChat2 getChatWithUser(String userId){
        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }

        try{
            return realm != null ? realm.where(RecentChat2.class)
                    .equalTo("user1Id", userId)
                    .or()
                    .equalTo("user2Id", userId)
                    .findFirst() : null;
        }catch(Exception exp){
            exp.printStackTrace();
        }

        return null;
    }

    public RecentChat2 getBuddyChat(){
        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }

        try{
            return realm != null ? realm.where(RecentChat2.class)
                    .equalTo("type", "soldario_buddy")
                    .findFirst() : null;
        }catch(Exception exp){
            exp.printStackTrace();
        }

        return null;
    }

    private RecentChatRealmRepository(){
        if(preferences != null){
            currentUserId = preferences.getUserIdAlias();
        }
    }

    /**
     * Upserts chats inside a single Realm transaction. The callback receives onFailure if the
     * transaction throws, otherwise onSuccess, which also fires when Realm is null.
     */
    public void saveRecentChats(final List<Map<String, Object>> chats, CacheCallback callback){
        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }

        boolean failed = false;
        try{
            if(realm != null){
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmList<RecentChat2> items = new RealmList<RecentChat2>();
                        for(Map<String, Object> chatEntry : chats){
                            String chatId = (String)chatEntry.get("recentChatId");
                            String objectId = (String)chatEntry.get("objectId");
                            // "objectId" takes priority over "recentChatId" as the primary key.
                            if (objectId != null) {
                                chatId = objectId;
                            }
                            RecentChat2 item = realm.where(RecentChat2.class).equalTo("recentChatId", chatId).findFirst();
                            if (item == null) {
                                item = realm.createObject(RecentChat2.class, chatId);
                            }

                            String userId = (String)chatEntry.get("user1Id");
                            if (userId != null) {
                                item.setUser1Id(userId);
                            }
                            String toUserId = (String)chatEntry.get("toUserId");
                            // "toUserId" overwrites user1Id, since the later key wins.
                            if (toUserId != null) {
                                item.setUser1Id(toUserId);
                            }

                            userId = (String)chatEntry.get("user2Id");
                            if (userId != null) {
                                item.setUser2Id(userId);
                            }
                            // After this block, userId holds fromUserId when present, otherwise
                            // user2Id; the buddy check below compares against that value.
                            userId = (String)chatEntry.get("fromUserId");
                            if (userId != null) {
                                item.setUser2Id(userId);
                            }

                            String message = (String)chatEntry.get("lastMessage");
                            if (message != null) {
                                item.setLastMessage(message);
                            }

                            // The buddy type is inferred here, but an explicit "type" entry below
                            // overrides it.
                            if ((currentUserId != null && currentUserId.equals(ChatConfigUtil.getInstance().getBuddyUserId())) ||
                                    (userId != null && userId.equals(ChatConfigUtil.getInstance().getBuddyUserId())) ||
                                    (toUserId != null && toUserId.equals(ChatConfigUtil.getInstance().getBuddyUserId()))) {
                                item.setType("soldario_buddy");
                            }

                            String type = (String)chatEntry.get("type");
                            if (type != null) {
                                item.setType(type);
                            }

                            // Reassigns the current badge count unchanged, so incoming entries
                            // never alter it here.
                            item.setBadgeCount(item.getBadgeCount());

                            String unReadUserId = (String)chatEntry.get("badgeCountUserId");
                            if (unReadUserId != null) {
                                item.setBadgeCountUserId(unReadUserId);
                            }


                            String name = (String)chatEntry.get("otherUserName");
                            if (name != null) {
                                item.setOtherUserName(name);
                            }
                            //populate in other format for name
                            String firstName = (String)chatEntry.get("firstName");
                            String lastName = (String)chatEntry.get("lastName");
                            // A full name is used only when both parts are present, and it
                            // replaces "otherUserName".
                            if (firstName != null && lastName != null) {
                                item.setOtherUserName(firstName + " " + lastName);
                            }


                            String profileUrl = (String)chatEntry.get("imageUrl");
                            if (profileUrl != null) {
                                item.setOtherUserImageUrl(profileUrl);
                            }
                            //populate in other format for thumbnail
                            profileUrl = (String)chatEntry.get("otherUserImageUrl");
                            if (profileUrl != null) {
                                item.setOtherUserImageUrl(profileUrl);
                            }

                            String updateAtStr = (String)chatEntry.get("updateAt");
                            // "updatedAt" wins over "updateAt". Dates must match the UTC pattern;
                            // unparsable ones leave the stored date unchanged.
                            String updatedAt = (String)chatEntry.get("updatedAt");
                            if (updatedAt != null) {
                                updateAtStr = updatedAt;
                            }

                            if (updateAtStr != null) {
                                Date date = StaticUtils.parseUtcDate(updateAtStr, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                if (date != null) {
                                    item.setUpdateAt(date);
                                }
                            }

                            if (chatId != null) {
                                items.add(item);
                            }
                        }
                        // Rows created via createObject already exist; this call writes the whole
                        // collected list again.
                        realm.insertOrUpdate(items);
                    }
                });
            }

        }catch(Exception exp){
            exp.printStackTrace();
            failed = true;
            if (callback != null) {
                callback.onFailure(exp);
            }
        }finally {
            if (!failed && callback != null) {
                callback.onSuccess();
            }
        }
    }

    /**
     * Updates an existing chat looked up by recentChatId; a missing row is skipped and onSuccess
     * still fires.
     */
    public void updateRecentChat(final RecentChat2 chat, CacheCallback callback){
        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }

        boolean failed = false;
        try{
            if(realm != null && chat != null){
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RecentChat2 item = realm.where(RecentChat2.class).equalTo("recentChatId", chat.getRecentChatId()).findFirst();
                        if(item != null) {
                            // The badge count is always copied, even zero; other fields are copied
                            // only when they are not null.
                            item.setBadgeCount(chat.getBadge());
                            String message = chat.getLastMessage();
                            if (message != null) {
                                item.setLastMessage(message);
                            }

                            String type = chat.getType();
                            if (type != null) {
                                item.setType(type);
                            }

                            String name = chat.getOtherUserName();
                            if (name != null) {
                                item.setOtherUserName(name);
                            }

                            String profileUrl = chat.getOtherUserImageUrl();
                            if (profileUrl != null) {
                                item.setOtherUserImageUrl(profileUrl);
                            }

                            String userId = chat.getUser1Id();
                            if (userId != null) {
                                item.setUser1Id(userId);
                            }

                            userId = chat.getUser2Id();
                            if (userId != null) {
                                item.setUser2Id(userId);
                            }

                            Date date = chat.getUpdateAt();
                            if(date != null){
                                item.setUpdateAt(date);
                            }
                            realm.insertOrUpdate(item);
                        }
                    }
                });
            }
        }catch (Exception exp){
            exp.printStackTrace();
            failed = true;
            if(callback != null){
                callback.onFailure(exp);
            }
        }finally {
            if(!failed && callback != null){
                callback.onSuccess();
            }
        }
    }


    private static class Holder{
        public static RecentChatRealmRepository instance = new RecentChatRealmRepository();
    }
}
