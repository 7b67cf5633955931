package unnamed;

/**
 * One row of the ride list that the onboarding item layout binds: the time (HTML), the details
 * and the icon of the ride mode, -1 when the row has no mode.
 */
public class RideItemState {
    private final String rideTime;
    private final String rideDetails;
    private final int rideMode;

    public RideItemState(String rideTime, String rideDetails, int rideMode) {
        this.rideTime = rideTime;
        this.rideDetails = rideDetails;
        this.rideMode = rideMode;
    }

    public String getRideTime() {
        return rideTime;
    }

    public String getRideDetails() {
        return rideDetails;
    }

    /** Drawable resource of the ride mode's icon, or -1 for none. */
    public int getRideMode() {
        return rideMode;
    }
}
