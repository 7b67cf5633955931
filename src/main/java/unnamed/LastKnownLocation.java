package unnamed;

import android.location.Location;

/**
 * The last location fix the app received (set by the screens and LocationHelper when the
 * location manager reports one), read where a search or sign-in wants the user's position.
 */
public final class LastKnownLocation {

    /** The last fix, or null when none was received yet. */
    public static Location location;

    private LastKnownLocation() {
    }

    public static Location get() {
        return location;
    }

    public static Location getCurrent() {
        return location;
    }

    public static Location getLastLocation() {
        return location;
    }

    /** The location as "latitude,longitude". */
    public static String toLatLngString(Location location) {
        return location.getLatitude() + "," + location.getLongitude();
    }

    public static String format(Location location) {
        return toLatLngString(location);
    }

    /** Rounds a coordinate to three decimals (about 100 m), e.g. 19.07612 gives 19.076. */
    public static double round(double value) {
        return Math.round(value * 1000d) / 1000d;
    }
}
