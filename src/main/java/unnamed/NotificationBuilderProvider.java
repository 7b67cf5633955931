/*
 * Supplies a platform Notification.Builder to callers that build notifications.
 */
package unnamed;

import android.app.Notification;

public interface NotificationBuilderProvider {

    Notification.Builder getNotificationBuilder();

}
