package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Map;

/**
 * Map and result callbacks of the post-ride card when the ride preference onboarding hosts it.
 */
public interface MapHelper {
    void showLoader();

    void hideLoader();

    void clearMap();

    void moveCamera(LatLng location, int startZoomCurve);

    void drawRoutes(List<List<LatLng>> routeList);

    void showLocation(LatLng location, int zoomLevel);

    void showLocations(List<LatLng> locationList, int zoomLevel);

    void drawPath(List<LatLng> pointList);

    void onRidePosted(String tripId, String userType);

    void onRideUpdated(Map<String, Object> rideMap, boolean isFromFutureRides);

    void showRoute(LatLng fromLocationCords, LatLng toLocationCords, double totalDistance, int locationZoomLevel, int startZoomLevel);
}
