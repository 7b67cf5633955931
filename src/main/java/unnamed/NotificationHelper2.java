package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import co.soldario.R;

public class NotificationHelper2 {
    /**
     * Add an action to a {@link NotificationCompat.Builder}
     *
     * @param action      the icon for the action.
     * @param actionLabel the label for the action
     * @param intent      the {@link PendingIntent} for creating the action
     * @param builder     the {@link NotificationCompat.Builder} that should be modified
     * @return the given {@link NotificationCompat.Builder}
     */
    public static NotificationCompat.Builder addAction(int action, String actionLabel,
                                                       PendingIntent intent, NotificationCompat.Builder builder) {

        // A null intent leaves the builder unchanged, so callers may pass an optional action.
        if (intent != null) {
            builder.addAction(action, actionLabel, intent);
        }

        return builder;
    }

    /**
     * Adds the application color to the notification.
     *
     * @param context the context for retrieving the color
     * @param builder the {@link NotificationCompat.Builder} that should be modified
     * @return the given {@link NotificationCompat.Builder}
     */
    public static NotificationCompat.Builder setColor(Context context, NotificationCompat.Builder builder) {
        // A null builder is returned as is; the color is applied only on API 23 and later.
        if (builder != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                builder.setColor(ContextCompat.getColor(context, R.color.app_color));
        }

        return builder;
    }

    /**
     * Creates the "General" {@link NotificationChannel}
     *
     * @return The {@link NotificationChannel} that was created or null
     * if it was not supported
     */
    public static NotificationChannel createNotificationChannel() {
        // Stays null below API 26, where notification channels do not exist, so callers must
        // null-check.
        NotificationChannel channel = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Id and display name are both "General"; changing the id creates a separate channel
            // rather than renaming this one.
            String Id = "General";
            String name = "General";
            channel = new NotificationChannel(Id, name, NotificationManager.IMPORTANCE_HIGH);
            // Private visibility hides the notification content on a secure lock screen.
            channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);
        }

        return channel;
    }
}
