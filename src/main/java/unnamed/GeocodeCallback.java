package unnamed;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

import java.util.List;

/**
 * Receives the results of route and address look-ups (RouteFetcher, reverse geocoding).
 */
public interface GeocodeCallback {
    /** Routes found between start and end, or the error that stopped the look-up. */
    void onRoutesReceived(List<Route> routes, Exception error, int mode, PlaceDetails start, PlaceDetails end);

    /** Address found for a location; screens that only ask for routes ignore it. */
    default void onGeocodeResult(Integer mode, JSONObject result, LatLng location, String address, String city, Exception error) {
    }
}
