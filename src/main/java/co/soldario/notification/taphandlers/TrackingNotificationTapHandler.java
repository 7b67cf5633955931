package co.soldario.notification.taphandlers;

import android.content.Intent;
import android.os.Bundle;

import unnamed.NotificationBus;
import unnamed.Logger;
import unnamed.NotificationAction;
import unnamed.TrackingNotificationActionReceiver;

/**
 * Invisible trampoline opened by a tracking notification tap. It records the open, hands the
 * intent to the action receiver and closes without showing any UI.
 */
public class TrackingNotificationTapHandler extends BaseNotificationTapHandlerAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackPushOpen(getIntent());
        // Finishing inside onCreate means the activity closes before it is ever shown.
        finish();
    }

    private void trackPushOpen(Intent intent)
    {
        Logger.logInfo("RideRequestTapHandler", "FCM_PUSH_OPEN");
        new TrackingNotificationActionReceiver(TrackingNotificationTapHandler.this, getIntent()).handleIntent();
        sendPushOpenEvent(intent);
    }

    private void sendPushOpenEvent(Intent intent)
    {
        NotificationAction notificationAction = new NotificationAction();
        notificationAction.setTitle("OnRide Push Notification Open");
        notificationAction.setData(extractPushData(intent));
        // The titled open event is posted before the raw intent is dispatched.
        NotificationBus.getInstance().post(notificationAction);
        NotificationBus.getInstance().dispatch(intent);
    }
}
