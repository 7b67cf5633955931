package unnamed;

/**
 * Provides the graph's RidesHelper. Called by ComponentFactory.
 */
public final class RidesHelperFactory {
    private RidesHelperFactory() {}

    public static RidesHelper provide(MatchesApi matchesApi, RidesApi ridesApi) {
        return new RidesHelper(matchesApi, ridesApi);
    }
}
