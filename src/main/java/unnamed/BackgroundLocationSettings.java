package unnamed;

/**
 * Whether the background location ping runs, and the minutes between two pings, as the app
 * config's "backgroundLocation" section sets them (off unless the config turns it on).
 */
public final class BackgroundLocationSettings {

    private static final long DEFAULT_INTERVAL_MINUTES = 15;

    private BackgroundLocationSettings() {
    }

    public static boolean isEnabled() {
        return AppConfigStore.getInstance().getBoolean("backgroundLocation.enabled", false);
    }

    public static long getIntervalMinutes() {
        return AppConfigStore.getInstance().getLong("backgroundLocation.intervalMinutes", DEFAULT_INTERVAL_MINUTES);
    }
}
