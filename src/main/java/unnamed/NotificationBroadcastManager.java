/*
 * Turns push payload items into in-process broadcasts. Each NotificationItem with a non-null
 * action becomes an Intent with that action and its data map copied in as string extras. That
 * Intent is sent through LocalBroadcastManager, so only receivers in this app get it; items
 * without an action are skipped. One shared instance is created by the nested holder class the
 * first time getInstance runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.Map;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class NotificationBroadcastManager {

    public static NotificationBroadcastManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        static final NotificationBroadcastManager INSTANCE = new NotificationBroadcastManager();
    }

    private void broadcastNotification(final Context context,
                                       final NotificationItem pushData) {

        String action = pushData.getAction();
        if (action != null) {
            Intent intent = new Intent();
            intent.setAction(action);
            Map<String, String> data = pushData.getData();

            if (data != null) {
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
            }
            String json = StaticUtils.toJson(data);
            Logger3.debug("NotificationBroadcastManager", "Push Broadcast Action = " + action);
            Logger3.debug("NotificationBroadcastManager", "Push Broadcast Data = " + json);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * Sends items in list order; the list itself must not be null.
     */
    public void broadcastAll(Context context, List<NotificationItem> pushPayloads) {
        for (NotificationItem pushPayload : pushPayloads) {
            broadcastNotification(context, pushPayload);
        }
    }
}
