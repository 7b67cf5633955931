package unnamed;

/**
 * Provides the graph's RouteFetcher. Called by ComponentFactory.
 */
public final class RouteFetcherFactory {
    private RouteFetcherFactory() {}

    public static RouteFetcher provide(SearchAddressRouteRepository searchAddressRouteRepository) {
        return new RouteFetcher(searchAddressRouteRepository);
    }
}
