/*
 * Builds and posts a push notification whose tap and dismiss both go to
 * DefaultNotificationTapHandler with the message's extras. show calls buildNotification, which
 * calls the overridden createBuilder. That method fills in the base builder first and then
 * attaches the open and delete intents. Action buttons are added only when the base class reports
 * pending actions, and shouldHandle accepts only messages whose isTapHandled is true.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import co.soldario.notification.taphandlers.DefaultNotificationTapHandler;

import java.util.Random;

public class DefaultNotificationBuilder extends BaseNotificationBuilder {

    /**
     * Builds the dismiss intent, tagged with the action "fcm.push.delete" so the handler can tell
     * it apart from a tap.
     */
    private PendingIntent createDeletePendingIntent(Context context, NotificationBuilder data) {
        Intent deleteIntent = new Intent(context, DefaultNotificationTapHandler.class);
        deleteIntent.setAction("fcm.push.delete");
        deleteIntent.putExtras(data.getExtras());
        // A random request code keeps each PendingIntent distinct, so one notification's intent
        // does not match and replace another's that has the same target.
        Random generator = new Random();
        int i = generator.nextInt();

        // FLAG_IMMUTABLE exists only from API 23, so older devices fall back to
        // FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.getActivity(context, i, deleteIntent, PendingIntent
                    .FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getActivity(context, i, deleteIntent, PendingIntent
                    .FLAG_UPDATE_CURRENT);
        }
    }

    private Notification buildNotification(Context context, NotificationBuilder data) {
        NotificationCompat.Builder builder = createBuilder(context, data);

        if (super.hasPendingActions(data)) {
            addActions(context, builder, data);
        }

        return builder.build();
    }

    /**
     * Built the same way as the delete intent but with the action "fcm.push.open", and used as the
     * content (tap) intent.
     */
    private PendingIntent createOpenPendingIntent(Context context, NotificationBuilder data) {
        Intent deleteIntent = new Intent(context, DefaultNotificationTapHandler.class);
        deleteIntent.setAction("fcm.push.open");
        deleteIntent.putExtras(data.getExtras());
        Random generator = new Random();
        int i = generator.nextInt();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.getActivity(context, i, deleteIntent, PendingIntent
                    .FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getActivity(context, i, deleteIntent, PendingIntent
                    .FLAG_UPDATE_CURRENT);
        }
    }

    @Override
    public void show(Context context, NotificationBuilder data) {
        Notification notification = buildNotification(context, data);
        if (notification != null) {
            postNotification(context, notification, data);
        }
    }

    @Override
    NotificationCompat.Builder createBuilder(Context context, NotificationBuilder data) {
        NotificationCompat.Builder builder = super.createBuilder(context, data);
        builder.setContentIntent(createOpenPendingIntent(context, data));
        builder.setDeleteIntent(createDeletePendingIntent(context, data));
        return builder;
    }

    @Override
    public String getName() {
        return "DefaultNotificationBuilder";
    }

    @Override
    public boolean shouldHandle(NotificationBuilder message) {
        return message.isTapHandled();
    }


}
