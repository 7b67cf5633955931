package unnamed;

/**
 * Provides the graph's RideTrackingManager. Called by ComponentFactory.
 */
public final class RideTrackingManagerFactory {
    private RideTrackingManagerFactory() {}

    public static RideTrackingManager provide(RidesActionRemoteDataSource ridesActionRemoteDataSource) {
        return new RideTrackingManager(ridesActionRemoteDataSource);
    }
}
