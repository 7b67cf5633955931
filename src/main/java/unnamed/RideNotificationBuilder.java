/*
 * Turns an AlertData ride alert into an ongoing, high-priority notification and posts it, and
 * separately broadcasts a pickup-done update. buildNotification calls buildRideNotificationInfo,
 * which gathers title, text, a content PendingIntent, and one PendingIntent plus label per button
 * into a NotificationInfo. That info goes to a shared builder factory, after which priority,
 * full-screen intent, auto-cancel, channel and non-clearable flags are applied. Most helpers catch
 * and log exceptions and return defaults, so a malformed alert degrades instead of aborting. The
 * only instance state is a counter that keeps button request codes apart.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import co.soldario.notification.taphandlers.TrackingNotificationTapHandler;

import java.util.ArrayList;
import java.util.List;

public class RideNotificationBuilder {

    /**
     * Collects labels in button order and skips null entries. If getButtonList returns null, the
     * for-each throws, the catch prints it and an empty list is returned.
     */
    private List<String> getButtonLabels(AlertData alertData) {
        List<String> buttonLabels = new ArrayList<>();
        try {
            for (NotificationButton button : alertData.getButtonList()) {
                if (button != null) {
                    buttonLabels.add(button.getLabel());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return buttonLabels;
    }

    /**
     * Each button opens the tracking tap handler. A null action, or an empty action or data
     * string, leaves that part off the intent, so the handler sees no action or no
     * buttonIntentData extra.
     */
    private Intent buildButtonIntent(Context context, NotificationButton action) {
        Intent intent = new Intent(context, TrackingNotificationTapHandler.class);
        try {
            String actionIntent = "";
            String data = "";
            if (null != action) {
                actionIntent = action.getAction();
                data = action.getData();
            }

            if (null != actionIntent && !TextUtils.isEmpty(actionIntent)) {
                intent.setAction(actionIntent);
            }
            if (null != data && !TextUtils.isEmpty(data)) {
                intent.putExtra("buttonIntentData", data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }

    /**
     * Keeps the fixed ride message when alertData is null or its alert text is null or empty; an
     * alert of "" still shows the default.
     */
    private String getContentText(AlertData alertData) {
        String contentMessage = "You are On Ride on Poolmate";
        try {
            if (null != alertData && !TextUtils.isEmpty(alertData.getAlert())) {
                contentMessage = alertData.getAlert();
            }
        } catch (Exception e) {
            Log.e("exception", Log.getStackTraceString(e));
        }
        return contentMessage;
    }

    /**
     * alertData is dereferenced without a check here, so callers must pass a non-null alert; the
     * notification data rides along as an extra.
     */
    private Intent buildOpenRideIntent(Context context, AlertData alertData) {
        Intent intent = new Intent(context, TrackingNotificationTapHandler.class);
        intent.setAction("ACTION_OPEN_ON_RIDE_CARD");
        intent.putExtra("notificationData", alertData.getNotificationData());
        return intent;
    }

    private PendingIntent buildContentIntent(Context context, AlertData alertData) {
        // The current time in milliseconds cast to int keeps its low 32 bits, giving each build a
        // different request code so an earlier notification's PendingIntent is not matched.
        int requestCode = (int) System.currentTimeMillis();
        // From API 23 the intent is immutable; before that, FLAG_UPDATE_CURRENT lets a matching
        // PendingIntent take the new extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.getActivity(context, requestCode,
                            buildOpenRideIntent(context, alertData),
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getActivity(context, requestCode, buildOpenRideIntent(context, alertData), PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * Same fallback rule as the content text: a null alert or a null or empty title gives "On
     * Ride".
     */
    private String getTitle(AlertData alertData) {
        String title = "On Ride";
        try {
            if (null != alertData && !TextUtils.isEmpty(alertData.getTitle())) {
                title = alertData.getTitle();
            }
        } catch (Exception e) {
            Log.e("exception", Log.getStackTraceString(e));
        }
        return title;
    }

    /**
     * Grows by one for every button PendingIntent and is never reset, so buttons built in the same
     * millisecond T get T+1, T+2 and so on, never T, which the content intent uses.
     */
    private int buttonRequestCodeOffset;

    private PendingIntent buildButtonPendingIntent(Context context, NotificationButton action) {
        int requestCode = (int) System.currentTimeMillis() + (++buttonRequestCodeOffset);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.getActivity(context, requestCode,
                    buildButtonIntent(context,action), PendingIntent.FLAG_IMMUTABLE);
        } else {
            // Below API 23, a matching button PendingIntent is cancelled and replaced rather than
            // updated.
            return PendingIntent.getActivity(context, requestCode, buildButtonIntent(context,action),
                    PendingIntent.FLAG_CANCEL_CURRENT);
        }
    }

    /**
     * Builds one PendingIntent per list entry, including null entries, which get a bare intent. A
     * null list ends in the catch with an empty result.
     */
    private List<PendingIntent> buildButtonPendingIntents(Context context, AlertData alertData) {
        List<PendingIntent> listOfPendingIntent = new ArrayList<>();
        try {
            for (NotificationButton button : alertData.getButtonList()) {
                listOfPendingIntent.add(buildButtonPendingIntent(context, button));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listOfPendingIntent;
    }

    /**
     * A null alertData leaves the NotificationInfo empty. A failure part way keeps the fields set
     * before it.
     */
    private NotificationInfo buildRideNotificationInfo(Context context, AlertData alertData) {
        NotificationInfo notificationInfo = new NotificationInfo();
        try {
            if (null != alertData) {
                notificationInfo.setTitle(getTitle(alertData));
                notificationInfo.setContentText(getContentText(alertData));
                notificationInfo.setContentIntent(buildContentIntent(context, alertData));
                notificationInfo.setButtonPendingIntents(buildButtonPendingIntents(context, alertData));
                notificationInfo.setButtonLabels(getButtonLabels(alertData));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notificationInfo;
    }

    public Notification buildNotification(Context context, AlertData alertData) {
        // With null alertData, rideInfo stays null and is passed as is to the builder factory.
        NotificationInfo rideInfo = null;
        if (null != alertData) {
            rideInfo = buildRideNotificationInfo(context, alertData);
        }
        NotificationCompat.Builder builder = PendingNotificationCache.createNotificationBuilder(context, rideInfo);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        if (null != rideInfo && null != rideInfo.getContentIntent()) {
            // The content intent doubles as the full-screen intent, and true marks it as high
            // priority.
            builder.setFullScreenIntent(rideInfo.getContentIntent(), true);
        }
        // getCancelable returns a Boolean, and the null check avoids an unboxing
        // NullPointerException.
        if (null != alertData && null != alertData.getCancelable() && alertData.getCancelable()) {
            builder.setAutoCancel(true);
        }

        NotificationChannel notificationChannel = NotificationHelper2.createNotificationChannel();
        if (null != notificationChannel) {
            // Channels exist only from API 26, so below that the created channel is neither
            // registered nor assigned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(notificationChannel);
                builder.setChannelId(notificationChannel.getId());
            }
        }
        Notification notification = builder.build();
        if (null != notification) {
            // These flags are set on the built notification, so they apply on top of whatever the
            // builder produced: the user cannot clear it, and it counts as ongoing.
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
        }
        return notification;
    }

    /**
     * Posts (or updates) the ride notification under id 50, the id of the tracking service's
     * foreground notification.
     */
    public void showNotification(Context context, AlertData alertData) {
        Notification notification = buildNotification(context, alertData);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting is skipped if the build returned null or the notification service is
        // unavailable.
        if (notification != null && manager != null) {
            manager.notify(50, notification);
        }
    }

    /**
     * Sends one ACTION_PICKUP_DONE_UPDATE broadcast per matching button, carrying that button's
     * data. A match also needs a non-null action, and two matching buttons send two broadcasts.
     */
    public void sendPickupDoneBroadcast(Context context, AlertData alertData) {
        try {
            if (alertData != null && alertData.getButtonList() != null ) {
                for (NotificationButton button : alertData.getButtonList()) {
                    // Only the button labelled PICKUP DONE, in any case, triggers the broadcast. A
                    // null button or a button whose label is null is skipped.
                    if (button != null && button.getAction() != null && "PICKUP DONE".equalsIgnoreCase(button.getLabel()) ) {
                        Intent intent = new Intent(context, TrackingNotificationActionReceiver.class);
                        intent.setAction("ACTION_PICKUP_DONE_UPDATE");
                        intent.putExtra("intentData", button.getData());
                        context.sendBroadcast(intent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
