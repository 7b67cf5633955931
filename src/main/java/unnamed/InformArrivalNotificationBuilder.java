/*
 * Builds the notification for an inform-arrival push and attaches three tap targets, all aimed at
 * InformArrivalTapHandler. createBuilder takes the base class's builder and adds a delete intent,
 * a "Locate Corider" content intent with a matching action, and a "CHAT" action. The chat action's
 * extras come from a nested driverDetails object parsed from the push payload JSON. show then does
 * one of two things: it lets the base class post from the builder, or it builds a Notification and
 * posts it itself.
 */
package unnamed;

import androidx.core.app.NotificationCompat;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.soldario.notification.taphandlers.InformArrivalTapHandler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

 @Instrumented
public class InformArrivalNotificationBuilder extends BaseNotificationBuilder {

    /**
     * Returns null when the builder, its data or its payload is missing, and createBuilder then
     * leaves out the CHAT button. Otherwise the intent carries the push extras with "action" set
     * to "Open Chat", plus four driver fields. Each getDriverField call parses the whole payload
     * again.
     */
    private PendingIntent buildChatIntent(Context context, NotificationBuilder builder) {
        if (builder == null || builder.getData() == null || builder.getData().getPayload() == null) {
            return null;
        }

        String driverDetails = builder.getData().getPayload();

        Intent chatIntent = new Intent(context, InformArrivalTapHandler.class);
        Bundle extras = builder.getExtras();

        extras.putString("action", "Open Chat");
        // The push's own type is no chat type: ChatActivity reads "type" as one.
        extras.remove("type");
        chatIntent.putExtras(extras);

        // The chat, locate and delete intents all target the same handler class and differ by this
        // action string ("fcm.push.open" and "fcm.push.delete" for the others) and by their
        // extras.
        chatIntent.setAction("ACTION_NOTIFICATION_CHAT");

        // A driver field absent from driverDetails gives null. A payload with no driverDetails
        // object gives "".
        chatIntent.putExtra("toUserId", getDriverField(driverDetails, "userId"));
        chatIntent.putExtra("imageUrl", getDriverField(driverDetails, "imageUrl"));
        chatIntent.putExtra("firstName", getDriverField(driverDetails, "firstName"));
        chatIntent.putExtra("lastName", getDriverField(driverDetails, "lastName"));
        chatIntent.putExtra("origin", "PUSH_NOTIFICATION");

        return NotificationHelper.createPendingIntent(context, chatIntent);
    }

    @Override
    public String getName() {
        return "InformArrivalBuilder";
    }

    /**
     * buildNotification returns null when the base class has already posted from the builder, so
     * the null check keeps the notification from being posted twice.
     */
    @Override
    public void show(Context context, NotificationBuilder builder) {
        Notification notification = buildNotification(context, builder);
        if (notification != null) {
            postNotification(context, notification, builder);
        }
    }

    /**
     * Only the builder's enabled flag decides; a push without a payload is still handled, just
     * without the locate and chat targets.
     */
    @Override
    public boolean shouldHandle(NotificationBuilder builder) {
        return builder.isEnabled();
    }
    /**
     * createBuilder runs before the branch, so the intents and actions are attached on both
     * posting paths.
     */
    private Notification buildNotification(Context context, NotificationBuilder builder) {
        NotificationCompat.Builder notifBuilder = createBuilder(context, builder);
        if (super.shouldPostFromBuilder(builder)) {
            postFromBuilder(context, notifBuilder, builder);
            return null;
        } else {
            return notifBuilder.build();
        }
    }

    /**
     * Fires when the user dismisses the notification; it carries no extras from the push.
     */
    private PendingIntent buildDeleteIntent(Context context) {
        Intent deleteIntent = new Intent(context, InformArrivalTapHandler.class);
        deleteIntent.setAction("fcm.push.delete");
        return NotificationHelper.createPendingIntent(context, deleteIntent);
    }

    /**
     * Uses the same null guard as the chat intent even though the payload is not parsed here. A
     * push without a payload therefore gets neither a content intent nor a locate action.
     */
    private PendingIntent buildLocateIntent(Context context, NotificationBuilder builder) {
        if (builder == null || builder.getData() == null || builder.getData().getPayload() == null) {
            return null;
        }
        Intent locateIntent = new Intent(context, InformArrivalTapHandler.class);
        locateIntent.setAction("fcm.push.open");
        Bundle bundleExtras = builder.getExtras();
        bundleExtras.putString("action", "Locate Corider");
        bundleExtras.putString("origin", "PUSH_NOTIFICATION");
        locateIntent.putExtras(bundleExtras);

        return NotificationHelper.createPendingIntent(context, locateIntent);
    }

    /**
     * The delete intent is always set. The locate intent becomes both the tap target and the first
     * action, and CHAT is added second. Action icon 0 means the buttons carry no icon resource.
     */
    @Override
    NotificationCompat.Builder createBuilder(Context context, NotificationBuilder builder) {
        NotificationCompat.Builder notificationBuilder = super.createBuilder(context, builder);

        PendingIntent chatIntent = buildChatIntent(context, builder);
        PendingIntent locateIntent = buildLocateIntent(context, builder);

        PendingIntent dismissed = buildDeleteIntent(context);
        notificationBuilder.setDeleteIntent(dismissed);

        if (locateIntent != null) {
            notificationBuilder.setContentIntent(locateIntent);
            notificationBuilder.addAction(0, "Locate Corider", locateIntent);
        }

        if (chatIntent != null) {
            notificationBuilder.addAction(0, "CHAT", chatIntent);
        }

        return notificationBuilder;
    }
    /**
     * Each field must be a JSON string or absent, because Gson's Object mapping turns numbers into
     * Double and the String cast rejects them. Example: {"driverDetails":{"firstName":"Ana"}}
     * gives "Ana" for firstName and null for lastName; {} gives "" for every field.
     */
    private String getDriverField(String driverDetails, String fieldName) {
        Map<String, Object> map = parseDriverDetails(driverDetails);
        return map != null ? (String) map.get(fieldName) : "";
    }
    /**
     * Parses the payload as a JSON object and returns its "driverDetails" member, which must
     * itself be an object. A missing member gives null and a null payload gives an empty map. A
     * JSON parse error is not caught, so it propagates out through buildChatIntent to
     * createBuilder.
     */
    private Map<String, Object> parseDriverDetails(String driverDetails) {
        Map<String, Object> driverDetailsMap = new HashMap<>();
        if(driverDetails!=null) {
            Gson gson = new Gson();
            Type voucherType = new TypeToken<Map<String, Object>>() {
            }.getType();
            Map<String, Object> myMap = GsonInstrumentation.fromJson(gson, driverDetails, voucherType);
            if (myMap != null) {
                driverDetailsMap = (Map<String, Object>) myMap.get("driverDetails");
            }
        }
        return   driverDetailsMap;
    }
}
