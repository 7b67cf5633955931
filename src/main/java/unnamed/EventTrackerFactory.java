package unnamed;

/**
 * Gives EventLogger the app's event tracker.
 */
public final class EventTrackerFactory {

    private EventTrackerFactory() {
    }

    public static EventTracker create() {
        return EventTracker.INSTANCE;
    }
}
