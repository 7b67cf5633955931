/*
 * Keeps chat messages in a local Realm database: it reads one user's conversation and the messages
 * still flagged pending, and it writes, updates, flags and deletes ChatMessage records keyed by
 * chatId. A single instance is created eagerly and shared, and every method first fetches the
 * Realm from RealmController while the field is still null; reads then return null and writes do
 * nothing when no Realm is available. Every write runs inside realm.executeTransaction, which runs
 * the block on the calling thread and cancels the whole transaction if it throws. That exception
 * is caught here, printed and passed to the callback's onFailure; otherwise onSuccess runs from
 * the finally block.
 */
package unnamed;

import io.realm.Sort;
import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

@SuppressLint("unchecked")
public class ChatRealmManager {
    /**
     * Created when the class loads, so the constructor asks RealmController for a Realm at that
     * moment; if that gives null, each method asks again on its next call.
     */
    private static ChatRealmManager instance = new ChatRealmManager();
    /**
     * The one Realm used by every method; it is replaced only while null, so a Realm obtained once
     * is kept for the life of the singleton, and Realm instances may only be used on the thread
     * that obtained them.
     */
    private Realm realm;

    private ChatRealmManager() {
        this.realm = RealmController.getInstance().getRealm();
    }

    public static ChatRealmManager getInstance() {
        return instance;
    }


