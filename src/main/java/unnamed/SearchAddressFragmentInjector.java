package unnamed;

/**
 * Setters that the graph (ComponentFactory) calls to write SearchAddressFragment's injected fields.
 */
public final class SearchAddressFragmentInjector {
    private SearchAddressFragmentInjector() {}

    public static void injectRecentSearchPresenter(SearchAddressFragment instance, RecentSearchPresenter presenter) {
        instance.presenter = presenter;
    }
}
