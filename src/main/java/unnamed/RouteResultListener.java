package unnamed;

import java.util.List;

/**
 * Gets the route options found between two places (with the via places asked for), or the
 * error, with the request code of the search.
 */
public interface RouteResultListener {
    void onRoutesReceived(List<Route> routes, Exception error, int requestCode, PlaceDetails from, PlaceDetails to);
}
