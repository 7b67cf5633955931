package unnamed;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;

/**
 * Volley request of the user's ride preference (commute route): fetch the saved one, create it
 * (transaction 1) or update the one named by "ridePreferenceId" (transaction 7). Send it through
 * RequestManager.
 */
public class RidePreferenceRequest extends ApiRequest {

    private static final String PATH = "/ride/preference";

    private RidePreferenceRequest(int method, String url, Map<String, ?> params, CachePolicy cachePolicy,
                                  ResponseCallbacks.Listener<JsonObject> callback) {
        super(method, url, params, cachePolicy, callback);
    }

    /** Fetches the user's saved ride preference. */
    public static RidePreferenceRequest create(CachePolicy cachePolicy, ResponseCallbacks.Listener<JsonObject> callback) {
        return new RidePreferenceRequest(Method.GET, baseUrl() + PATH, Collections.emptyMap(), cachePolicy, callback);
    }

    /** Saves the ride preference: 1 creates it, 7 updates the one named by "ridePreferenceId". */
    public static RidePreferenceRequest create(Map<String, Object> params, int transactionType, CachePolicy cachePolicy,
                                               ResponseCallbacks.Listener<JsonObject> callback) {
        if (transactionType == UPDATE_RIDE_PREFERENCE && params.get("ridePreferenceId") != null) {
            return new RidePreferenceRequest(Method.PATCH, baseUrl() + PATH + "/" + params.get("ridePreferenceId"),
                    params, cachePolicy, callback);
        }
        return new RidePreferenceRequest(Method.POST, baseUrl() + PATH, params, cachePolicy, callback);
    }

    /** Same as {@link #create(Map, int, CachePolicy, ResponseCallbacks.Listener)}. */
    public static RidePreferenceRequest buildRequest(Map<String, Object> params, int transactionType, CachePolicy cachePolicy,
                                                     ResponseCallbacks.Listener<JsonObject> callback) {
        return create(params, transactionType, cachePolicy, callback);
    }

    private static String baseUrl() {
        String url = AppConfig3.getInstance().getBaseUrl();
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
