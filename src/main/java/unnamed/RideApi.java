package unnamed;

import com.android.volley.Request;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The Volley request that changes a posted trip; send it through RequestManager. Also the entry
 * point that hands the ride notification's buttons the app's RideDomainModel
 * (EntryPointAccessors.fromApplication(context, RideApi.class).getDomainModel()).
 */
public interface RideApi {

    RideDomainModel getDomainModel();

    /** Changes a posted trip (e.g. its price); origin names the screen the change came from. */
    static ApiRequest updateTrip(String tripId, Map<String, Object> params, CacheMode cacheMode,
                                 ApiCallbacks.ApiCallback<JsonObject> callback, String origin) {
        if (origin != null) {
            params.put("origin", origin);
        }
        return ApiRequest.toBaseUrl(Request.Method.PATCH, "/ride/" + tripId, params, cacheMode, callback);
    }
}
