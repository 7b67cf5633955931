/*
 * Push-notification handler for user chat messages, driven by the notification's JSON data string.
 * buildItems yields one localPendingChat item carrying the builder's id when that data has a
 * recentChatId. handle first stores that id in the session's set of recent chat ids, then parses
 * the data into a map, adds the message text, and passes the map to a processor and then a
 * notifier. No action is ever built, and failures while parsing or storing are caught and logged
 * rather than thrown.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

@Instrumented
public class UserChatTypeNotificationHandler implements PushTypeHandler {

    UserChatTypeNotificationHandler() {}

    @Override
    public boolean shouldHandle(NotificationBuilder notificationBuilder) {
        // The decision rests entirely on the builder's own flag.
        return notificationBuilder.isHandleable();
    }

    @Nullable
    @Override
    public NotificationAction buildAction(NotificationBuilder notificationBuilder) {
        // Always null: this handler supplies no notification action.
        return null;
    }

    @Nullable
    @Override
    public List<NotificationItem> buildItems(NotificationBuilder notificationBuilder) {
        // Returns an empty list, never null, when the data is missing, lacks recentChatId or fails
        // to parse.
        List<NotificationItem> notificationItems = new ArrayList<>();
        NotificationData notificationData = notificationBuilder.getNotificationData();
        if (notificationData != null) {
            String strData = notificationData.getData();
            if(strData != null) {
                try {
                    // Only the key's presence matters; its value is not read here.
                    if (new JSONObject(strData).has("recentChatId")) {
                        NotificationItem item = new NotificationItem();
                        item.setType("localPendingChat");
                        item.setId(notificationBuilder.getId());
                        notificationItems.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace(System.err);
                }
            }
        }
        return notificationItems;
    }

    @Override
    public String getName() {
        return "UserChatTypeNotificationHandler";
    }

    @Override
    public void handle(Context context, NotificationBuilder notificationBuilder) {
        // The recent chat id is saved before the notification is prepared, and saveRecentChat
        // catches its own errors so preparation still runs.
        saveRecentChat(notificationBuilder);
        prepareNotification(notificationBuilder);
    }

    private void prepareNotification(NotificationBuilder notificationBuilder) {
        try {
            NotificationData data = notificationBuilder.getNotificationData();
            if(data != null) {
                String message = data.getMessage();
                String strData = data.getData();
                if(message != null && strData != null) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic Map<String, Object> type
                    // so Gson builds a map rather than a plain object.
                    Type type = new TypeToken<Map<String, Object>>() {
                    }.getType();
                    Map<String, Object> map = GsonInstrumentation.fromJson(gson, strData, type);
                    // The message text goes under both keys, overwriting any values the data
                    // already carried.
                    map.put("message", message);
                    map.put("lastMessage", message);
                    // Continues only when prePopulateMessage is absent; if the key is present,
                    // even mapped to null, nothing is processed or sent.
                    if (!map.containsKey("prePopulateMessage") && map.get("prePopulateMessage") == null) {
                        // The processor runs before the notifier, and both receive the same map
                        // instance.
                        new ChatMessageProcessor().process(map);
                        new MessageNotifier().send(map);
                    }
                }
            }
        } catch (Exception e) {
            Logger3.logError("UserChatTypeNotificationHandler", e);
        }
    }

    private void saveRecentChat(NotificationBuilder notificationBuilder) {
        NotificationData notificationData = notificationBuilder.getNotificationData();
        if (notificationData != null) {
            String strData = notificationData.getData();
            if (strData != null) {
                try {
                    JSONObject jsonData = new JSONObject(strData);
                    // Data without recentChatId leaves the stored set untouched.
                    if (!jsonData.has("recentChatId")) {
                        return;
                    }
                    // Group chats are skipped; a missing type becomes null, which never equals
                    // "GROUP", so it passes.
                    if ("GROUP".equalsIgnoreCase(jsonData.optString("type", null))) {
                        return;
                    }
                    String recentChatId = jsonData.getString("recentChatId");
                    Set<String> recentChatIds = SessionManager.getInstance().getRecentChatIds();
                    // With no stored set yet a new one is started; adding an id already present
                    // changes nothing.
                    if (recentChatIds == null) {
                        recentChatIds = new HashSet<>();
                    }
                    recentChatIds.add(recentChatId);
                    // The set is written back so the new id is kept even when a fresh set was
                    // created above.
                    SessionManager.getInstance().setRecentChatIds(recentChatIds);
                } catch (Exception e) {
                    Logger3.logError("UserChatTypeNotificationHandler", e);
                }
            }
        }
    }
}
