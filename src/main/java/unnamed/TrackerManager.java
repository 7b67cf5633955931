package unnamed;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends tracking events to the app's trackers (EventTracker, which forwards to Analytics).
 */
public class TrackerManager {

    private static final TrackerManager instance = new TrackerManager();

    private TrackerManager() {
    }

    public static TrackerManager getInstance() {
        return instance;
    }

    /** Tracks the event on all trackers. */
    public void track(TrackingEvent event) {
        if (event == null || event.getEventName() == null) {
            return;
        }
        EventTracker.INSTANCE.track(event, null);
    }

    /** Reports that a push notification was opened, with the push extras that the intent carries. */
    public void trackPushNotificationOpen(Intent intent) {
        Map<String, Object> properties = new HashMap<>();
        if (intent != null && intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                Object value = intent.getExtras().get(key);
                if (value != null) {
                    properties.put(key, String.valueOf(value));
                }
            }
        }
        Analytics.getInstance().logEvent("Push Notification Opened", properties);
    }
}
