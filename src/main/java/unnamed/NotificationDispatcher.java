/*
 * Holds two static hooks whose parameters mirror PlayerNotificationManager's posted and cancelled
 * notification callbacks. Both take the listener and notification details and do nothing with
 * them.
 */
package unnamed;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class NotificationDispatcher {

  // Intentionally empty.
  public static void onNotificationPosted(
      PlayerNotificationManager.NotificationListener listener, int notificationId,
      Notification notification, boolean ongoing) {
  }

  // Intentionally empty.
  public static void onNotificationCancelled(
      PlayerNotificationManager.NotificationListener listener, int notificationId,
      boolean dismissedByUser) {
  }
}
