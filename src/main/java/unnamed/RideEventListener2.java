package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Map callbacks of the rides list in the US home screen (HomeUsFragment): rides, routes and
 * moving markers to draw.
 */
public interface RideEventListener2 {
    void onBookedRideReceived(RideEvent rideEvent);

    void onStartedRideReceived(String rideId, List<LatLng> path, LatLng riderStart, LatLng pickupPoint, int pickupResource,
                               LatLng riderEnd, LatLng dropPoint, int dropResource, boolean isStarted);

    void onMapPaddingChanged(int left, int top, int right, int bottom);

    void onClearMap();

    void onRouteUpdated(List<LatLng> path);

    void onEncodedRouteUpdated(String polyline);

    void onDriverRouteReceived(String rideId, List<LatLng> path, double angle, int iconResId);

    void onMarkersCleared();

    void onMarkerLocationUpdated(RideMarkerUpdate markerItem);

    void onOfferedRideReceived(RideEvent rideEvent);
}
