/*
 * Builds and shows a push notification with action buttons, for builders that report an action
 * list. show skips ids stored as dismissed, builds the notification with open and delete intents
 * and one button per ActionItem, records the id against the payload's tripRequestId, and posts it
 * unless postFromBuilder does. Dismiss buttons broadcast to RecoActionListNotificationReceiver;
 * taps, deletes and other buttons open RecoActionListNotificationTapHandler. Random or time-based
 * request codes make PendingIntents from different notifications unlikely to match.
 */
package unnamed;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import co.soldario.R;
import co.soldario.notification.receiver.RecoActionListNotificationReceiver;
import co.soldario.notification.taphandlers.RecoActionListNotificationTapHandler;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

@Instrumented
public class RecoActionListNotificationBuilder extends BaseNotificationBuilder {
    /**
     * Type DISMISS, in any letter case, gets a broadcast intent and every other type an activity
     * intent; icon 0 gives a button with no icon.
     */
    private void addAction(Context context,
                           NotificationCompat.Builder builder,
                           NotificationBuilder notificationBuilder,
                           ActionItem actionItem) {

        PendingIntent actionIntent;
        if (actionItem.getType().equalsIgnoreCase("DISMISS")) {
            actionIntent = createDismissIntent(context, notificationBuilder, actionItem);
        } else {
            actionIntent = createActivityIntent(context, notificationBuilder, actionItem);
        }
        applyColor(context, builder);
        builder.addAction(0, actionItem.getText(), actionIntent);
    }

