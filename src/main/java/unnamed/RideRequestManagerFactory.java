package unnamed;

/**
 * Provides the graph's RideRequestManager. Called by ComponentFactory.
 */
public final class RideRequestManagerFactory {
    private RideRequestManagerFactory() {}

    public static RideRequestManager provide(RideRequestActions rideRequestActions, RideRequestRepository rideRequestRepository) {
        return new RideRequestManager(rideRequestActions, rideRequestRepository);
    }
}
