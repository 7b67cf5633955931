package unnamed;

import java.util.Map;

/**
 * Logs analytics events from the onboarding screens through Analytics.
 */
public class LoggingHelper {

    private static final LoggingHelper INSTANCE = new LoggingHelper();

    public static LoggingHelper getInstance() {
        return INSTANCE;
    }

    public void logEventWithJson(String eventName, Map<String, ?> properties) {
        Analytics.getInstance().logEventWithJson(eventName, properties);
    }
}
