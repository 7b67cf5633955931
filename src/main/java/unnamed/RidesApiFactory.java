package unnamed;

/**
 * Provides the graph's RidesApi. Called by ComponentFactory.
 */
public final class RidesApiFactory {
    private RidesApiFactory() {}

    public static RidesApi provide(RidesRemoteDataSource ridesRemoteDataSource) {
        return new RidesApi(ridesRemoteDataSource);
    }
}
