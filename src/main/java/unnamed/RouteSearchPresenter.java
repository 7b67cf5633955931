package unnamed;

import java.util.List;

/**
 * Runs the route searches of the US route screen: checks that start, end and via places can be
 * routed (the rule of {@link RouteFetcher}) and asks the repository for the route options.
 */
public class RouteSearchPresenter {

    private final SearchAddressRouteRepository router;
    private final RouteFetcher fetcher;
    private RouteResultListener listener;

    public RouteSearchPresenter(SearchAddressRouteRepository router) {
        this.router = router;
        this.fetcher = new RouteFetcher(router);
    }

    public void setListener(RouteResultListener listener) {
        this.listener = listener;
    }

    public boolean canSearch(PlaceDetails start, PlaceDetails end, List<PlaceDetails> vias) {
        return fetcher.isRequestValid(start, end, vias);
    }

    /**
     * The request code comes back with the result. The label names the screen step that asked.
     */
    public void searchRoutes(final PlaceDetails start, final PlaceDetails end, List<PlaceDetails> vias,
                             int requestCode, String label) {
        router.getRoutesForPlaces(start, end, vias, (routes, error, code) -> {
            RouteResultListener current = listener;
            if (current != null) {
                current.onRoutesReceived(routes, error, code, start, end);
            }
        }, requestCode);
    }
}
