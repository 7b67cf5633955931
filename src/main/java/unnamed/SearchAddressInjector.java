package unnamed;

import co.soldario.countrymanager.us.search.address.view.SearchAddressActivity;

/**
 * Member-injection entry point of the graph for SearchAddressActivity; its Hilt base calls it once the
 * context is available.
 */
public interface SearchAddressInjector {
    void injectSearchAddressActivity(SearchAddressActivity searchAddressActivity);
}
