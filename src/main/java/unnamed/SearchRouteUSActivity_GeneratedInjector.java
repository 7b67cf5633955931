package unnamed;

import co.soldario.countrymanager.us.search.route.view.SearchRouteUSActivity;

/**
 * Member-injection entry point of the graph for SearchRouteUSActivity; its Hilt base calls it once the
 * context is available.
 */
public interface SearchRouteUSActivity_GeneratedInjector {
    void inject(SearchRouteUSActivity searchRouteUSActivity);
}
