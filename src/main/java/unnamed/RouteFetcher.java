/*
 * Asks a SearchAddressRouteRepository for routes between two places and forwards each result to
 * one replaceable listener. requestRoute builds a callback that captures the start and end places.
 * The listener therefore receives those places along with the routes, the exception and the error
 * code. isRequestValid is a separate check that requestRoute does not run.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class RouteFetcher {
    private final SearchAddressRouteRepository router;
    private GeocodeCallback listener;

    public RouteFetcher(SearchAddressRouteRepository router) {
        this.router = router;
    }

    private RouteResultCallback createCallback(final PlaceDetails start, final PlaceDetails end) {
        return (routes, e, errorCode) -> notifyListener(start, end, routes, e, errorCode);
    }

    private void notifyListener(PlaceDetails start, PlaceDetails end, List routes, Exception e, int errorCode) {
        // The listener is read when the result arrives. A listener set after the request still
        // receives the result, and a null listener drops it.
        GeocodeCallback listener = this.listener;
        if (listener != null) {
            listener.onRoutesReceived(routes, e, errorCode, start, end);
        }
    }

    /**
     * Start and end each need a place id or a location. Null waypoints are skipped, but a waypoint
     * with neither field makes the request invalid. For example, an end with only a location and
     * no waypoints passes.
     */
    public boolean isRequestValid(PlaceDetails start, PlaceDetails end, List<PlaceDetails> waypoints) {
        if (start == null || end == null) {
            return false;
        }

        String placeIdStart = start.getPlaceId();
        LatLng locationStart = start.getLocation();
        String placeIdEnd = end.getPlaceId();
        LatLng locationEnd = end.getLocation();

        boolean hasUnknownWaypoint = false;
        if (waypoints != null && !waypoints.isEmpty()) {
            for (PlaceDetails waypoint : waypoints) {
                if (waypoint != null) {
                    if (waypoint.getPlaceId() == null && waypoint.getLocation() == null) {
                        hasUnknownWaypoint = true;
                        break;
                    }
                }
            }
        }

        return (placeIdStart != null || locationStart != null) && (placeIdEnd != null || locationEnd != null) && !hasUnknownWaypoint;
    }

    public void requestRoute(PlaceDetails start, PlaceDetails end, List<PlaceDetails> waypoints, int mapType, String mapStyle) {
        RouteResultCallback callback = createCallback(start, end);
        router.getRoutesForPlaces(start, end, waypoints, callback, mapType);
    }

    public void setListener(GeocodeCallback listener) {
        this.listener = listener;
    }
}
