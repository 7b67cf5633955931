package unnamed;

/**
 * Provides the graph's RideDomainModel. Called by ComponentFactory.
 */
public final class RideDomainModelFactory {
    private RideDomainModelFactory() {}

    public static RideDomainModel provide(RideListRemoteDataSource rideListRemoteDataSource) {
        return new RideDomainModel(rideListRemoteDataSource);
    }
}