    private void applyColor(Context context, NotificationCompat.Builder builder) {
        // Below API 23 the color is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setColor(ContextCompat.getColor(context, R.color.app_color));
        }
    }

    /**
     * Set as the delete intent, so it fires when the user clears the notification; it opens the
     * tap handler with action fcm.push.delete, the channel and all extras from the builder.
     */
    private PendingIntent createDeleteIntent(Context context, NotificationBuilder notificationBuilder) {
        Intent intent = new Intent(context, RecoActionListNotificationTapHandler.class);
        intent.setAction("fcm.push.delete");
        intent.putExtra("channel", notificationBuilder.getData().getChannel());
        intent.putExtras(notificationBuilder.getExtras());
        Random random = new Random();
        // FLAG_IMMUTABLE is used only from API 23; older versions use FLAG_UPDATE_CURRENT, which
        // overwrites the extras of a matching existing PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.getActivity(context, random.nextInt(),
                    intent, PendingIntent.FLAG_IMMUTABLE);
        }
        return PendingIntent.getActivity(context, random.nextInt(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

    }

    private Notification buildNotification(Context context, NotificationBuilder notificationBuilder) {
        NotificationCompat.Builder builder = createBuilder(context, notificationBuilder);
        // A notification with images is posted by postFromBuilder once they have loaded. Returning null stops show() from
        // posting it a second time.
        if (super.shouldPostFromBuilder(notificationBuilder)) {
            postFromBuilder(context, builder, notificationBuilder);
            return null;
        }
        return builder.build();

    }

    /**
     * Content intent for a tap on the notification body, with action fcm.push.open.
     */
    private PendingIntent createOpenIntent(Context context, NotificationBuilder notificationBuilder) {
        Intent intent = new Intent(context, RecoActionListNotificationTapHandler.class);
        intent.setAction("fcm.push.open");
        intent.putExtra("channel", notificationBuilder.getData().getChannel());
        intent.putExtras(notificationBuilder.getExtras());
        Random random = new Random();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.getActivity(context, random.nextInt(),
                    intent, PendingIntent.FLAG_IMMUTABLE);
        }
        return PendingIntent.getActivity(context, random.nextInt(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

    }

    /**
     * Returns null when the builder or its data is null, leaving the button without an intent.
     * Otherwise it writes the text, type and channel into the bundle from getExtras before copying
     * it into a broadcast; here actionData holds the button text, not JSON.
     */
    private PendingIntent createDismissIntent(Context context, NotificationBuilder notificationBuilder, ActionItem actionItem) {

        if (notificationBuilder != null && notificationBuilder.getData() != null) {
            Bundle extras = notificationBuilder.getExtras();
            extras.putString("actionData", actionItem.getText());
            extras.putString("action", actionItem.getType());
            extras.putString("action_text", actionItem.getText());
            extras.putString("channel", notificationBuilder.getData().getChannel());

            Intent actionIntent = new Intent(context, RecoActionListNotificationReceiver.class);
            actionIntent.setAction("DISMISS");
            actionIntent.putExtras(extras);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The request code is the current time cut to an int, so dismiss intents made in
                // the same millisecond share a code.
                return PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(),
                        actionIntent, PendingIntent.FLAG_IMMUTABLE);
            }
            return PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(),
                    actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        }
        return null;

    }

    /**
     * Upper-cases with Locale.ROOT so the match does not depend on the device locale, where
     * Turkish would turn "link" into "LİNK". Known types map to themselves and others to DEFAULT:
     * "Screen" gives SCREEN, "share" gives DEFAULT.
     */
    private static String normalizeActionName(String notificationName) {
        String actionName = notificationName.toUpperCase(Locale.ROOT);
        switch (actionName) {
            case "DISMISS":
                return "DISMISS";

            case "SCREEN":
                return "SCREEN";

            case "LINK":
                return "LINK";

            default:
                return "DEFAULT";
        }
    }

    /**
     * Without action data the intent has no action, extras or NEW_TASK flag and only targets the
     * tap handler, but a PendingIntent is still made from it.
     */
    private PendingIntent createActivityIntent(Context context, NotificationBuilder notificationBuilder, ActionItem actionItem) {

        ActionData actionData = actionItem.getData();
        Intent intent = new Intent(context, RecoActionListNotificationTapHandler.class);

        if (actionData != null) {
            Gson gson = new Gson();
            String data = GsonInstrumentation.toJson(gson, actionData);
            intent.setAction(normalizeActionName(actionItem.getType()));

            //putting the data
            Bundle extras = notificationBuilder.getExtras();
            extras.putString("actionData", data);
            extras.putString("action", actionItem.getType());
            intent.putExtras(extras);

            // Put after putExtras, so action_text and channel override same-named keys from the
            // builder's bundle.
            intent.putExtra("action_text", actionItem.getText());

            intent.putExtra("channel", notificationBuilder.getData().getChannel());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.getActivity(context,
                    new Random().nextInt(), intent, PendingIntent.FLAG_IMMUTABLE);
        }
        return PendingIntent.getActivity(context,
                new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

    }

    /**
     * Ids 0 and -1 skip the lookup and count as not dismissed; any other id reads the boolean
     * under "<id>_Dismiss", default false, e.g. id 42 reads 42_Dismiss.
     */
    private boolean isDismissed(NotificationBuilder builder) {
        boolean dismissed = false;

        if (builder.getNotificationId() != 0 && builder.getNotificationId() != -1) {
            String notificationId = builder.getNotificationId() + "_Dismiss";
            dismissed = PreferenceStore.getInstance().getBooleanOrDefault(notificationId, false);
        }
        return dismissed;
    }

    /**
     * Stores the notification id under "<tripRequestId>_action_push" when the payload JSON has
     * that key, e.g. tripRequestId 7 writes 7_action_push. Any failure, such as a payload that is
     * not valid JSON, is only logged, so show carries on.
     */
    private void recordActionPush(NotificationBuilder builder) {
        try {
            if (builder != null && builder.getData() != null) {
                NotificationData data = builder.getData();
                JSONObject jsonObject = new JSONObject(data.getPayload());
                if (jsonObject.has("tripRequestId")) {
                    String actionPush = jsonObject.get("tripRequestId") + "_action_push";
                    PreferenceStore.getInstance().putInt(actionPush, builder.getNotificationId());
                }
            }
        } catch (Exception e) {
            Logger3.error("RecoActionListNB", e);
        }

    }
    @Override
    public void show(Context context, NotificationBuilder notificationBuilder) {
        // A dismissed notification is neither built, recorded nor posted.
        if (!isDismissed(notificationBuilder)) {
            Notification notification;
            //building
            notification = buildNotification(context, notificationBuilder);
            // This runs even when postFromBuilder posts the notification and buildNotification returned
            // null.
            recordActionPush(notificationBuilder);
            //showing
            if (notification != null) {
                postNotification(context, notification, notificationBuilder);
            }

        }
    }
    @Override
    NotificationCompat.Builder createBuilder(Context context, NotificationBuilder notificationBuilder) {
        // The intents are set after super.createBuilder, so they replace any content or delete
        // intent set there.
        NotificationCompat.Builder builder = super.createBuilder(context, notificationBuilder);

        //containing intent
        builder.setContentIntent(createOpenIntent(context,
                notificationBuilder));
        builder.setDeleteIntent(createDeleteIntent(context, notificationBuilder));
        NotificationData data = notificationBuilder.getData();
        if (data != null) {
            for (ActionItem actionItem : data.getActions()) {
                addAction(context, builder, notificationBuilder, actionItem);
            }
        }
        return builder;
    }

    @Override
    public String getName() {
        return "RecoActionListNB";
    }
    @Override
    public boolean shouldHandle(NotificationBuilder notificationBuilder) {
        return notificationBuilder.isActionList();
    }


}
