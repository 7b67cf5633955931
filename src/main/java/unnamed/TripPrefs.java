package unnamed;

/**
 * Which buttons of the ongoing ride notification were tapped (start ride, end ride, pickup done,
 * stop tracking), kept in the app's preferences.
 */
public final class TripPrefs {

    private TripPrefs() {
    }

    public static void setStartRideClicked(boolean clicked) {
        PreferenceStore.getInstance().putBoolean("startRideClicked", clicked);
    }

    public static void setEndRideClicked(boolean clicked) {
        PreferenceStore.getInstance().putBoolean("endRideClicked", clicked);
    }

    public static void setPickupDoneClicked(boolean clicked) {
        PreferenceStore.getInstance().putBoolean("pickupDoneClicked", clicked);
    }

    public static void setStopTrackingClicked(boolean clicked) {
        PreferenceStore.getInstance().putBoolean("stopTrackingClicked", clicked);
    }
}
