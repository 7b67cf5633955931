package unnamed;

/**
 * Provides the graph's RideInvitesRepository. Called by ComponentFactory.
 */
public final class RideInvitesRepositoryFactory {
    private RideInvitesRepositoryFactory() {}

    public static RideInvitesRepository provide(RideInvitesRemoteDataSource rideInvitesRemoteDataSource) {
        return new RideInvitesRepository(rideInvitesRemoteDataSource);
    }
}
