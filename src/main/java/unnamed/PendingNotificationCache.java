package unnamed;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import co.soldario.R;

import java.util.List;

/**
 * Builds the ongoing ride notification from its NotificationInfo and keeps the last builder, so
 * the notification's buttons can later update it (e.g. the driver's picture as large icon).
 */
public final class PendingNotificationCache {

    private static NotificationCompat.Builder builder;

    private PendingNotificationCache() {
    }

    /** A builder on the "General" channel with the info's title, text and buttons (none for null info). */
    public static synchronized NotificationCompat.Builder createNotificationBuilder(Context context, NotificationInfo info) {
        NotificationCompat.Builder created = new NotificationCompat.Builder(context, "General")
                .setSmallIcon(R.drawable.push_icon_soldario_line)
                .setCategory(NotificationCompat.CATEGORY_SERVICE);
        if (info != null) {
            created.setContentTitle(info.getTitle()).setContentText(info.getContentText())
                    .setContentIntent(info.getContentIntent());
            List<String> labels = info.getButtonLabels();
            if (labels != null && info.getButtonPendingIntents() != null) {
                for (int i = 0; i < labels.size() && i < info.getButtonPendingIntents().size(); i++) {
                    created.addAction(0, labels.get(i), info.getButtonPendingIntents().get(i));
                }
            }
        }
        builder = created;
        return created;
    }

    public static synchronized NotificationCompat.Builder getBuilder() {
        return builder;
    }
}
