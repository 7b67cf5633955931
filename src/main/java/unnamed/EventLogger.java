package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventLogger {
    private Map eventProperties = new HashMap<>();


    private EventTracker tracker;

    /**
     * Returns the single instance, creating its tracker on the first call; the context is not
     * used.
     */
    public static EventLogger getInstance(Context context) {

        EventLogger instance = InstanceHolder.INSTANCE;
        instance.initialize( context);

        return instance;
    }


    private void setUp() {
    }




    /** Records the event and its values in the event log. */
    public void logEvent(String eventName, JSONObject values) {
        tracker.record(eventName, toMap(values));
    }

    /** Records a change of the user's profile properties in the event log. */
    public void logProfile(JSONObject properties) {
        tracker.record("Profile Updated", toMap(properties));
    }

    /** A profile event without a name: same as logProfile. */
    public void logEvent(JSONObject properties) {
        logProfile(properties);
    }

    /** Same as logProfile. */
    public void track(JSONObject properties) {
        logProfile(properties);
    }

    private static Map<String, Object> toMap(JSONObject values) {
        if (values == null) {
            return null;
        }
        try {
            return NetworkUtils.toMap(values);
        } catch (JSONException e) {
            Logger3.logException("EventLogger", e);
            return null;
        }
    }

    /**
     * Synchronized so concurrent first calls create only one tracker.
     */
    private synchronized void initialize(Context context) {
        if (tracker == null) {
            tracker = EventTrackerFactory.create();
            setUp();
        }

    }

    private EventLogger() {}

    private static class InstanceHolder {
        public static EventLogger INSTANCE = new EventLogger();
    }

}
