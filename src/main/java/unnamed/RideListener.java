package unnamed;

/**
 * Hears the outcome of a change to a ride: updated, removed, or the error.
 */
public interface RideListener {
    void onRideUpdated(Ride ride);

    void onRideRemoved(Ride ride);

    void onError(Exception e);
}
