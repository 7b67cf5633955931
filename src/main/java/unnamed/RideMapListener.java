package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Lets the rides list (RidesFragment) draw its rides, routes and live positions on the home map.
 */
public interface RideMapListener {
    void onRiderRideLoaded(RideEvent data);

    void onStartedRideLoaded(String rideId, List<LatLng> route, LatLng startLatLng, LatLng pickupLatLng, int bearing,
                             LatLng endLatLng, LatLng dropOffLatLng, int markerType, boolean hasPendingActions);

    void setMapPadding(int left, int top, int right, int bottom);

    void clearMap();

    void fitRoute(List<LatLng> latLngs);

    void fitEncodedRoute(String polyline);

    void onDriverRouteLoaded(String rideId, List<LatLng> route, double bearing, int markerType);

    void clearMarkers();

    void onLiveLocationUpdate(LiveLocationUpdate update);

    void onDriverRideLoaded(RideEvent data);
}
