package unnamed;

/**
 * Provides the graph's SearchAddressRouteRepository. Called by ComponentFactory.
 */
public final class SearchAddressRouteRepositoryFactory {
    private SearchAddressRouteRepositoryFactory() {}

    public static SearchAddressRouteRepository provide(SearchAddressRemoteDataSource searchAddressRemoteDataSource) {
        return new SearchAddressRouteRepository(searchAddressRemoteDataSource);
    }
}
