package unnamed;

import co.soldario.search.address.view.SearchAddressActivity;

/**
 * Member-injection entry point of the graph for SearchAddressActivity; its Hilt base calls it once the
 * context is available.
 */
public interface SearchAddressActivityInjector {
    void injectSearchAddressActivity(SearchAddressActivity searchAddressActivity);
}
