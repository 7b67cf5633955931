/*
 * Injects a RecentSearchPresenter into a SearchAddressFragment by assigning its presenter field
 * directly.
 */
package unnamed;

public final class QuerySetter implements FieldInjector<SearchAddressFragment> {
    
    public static void setQuery(SearchAddressFragment instance, RecentSearchPresenter presenter) {
        instance.presenter = presenter;
    }
}
