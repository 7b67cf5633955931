package unnamed;

/**
 * Holds the alert of the ride being tracked (the ride-start push's notification), kept while
 * tracking runs.
 */
public final class AlertDataStore {
    private static volatile AlertData alertData;

    private AlertDataStore() {
    }

    public static void store(AlertData data) {
        alertData = data;
    }
}
