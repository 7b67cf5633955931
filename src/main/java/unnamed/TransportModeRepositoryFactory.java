package unnamed;

/**
 * Provides the graph's TransportModeRepository. Called by ComponentFactory.
 */
public final class TransportModeRepositoryFactory {
    private TransportModeRepositoryFactory() {}

    public static TransportModeRepository provide(TransportModeRemoteDataSource transportModeRemoteDataSource) {
        return new TransportModeRepository(transportModeRemoteDataSource);
    }
}
