package unnamed;

/**
 * Provides the graph's RidesActionRepository. Called by ComponentFactory.
 */
public final class RidesActionRepositoryFactory {
    private RidesActionRepositoryFactory() {}

    public static RidesActionRepository provide(RidesActionRemoteDataSource ridesActionRemoteDataSource) {
        return new RidesActionRepository(ridesActionRemoteDataSource);
    }
}
