package unnamed;

/**
 * Converts the network config's durations, stored as seconds, to milliseconds.
 */
public final class TimeConverter {

    private TimeConverter() {
    }

    public static long toMillis(double seconds) {
        return Math.round(seconds * 1000d);
    }
}
