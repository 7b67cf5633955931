package unnamed;

import co.soldario.countrymanager.us.search.route.view.SearchRouteUSFragment;

/**
 * Member-injection entry point of the graph for SearchRouteUSFragment; its Hilt base calls it once the
 * fragment is attached.
 */
public interface SearchRouteFragment_GeneratedInjector {
    void inject(SearchRouteUSFragment searchRouteUSFragment);
}
