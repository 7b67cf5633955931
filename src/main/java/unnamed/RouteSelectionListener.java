package unnamed;

import co.soldario.search.route.view.SearchRouteFragment;

/**
 * Callback that receives the route search fragment.
 */
public interface RouteSelectionListener {
	void onRouteSelected(SearchRouteFragment searchRouteFragment);
}
