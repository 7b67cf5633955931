package unnamed;

/**
 * Provides the graph's RecentSearchPresenter. Called by ComponentFactory.
 */
public final class RecentSearchPresenterFactory {
    private RecentSearchPresenterFactory() {}

    public static RecentSearchPresenter provide(SearchAddressRouteRepository searchAddressRouteRepository) {
        return new RecentSearchPresenter(searchAddressRouteRepository);
    }
}
