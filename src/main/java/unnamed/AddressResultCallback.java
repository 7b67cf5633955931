package unnamed;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

/**
 * Gets the address found for a location: the request code, the place JSON, its coordinate,
 * address and city, or the error. Screens receive it as onAddressResult or onGeocodeResult.
 */
public interface AddressResultCallback {

    default void onAddressResult(Integer requestCode, JSONObject result, LatLng location, String address,
                                 String city, Exception error) {
    }

    default void onGeocodeResult(Integer requestCode, JSONObject result, LatLng location, String address,
                                 String city, Exception error) {
    }

    /** Hands the result to both receiving methods; a screen overrides the one it uses. */
    default void onResult(Integer requestCode, JSONObject result, LatLng location, String address,
                          String city, Exception error) {
        onAddressResult(requestCode, result, location, address, city, error);
        onGeocodeResult(requestCode, result, location, address, city, error);
    }
}
