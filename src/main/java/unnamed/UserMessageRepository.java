/*
 * Keeps inbox messages in Realm through one shared instance that is created when the class is
 * first initialised. Reads return all messages, newest first. The two save methods upsert by
 * messageId inside a synchronous transaction and write only the values present in each input map.
 * They then report the outcome through CacheCallback: onError after a caught exception or a
 * missing Realm, otherwise onSuccess. Each public method fetches the Realm again from
 * RealmController if it was null at construction.
 */
package unnamed;

import java.util.Date;
import java.util.List;
import java.util.Map;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

public class UserMessageRepository {

    /**
     * Cached Realm handle. It can be null when RealmController has none ready, which is why every
     * public method tries again before using it.
     */
    private Realm realm;
    /**
     * Created eagerly at class initialisation, so the constructor's Realm lookup runs then. If
     * that lookup returns null, the later calls retry.
     */
    private static UserMessageRepository INSTANCE = new UserMessageRepository();

    private UserMessageRepository() {
        realm = RealmController.getInstance().getRealm();
    }

    public static UserMessageRepository getInstance() {
        return INSTANCE;
    }

    public RealmResults<InboxMessage> getMessages() {
        if (realm == null) {
            realm = RealmController.getInstance().getRealm();
        }
        // Stays null when no Realm is available or the query throws, so callers must handle a null
        // result.
        RealmResults<InboxMessage> results = null;
        try {
            if (realm != null) {
                // Sorting by createdAt descending puts the newest message first.
                results = realm.where(InboxMessage.class).findAll().sort("createdAt", Sort.DESCENDING);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.logError("UserMessageHelper", e);

        }
        return results;

    }


    public void saveMessages(final List<Map<String, Object>> messages, CacheCallback callback) {
        if (realm == null) {
            realm = RealmController.getInstance().getRealm();
        }
        // onSuccess is called from finally only when nothing was caught. If the Realm stays null,
        // nothing is written and onError is called.
        boolean error = false;
        try {

            if (realm != null) {
                // executeTransaction runs on this thread and commits at the end. If execute
                // throws, for example on a value of the wrong type in a map cast, the whole batch
                // is rolled back and the exception reaches the catch below.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        InboxMessage message;
                        RealmList<InboxMessage> msgs = new RealmList<>();
                        String messageDescription;
                        Boolean viewed;
                        String displayScreen;
                        String displayScreen_v2;

                        for (Map<String, Object> inboxMessage : messages) {
                            Date createdAt = null;
                            // Expects an ISO-8601 UTC string with milliseconds. A missing key
                            // leaves the stored createdAt as it is.
                            String createdAtString = (String) inboxMessage.get("createdAt");
                            if (createdAtString != null)
                                createdAt = StaticUtils.parseUtcDate(createdAtString, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

                            String messageId = (String) inboxMessage.get("messageId");
                            // Looks up the row by messageId and creates it only when it is absent,
                            // so a repeated id updates the existing row instead of duplicating it.
                            message = realm.where(InboxMessage.class).equalTo("messageId", messageId).findFirst();
                            if (message == null) {
                                message = realm.createObject(InboxMessage.class, messageId);
                            }

                            // Only non-null values are written, so keys missing from the map keep
                            // the previously stored values. This makes each map a partial update.
                            if (createdAt != null)
                                message.writeCreatedAt(createdAt.getTime());
                            messageDescription = (String) inboxMessage.get("messageDescription");
                            if (messageDescription != null)
                                message.writeMessageDescription(messageDescription);
                            viewed = (Boolean) inboxMessage.get("viewed");
                            if (viewed != null)
                                message.writeViewed(viewed);
                            displayScreen = (String) inboxMessage.get("displayScreen");
                            if (displayScreen != null)
                                message.writeDisplayScreen(displayScreen);
                            displayScreen_v2 = (String) inboxMessage.get("displayScreen_v2");
                            if (displayScreen_v2 != null)
                                message.writeDisplayScreenV2(displayScreen_v2);
                            String thumbnailImage = (String) inboxMessage.get("thumbnailImage");
                            if (thumbnailImage != null)
                                message.writeThumbnailImage(thumbnailImage);
                            msgs.add(message);
                        }
                        realm.copyToRealmOrUpdate(msgs);
                    }
                });
            } else {
                // Thrown inside the try so that it follows the same path as any other failure: it
                // is logged and onError is called.
                throw new IllegalStateException("Realm is not available");
            }
        } catch (Exception e) {
            error = true;
            e.printStackTrace();
            Logger3.logError("UserMessageHelper", e);
            if (callback != null) {
                callback.onError(e);
            }
        } finally {
            if (!error && callback != null) {
                callback.onSuccess();
            }
        }
    }

    /**
     * Same upsert and callback flow as saveMessages, for a single map, with three differences. A
     * missing or empty messageId gets a generated id. createdAt falls back to the current time.
     * The description can come from the "message" key.
     */
    public void saveMessage(final Map<String, Object> values, CacheCallback callback) {
        if (realm == null) {
            realm = RealmController.getInstance().getRealm();
        }
        boolean error = false;
        try {

            if (realm != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {


                        Date createdAt = null;
                        String createdAtString = (String) values.get("createdAt");
                        if (createdAtString != null)
                            createdAt = StaticUtils.parseUtcDate(createdAtString, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

                        String messageId = (String) values.get("messageId");

                        // With a generated id the lookup below finds nothing, so such a call
                        // always creates a new row.
                        if (messageId == null || messageId.equals("")) {
                            messageId = StaticUtils.generateId();
                        }
                        InboxMessage message = realm.where(InboxMessage.class).equalTo("messageId", messageId).findFirst();
                        if (message == null) {
                            message = realm.createObject(InboxMessage.class, messageId);
                        }

                        if (createdAt != null)
                            message.writeCreatedAt(createdAt.getTime());
                        else {
                            // Used when the createdAt key is absent or the parse gives null, so
                            // every message saved here gets a timestamp.
                            message.writeCreatedAt(new Date().getTime());
                        }
                        String messageDescription = (String) values.get("messageDescription");
                        // "messageDescription" takes precedence, and "message" is read only when
                        // the first key is absent or null.
                        if (messageDescription == null) {
                            messageDescription = (String) values.get("message");
                        }
                        if (messageDescription != null)
                            message.writeMessageDescription(messageDescription);

                        Boolean viewed = (Boolean) values.get("viewed");
                        if (viewed != null)
                            message.writeViewed(viewed);

                        String displayScreen = (String) values.get("displayScreen");
                        if (displayScreen != null)
                            message.writeDisplayScreen(displayScreen);

                        String displayScreen_v2 = (String) values.get("displayScreen_v2");
                        if (displayScreen_v2 != null)
                            message.writeDisplayScreenV2(displayScreen_v2);

                        String thumbnailImage = (String) values.get("thumbnailImage");
                        if (thumbnailImage != null)
                            message.writeThumbnailImage(thumbnailImage);

                       if (messageId != null)
                            realm.copyToRealmOrUpdate(message);
                    }
                });
            } else {
                throw new IllegalStateException("Realm is not available");
            }
        } catch (Exception e) {
            // Setting the flag keeps the finally block from also calling onSuccess after onError.
            error = true;
            e.printStackTrace();
            Logger3.logError("UserMessageHelper", e);
            if (callback != null) {
                callback.onError(e);
            }
        } finally {
            if (!error && callback != null) {
                callback.onSuccess();
            }
        }
    }
}
