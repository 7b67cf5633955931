package unnamed;

/**
 * Provides the graph's RideSummaryRepository. Called by ComponentFactory.
 */
public final class RideSummaryRepositoryFactory {
    private RideSummaryRepositoryFactory() {}

    public static RideSummaryRepository provide(RideSummaryRemoteDataSource rideSummaryRemoteDataSource) {
        return new RideSummaryRepository(rideSummaryRemoteDataSource);
    }
}
