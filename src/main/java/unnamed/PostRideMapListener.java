package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Map;

/**
 * Lets the post-ride card (PostRidesV2Fragment) draw the route being posted on the home map and
 * report when the ride is posted.
 */
public interface PostRideMapListener {
    void onLoadingStarted();

    void onLoadingFinished();

    void onPostRideStarted();

    void showOriginMarker(LatLng originLocation, int originColor);

    void showAlternateRoutes(List<List<LatLng>> pathList);

    void showDestinationMarker(LatLng destinationLocation, int destinationColor);

    void showStopMarkers(List<LatLng> locations, int color);

    void showSelectedRoute(List<LatLng> finalRoute);

    void onRecurringRidePosted(String objectId, String error);

    void onRidePosted(Map<String, Object> rideData, boolean isPostRide);

    void updateRouteMarkers(LatLng fromLatLng, LatLng toLatLng, double angle, int originColor, int destinationColor);
}
