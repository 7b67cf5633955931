package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

/**
 * Posts, replaces and removes the app's notifications and creates their channels; also builds the
 * activity PendingIntents that notification taps and buttons start.
 */
public final class NotificationHelper {

    /** The channels the app posts to; "General" is the fallback of every push. */
    private static final String[] CHANNELS = {"General", "Chat", "Ride"};

    private static int requestCode = (int) (System.currentTimeMillis() & 0xffff);

    private NotificationHelper() {
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Creates (or updates) the channel; a sound name picks res/raw/&lt;soundName&gt; as its sound.
     * Returns null below API 26, where channels do not exist.
     */
    public static NotificationChannel createChannel(String channelId, int importance, String soundName, Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        NotificationChannel channel = new NotificationChannel(channelId, channelId, importance);
        if (!TextUtils.isEmpty(soundName)) {
            Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + soundName);
            channel.setSound(sound, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        }
        manager(context).createNotificationChannel(channel);
        return channel;
    }

    /** Creates the app's standing channels (at start-up). */
    public static void createChannels(Context context) {
        for (String channel : CHANNELS) {
            createChannel(channel, NotificationManager.IMPORTANCE_DEFAULT, null, context);
        }
    }

    public static void showNotification(Context context, int notificationId, Notification notification,
                                        NotificationChannel channel) {
        if (channel != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager(context).createNotificationChannel(channel);
        }
        manager(context).notify(notificationId, notification);
    }

    public static void showNotification(Context context, int notificationId, Notification notification) {
        showNotification(context, notificationId, notification, null);
    }

    public static void notify(Context context, int notificationId, Notification notification) {
        showNotification(context, notificationId, notification, null);
    }

    public static void cancel(Context context, int notificationId) {
        manager(context).cancel(notificationId);
    }

    public static void cancelNotification(Context context, int notificationId) {
        cancel(context, notificationId);
    }

    public static void cancel(Context context, String notificationId) {
        dismissNotification(context, notificationId);
    }

    public static void dismissNotification(Context context, int notificationId) {
        cancel(context, notificationId);
    }

    /** Removes the notification whose id was stored (as text) under a push's key; none when null. */
    public static void dismissNotification(Context context, String notificationId) {
        if (!TextUtils.isEmpty(notificationId)) {
            try {
                cancel(context, Integer.parseInt(notificationId));
            } catch (NumberFormatException e) {
                Logger3.logException("NotificationHelper", e);
            }
        }
    }

    /** An immutable PendingIntent starting the intent's activity, with a request code of its own. */
    public static PendingIntent createPendingIntent(Context context, Intent intent) {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(context, nextRequestCode(), intent, flags);
    }

    public static PendingIntent buildPendingIntent(Context context, Intent intent) {
        return createPendingIntent(context, intent);
    }

    private static synchronized int nextRequestCode() {
        return ++requestCode;
    }
}
