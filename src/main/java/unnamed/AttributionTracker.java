// Plain stand-in for the attribution network's event tracker: the attribution SDK (Kochava) is
// not part of this build, so events are only logged.
package unnamed;

/**
 * Sends the user's events to the install-attribution network when the "kochava" analytics config
 * enables it.
 */
public final class AttributionTracker {

    private static final AttributionTracker INSTANCE = new AttributionTracker();

    private AttributionTracker() {
    }

    public static AttributionTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventName) {
        if (eventName == null || !AnalyticsConfig.getInstance().isEnabled()) {
            return;
        }
        Logger3.debug("AttributionTracker", "attribution event: " + eventName);
    }
}
