package unnamed;

import java.util.Map;

/**
 * Analytics entry of the rides and contacts helpers: forwards to Analytics.
 */
public class AnalyticsManager {

    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public static AnalyticsManager get() {
        return INSTANCE;
    }

    public void logEvent(String eventName, Map<String, ?> properties) {
        Analytics.getInstance().logEvent(eventName, properties);
    }

    public void track(String eventName, Map<String, ?> properties) {
        logEvent(eventName, properties);
    }

    public void logException(Exception exception, String className, String methodName) {
        Analytics.getInstance().logException(exception, className, methodName);
    }
}
