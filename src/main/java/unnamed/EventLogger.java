package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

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




    public void logEvent(String eventName, JSONObject values) {


    }

    public void logProfile(JSONObject properties) {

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
