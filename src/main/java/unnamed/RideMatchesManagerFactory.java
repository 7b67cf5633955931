package unnamed;

/**
 * Provides the graph's RideMatchesManager. Called by ComponentFactory.
 */
public final class RideMatchesManagerFactory {
    private RideMatchesManagerFactory() {}

    public static RideMatchesManager provide(RideMatchesRepository rideMatchesRepository) {
        return new RideMatchesManager(rideMatchesRepository);
    }
}
