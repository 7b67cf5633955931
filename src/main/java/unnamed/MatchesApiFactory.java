package unnamed;

/**
 * Provides the graph's MatchesApi. Called by ComponentFactory.
 */
public final class MatchesApiFactory {
    private MatchesApiFactory() {}

    public static MatchesApi provide(MatchesRemoteDataSource matchesRemoteDataSource) {
        return new MatchesApi(matchesRemoteDataSource);
    }
}
