package unnamed;

import co.soldario.search.route.view.SearchRouteActivity;

/**
 * Member-injection entry point of the graph for SearchRouteActivity; its Hilt base calls it once the
 * context is available.
 */
public interface SearchRouteActivityInjector {
    void injectSearchRouteActivity(SearchRouteActivity searchRouteActivity);
}
