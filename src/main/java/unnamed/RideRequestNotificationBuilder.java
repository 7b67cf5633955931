/*
 * Builds and posts ride-request push notifications. show first records the notification id under a
 * key derived from tripRequestId, then builds the notification. createBuilder adds an open intent,
 * a delete intent and Ignore, Decline and Accept buttons to the base builder. Each intent targets
 * RideRequestTapHandler, carries the push extras and is told apart by its action string. When the
 * base class chooses to post from the builder, that path posts the notification and show posts
 * nothing itself.
 */
package unnamed;

import androidx.core.app.NotificationCompat;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import co.soldario.notification.taphandlers.RideRequestTapHandler;

import org.json.JSONObject;

public class RideRequestNotificationBuilder extends BaseNotificationBuilder {

    private PendingIntent acceptPendingIntent(Context context, NotificationBuilder notificationBuilder) {
        // Returns null when the builder or its data is missing; the same guard appears in every
        // intent helper here.
        if (notificationBuilder == null || notificationBuilder.getData() == null) {
            return null;
        }
        final Bundle pushPayload = notificationBuilder.getExtras();
        Intent intent = new Intent(context, RideRequestTapHandler.class);
        intent.setAction("Accept");
        intent.putExtras(pushPayload);
        return NotificationHelper.createPendingIntent(context, intent);
    }

    private PendingIntent declinePendingIntent(Context context, NotificationBuilder notificationBuilder) {
        if (notificationBuilder == null || notificationBuilder.getData() == null) {
            return null;
        }
        final Bundle pushPayload = notificationBuilder.getExtras();
        Intent intent = new Intent(context, RideRequestTapHandler.class);
        intent.setAction("Decline");
        // Of the five intents, only Decline adds FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS.
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtras(pushPayload);
        return NotificationHelper.createPendingIntent(context, intent);
    }

    private Notification buildNotification(
            Context context, @NonNull final NotificationBuilder notificationBuilder) {
        final NotificationCompat.Builder builder = createBuilder(context, notificationBuilder);

        // A notification with images is posted by postFromBuilder once they have loaded
        if (super.shouldPostFromBuilder(notificationBuilder)) {
            postFromBuilder(context, builder, notificationBuilder);
            return null;
        }

        // Reached only when the base class does not post from the builder; show then posts the
        // result.
        return builder.build();
    }

    private PendingIntent ignorePendingIntent(Context context, NotificationBuilder notificationBuilder) {
        if (notificationBuilder == null || notificationBuilder.getData() == null) {
            return null;
        }
        final Bundle pushPayload = notificationBuilder.getExtras();
        Intent intent = new Intent(context, RideRequestTapHandler.class);
        intent.setAction("Ignore");
        intent.putExtras(pushPayload);
        return NotificationHelper.createPendingIntent(context, intent);
    }

    private PendingIntent deletePendingIntent(Context context, NotificationBuilder notificationBuilder) {
        if (notificationBuilder == null || notificationBuilder.getData() == null) {
            return null;
        }
        Intent intent = new Intent(context, RideRequestTapHandler.class);
        // The delete and open intents use the "fcm.push" action strings, while the three buttons
        // use their labels as actions.
        intent.setAction("fcm.push.delete");
        intent.putExtras(notificationBuilder.getExtras());
        return NotificationHelper.createPendingIntent(context, intent);
    }

    private PendingIntent openPendingIntent(Context context, NotificationBuilder notificationBuilder) {
        if (notificationBuilder == null || notificationBuilder.getData() == null) {
            return null;
        }
        Intent intent = new Intent(context, RideRequestTapHandler.class);
        intent.setAction("fcm.push.open");
        intent.putExtras(notificationBuilder.getExtras());
        return NotificationHelper.createPendingIntent(context, intent);
    }

    private void storeRequestId(NotificationBuilder notificationBuilder) {
        try {
            if (notificationBuilder == null || notificationBuilder.getData() == null) {
                return;
            }
            NotificationData notificationData = notificationBuilder.getData();
            // Parses the payload as JSON; a parse error is caught below.
            JSONObject jsonObject = new JSONObject(notificationData.getPayload());
            if (jsonObject.has("tripRequestId")) {
                // The key is the tripRequestId value's string form plus "_push"; for example,
                // tripRequestId 42 gives "42_push", which is mapped to the notification id.
                String keyRideRequestIdSharedPreference = jsonObject.get("tripRequestId") + "_" + "push";
                PreferenceStore.getInstance().put(keyRideRequestIdSharedPreference, notificationBuilder.getNotificationId());
            }
        } catch (Exception e) {
            AppLogger.logException("RideRequestBuilder", e);
        }
    }

    @Override
    public void show(
            @NonNull final Context context, @NonNull final NotificationBuilder notificationBuilder) {
        // The id is stored before building so it exists even when postFromBuilder posts later.
        storeRequestId(notificationBuilder);
        final Notification n = buildNotification(context, notificationBuilder);
        // A null result means postFromBuilder has taken over posting.
        if (n != null) {
            postNotification(context, n, notificationBuilder);
        }
    }

    @Override
    NotificationCompat.Builder createBuilder(
            Context context, @NonNull final NotificationBuilder notificationBuilder) {
        final NotificationCompat.Builder builder = super.createBuilder(context, notificationBuilder);

        // A null intent from a helper is passed to the builder as is.
        builder.setContentIntent(openPendingIntent(context, notificationBuilder));
        builder.setDeleteIntent(deletePendingIntent(context, notificationBuilder));
        // Buttons are added in the order Ignore, Decline, Accept, and that is the order they
        // appear in.
        builder.addAction(0, "Ignore", ignorePendingIntent(context, notificationBuilder));
        builder.addAction(0, "Decline", declinePendingIntent(context, notificationBuilder));
        builder.addAction(0, "Accept", acceptPendingIntent(context, notificationBuilder));
        return builder;
    }

    @NonNull
    @Override
    public String getName() {
        return "RideRequestBuilder";
    }

    @Override
    public boolean shouldHandle(@NonNull final NotificationBuilder notificationBuilder) {
        // This builder handles only notifications that report isRideRequest.
        return notificationBuilder.isRideRequest();
    }
}