    /**
     * Finds every message sent to or from the given id, using equalTo on toUserId OR equalTo on
     * fromUserId, sorted by updateAt newest first; the result is a live RealmResults tied to this
     * Realm, and null when no Realm is available or the query throws.
     */
    public RealmResults<ChatMessage> getChatsForUser(String barId) {
        if (realm == null) realm = RealmController.getInstance().getRealm();
        RealmResults<ChatMessage> result = null;
        if (realm != null) {
            try {
                result = realm.where(ChatMessage.class)
                        .equalTo("toUserId", barId)
                        .or().equalTo("fromUserId", barId)
                        .findAll()
                        .sort("updateAt", Sort.DESCENDING);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }



    /**
     * Returns the messages whose pending flag is true with the oldest updateAt first, so a caller
     * walking the list meets earlier messages before later ones; null when no Realm is available
     * or the query throws.
     */
    public RealmResults<ChatMessage> getPendingChats() {
        if (realm == null) realm = RealmController.getInstance().getRealm();
        RealmResults<ChatMessage> result = null;
        if (realm != null) {
            try {
                result = realm.where(ChatMessage.class)
                        .equalTo("pending", true)
                        .findAll()
                        .sort("updateAt", Sort.ASCENDING);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Deletes the first stored message whose chatId matches; an id with no stored message deletes
     * nothing and still reports success.
     */
    public void deleteChat(
            final String chatId ,
            final RepositoryCallback callback) {
        if ( realm == null ) realm = RealmController.getInstance().getRealm();
        boolean failed = false;
        try {
            if ( realm != null ) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmObject chat = realm.where(ChatMessage.class)
                                .equalTo("chatId", chatId).findFirst();
                        if ( chat != null ) {
                            chat.deleteFromRealm();
                        }
                    }
                });
            }
        } catch (Exception e) {
            failed = true;
            e.printStackTrace();
            if ( callback != null ) callback.onFailure( e );
        } finally {
            // success is reported unless an exception was caught
            if ( !failed && callback != null ) callback.onSuccess();
        }
    }

    /**
     * Upserts a batch of message maps in one transaction: for each map it derives a chatId, loads
     * or creates the stored message with that key and copies only the keys that hold a value, so
     * absent or null values keep what is already stored. A value of the wrong type, such as a
     * non-String message, throws ClassCastException, which rolls back the whole batch and goes to
     * onFailure. Unlike saveChat, this method never reads the pending key.
     */
    public void saveChats( final List<Map<String, Object>> chatMaps,
                           final CacheCallback callback ) {
        if ( realm == null ) realm = RealmController.getInstance().getRealm();
        boolean failed = false;
        try {
            if ( realm != null ) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmList<ChatMessage> chats = new RealmList<>();
                        String chatId;
                        for ( Map<String, Object> chatMap : chatMaps ) {
                            chatId = (String) chatMap.get("chatId");
                            String toUserId = (String) chatMap.get("toUserId");
                            // clientKey may arrive as text or as a number; text is parsed with the
                            // default-locale NumberFormat, and a parse failure only prints the
                            // trace and leaves clientKey null, so the timestamp id below is used.
                            Object clientKeyObj = chatMap.get( "clientKey" );
                            Number clientKey = null;
                            if ( clientKeyObj instanceof String ) {
                                String value = (String) clientKeyObj;
                                try {
                                    clientKey = NumberFormat.getInstance().parse( value );
                                } catch ( ParseException e) {
                                    e.printStackTrace();
                                }

                            } else if ( clientKeyObj instanceof Number ) {
                                clientKey = (Number) clientKeyObj;
                            }

                            // With no chatId, the id is built from the recipient and the client
                            // key, e.g. toUserId u7 with clientKey 1690 gives u7_1690; without a
                            // key the current time in milliseconds is used, so that id differs
                            // between saves, and a null toUserId becomes the text null inside the
                            // id.
                            if ( chatId == null ) {
                                if ( clientKey != null ) {
                                    chatId = toUserId + "_" + clientKey.longValue();
                                } else {
                                    chatId = toUserId + "_" + new Date().getTime();
                                }
                            }

                            // chatId is the primary key passed to createObject, so a lookup miss
                            // creates a managed object with that key, and a later map in the same
                            // batch with the same id finds and updates that object.
                            ChatMessage chat = realm.where(ChatMessage.class)
                                    .equalTo("chatId", chatId).findFirst();
                            if ( chat == null ) {
                                chat = realm.createObject( ChatMessage.class, chatId );
                            }

                            String fromUserId = (String) chatMap.get("fromUserId");
                            if (fromUserId != null) chat.setFromUserId(fromUserId);

                            if (toUserId != null) chat.setToUserId(toUserId);

                            String toUserDeviceType = (String) chatMap.get("toUserDeviceType");
                            if (toUserDeviceType != null)
                                chat.setToUserDeviceType(toUserDeviceType);


                            String message = (String) chatMap.get("message");
                            if (message != null) chat.setMessage(message);

                            String type = (String) chatMap.get("messageType");
                            if (type != null) chat.setMessageType(type);

                            // The nested data map is stored as one JSON string produced by Gson
                            // through GsonInstrumentation.toJson.
                            Map<String,Object> data = (Map<String, Object>) chatMap.get("data");
                            if ( data != null ) {
                                Gson gson = new Gson();
                                String jsonData = GsonInstrumentation.toJson(gson, data);
                                if ( jsonData != null ) {
                                    chat.setData( jsonData );
                                }
                            }

                            // updateAt must match the UTC pattern with milliseconds and a literal
                            // trailing Z; when StaticUtils.parseUtcDate returns null the stored
                            // date is left as it was.
                            String updatedAtStr = (String) chatMap.get("updateAt");
                            if ( updatedAtStr != null ) {
                                Date date = StaticUtils.parseUtcDate(
                                        updatedAtStr, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                if ( date != null ) {
                                    chat.setUpdateAt( date );
                                }
                            }
                            // longValue drops any fraction of a parsed key, e.g. 12.7 stores 12.
                            if ( clientKey != null ) {
                                chat.setClientKey( clientKey.longValue() );
                            }

                            chats.add( chat );
                        }

                        // The objects are already managed after findFirst or createObject, so the
                        // setters above have written them inside this transaction; this call
                        // writes the collected list again.
                        realm.insertOrUpdate( chats );
                    }
                });
            }
        } catch (Exception e) {
            failed = true;
            e.printStackTrace();
            if ( callback != null ) callback.onFailure( e );
        } finally {
            // success is reported unless an exception was caught
            if ( !failed && callback != null ) callback.onSuccess();
        }
    }

    /**
     * Applies the per-map step of saveChats to a single map, with two differences: clientKey is
     * cast straight to Number, so a String key throws ClassCastException and the save goes to
     * onFailure, and pending is copied when its key is present.
     */
    public void saveChat(
            final Map<String, Object> chatMap,
            final CacheCallback callback ) {
        if ( realm == null ) realm = RealmController.getInstance().getRealm();
        boolean failed = false;
        try {
            if ( realm != null ) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        String chatId = (String) chatMap.get("chatId");
                        Number clientKey = (Number) chatMap.get("clientKey");
                        String toUserId = (String) chatMap.get("toUserId");
                        if ( chatId == null ) {
                            if ( clientKey != null ) {
                                chatId = toUserId + "_" + clientKey.longValue();
                            } else {
                                chatId = toUserId + "_" + new Date().getTime();
                            }
                        }

                        ChatMessage chat = realm.where(ChatMessage.class)
                                .equalTo("chatId", chatId).findFirst();
                        if ( chat == null ) {
                            chat = realm.createObject( ChatMessage.class, chatId );
                        }

                        String fromUserId = (String) chatMap.get("fromUserId");
                        if (fromUserId != null) chat.setFromUserId(fromUserId);

                        if (toUserId != null) chat.setToUserId(toUserId);

                        String toUserDeviceType = (String) chatMap.get("toUserDeviceType");
                        if (toUserDeviceType != null)
                            chat.setToUserDeviceType(toUserDeviceType);


                        String message = (String) chatMap.get("message");
                        if (message != null) chat.setMessage(message);

                        String type = (String) chatMap.get("messageType");
                        if (type != null) chat.setMessageType(type);

                        Map<String,Object> data = (Map<String, Object>) chatMap.get("data");
                        if ( data != null ) {
                            Gson gson = new Gson();
                            String jsonData = GsonInstrumentation.toJson(gson, data);
                            if ( jsonData != null ) {
                                chat.setData( jsonData );
                            }
                        }

                        String updatedAtStr = (String) chatMap.get("updateAt");
                        if ( updatedAtStr != null ) {
                            Date date = StaticUtils.parseUtcDate(
                                    updatedAtStr, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                            if ( date != null ) {
                                chat.setUpdateAt( date );
                            }
                        }
                        if ( clientKey != null ) {
                            chat.setClientKey( clientKey.longValue() );
                        }

                        // containsKey rather than a null check decides whether pending is written;
                        // without the key the stored flag is left alone.
                        if ( chatMap.containsKey( "pending" ) ) {
                            chat.setPending( (Boolean) chatMap.get("pending") );
                        }

                        realm.insertOrUpdate( chat );
                    }
                });
            }
        } catch (Exception e) {
            failed = true;
            e.printStackTrace();
            if ( callback != null ) callback.onFailure( e );
        } finally {
            // success is reported unless an exception was caught
            if ( !failed && callback != null ) callback.onSuccess();
        }
    }

    /**
     * Clears the pending flag of the message with this chatId; a null id or an id with no stored
     * message changes nothing and still reports success.
     */
    public void markChatNotPending(
            final String chatId,
            final RepositoryCallback callback
    ) {
        if ( realm == null ) realm = RealmController.getInstance().getRealm();
        boolean failed = false;
        try {
            if ( realm != null && chatId != null ) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ChatMessage chat = realm.where(ChatMessage.class)
                                .equalTo("chatId", chatId).findFirst();
                        if ( chat != null ) {
                            chat.setPending( false );
                            realm.insertOrUpdate( chat );
                        }
                    }
                });
            }
        } catch (Exception e) {
            failed = true;
            e.printStackTrace();
            if ( callback != null ) callback.onFailure( e );
        } finally {
            // success is reported unless an exception was caught
            if ( !failed && callback != null ) callback.onSuccess();
        }
    }

    /**
     * Clears pending on every stored message whose chatId is in the list, in one transaction; ids
     * with no stored message are ignored, and a null or empty list skips the transaction.
     */
    public void markChatsNotPending(
            final List<String> chatIds,
            final RepositoryCallback callback
    ) {
        if ( realm == null ) realm = RealmController.getInstance().getRealm();
        boolean failed = false;
        try {
            if ( realm != null && chatIds != null && chatIds.size() > 0) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmQuery<ChatMessage> query = realm.where(ChatMessage.class);
                        // Conditions are chained with or(), placed before every condition but the
                        // first, e.g. ids a, b, c give chatId == a OR chatId == b OR chatId == c.
                        if ( chatIds.size() == 1 ) {
                            query.equalTo("chatId", chatIds.get( 0 ));
                        } else if ( chatIds.size() > 1 ) {
                            for ( int i = 0; i < chatIds.size(); i++ ) {
                                if ( i > 0 ) query.or();
                                query.equalTo("chatId", chatIds.get( i )) ;
                            }
                        } else {
                            return;
                        }

                        RealmResults<ChatMessage> chats = query.findAll();
                        RealmList<ChatMessage> notPendingChats = new RealmList<>();
                        for ( ChatMessage chat: chats ) {
                            chat.setPending( false );
                            notPendingChats.add( chat );
                        }
                        // Skips the write when none of the ids matched a stored message.
                        if ( notPendingChats.size() > 0 ) {
                            realm.insertOrUpdate( notPendingChats );
                        }
                    }
                });
            }
        } catch (Exception e) {
            failed = true;
            e.printStackTrace();
            if ( callback != null ) callback.onFailure( e );
        } finally {
            // success is reported unless an exception was caught
            if ( !failed && callback != null ) callback.onSuccess();
        }
    }
    /**
     * Deletes the stored chats with these ids in one transaction (the pending copies once the
     * server has stored them). Reports like deleteChat.
     */
    public void deleteMessages(final List<String> chatIds, final RepositoryCallback callback) {
        if ( realm == null ) realm = RealmController.getInstance().getRealm();
        boolean failed = false;
        try {
            if ( realm != null && chatIds != null && !chatIds.isEmpty() ) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Each id is looked up on its own and missing ids are skipped; since all
                        // deletions share one transaction, an exception on any id also undoes the
                        // deletions already made for earlier ids.
                        for ( String chatId : chatIds ) {
                            ChatMessage chat = realm.where(ChatMessage.class).equalTo("chatId", chatId).findFirst();
                            if ( chat != null ) {
                                chat.deleteFromRealm();
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            failed = true;
            e.printStackTrace();
            if ( callback != null ) callback.onFailure( e );
        } finally {
            if ( !failed && callback != null ) callback.onSuccess();
        }
    }
}
