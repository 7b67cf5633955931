/*
 * Handles a tap on a tracking notification without showing anything. onCreate logs the push open,
 * passes the launch intent to TrackingNotificationActionReceiver, tracks a named open event
 * carrying the intent's push data and then the raw intent open, and finishes.
 */
package co.soldario.notification.taphandlers;

import android.content.Intent;
import android.os.Bundle;

import unnamed.Logger;
import unnamed.TrackerManager;
import unnamed.TrackingEvent;
import unnamed.TrackingNotificationActionReceiver;

public class TrackingNotificationTapHandler extends BaseNotificationTapHandlerAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackPushOpen(getIntent());
        // Finishing inside onCreate closes the activity as soon as the tracking calls return.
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
        TrackingEvent notificationAction = new TrackingEvent();
        notificationAction.setEventName("OnRide Push Notification Open");
        notificationAction.setEventParams(extractPushData(intent));
        // The titled open event is tracked before the raw intent is.
        TrackerManager.getInstance().track(notificationAction);
        TrackerManager.getInstance().trackPushNotificationOpen(intent);
    }
}
