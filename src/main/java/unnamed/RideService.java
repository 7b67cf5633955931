package unnamed;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import co.soldario.postride.PostRidesHelper;

/**
 * Posts rides and asks for ride price estimates on the app's backend. Answers come in the
 * backend's envelope {"status":1,"result":{...}}; status 0 carries the server's error message.
 */
public class RideService {

    private static final String TAG = "RideService";

    /** Posts the ride; the callback gets the stored ride. */
    public void postRide(PostRidesHelper.PostRideCallback callback, Map<String, Object> params) {
        RequestManager.add(ApiRequest.toBaseUrl(Request.Method.POST, "/ride", params, CacheMode.NETWORK_ONLY,
                new Answer("Unable to post ride.") {
                    @Override
                    void deliver(Map<String, Object> result) {
                        if (callback != null) callback.onSuccess(result);
                    }

                    @Override
                    void fail(Exception e, boolean isExpected) {
                        if (callback != null) callback.onError2(e, isExpected);
                    }
                }));
    }

    /** Asks for the price of a ride of the given distance, city, transport mode and seats. */
    public void requestPriceEstimate(Map<String, Object> params, PriceEstimateCallback callback) {
        RequestManager.add(ApiRequest.toBaseUrl(Request.Method.POST, "/ride/price-estimate", params, CacheMode.NETWORK_ONLY,
                new Answer("Unable to fetch ride price.") {
                    @Override
                    void deliver(Map<String, Object> result) {
                        if (callback != null) callback.onSuccess(result);
                    }

                    @Override
                    void fail(Exception e, boolean isExpected) {
                        if (callback != null) callback.onError2(e, isExpected);
                    }
                }));
    }

    /** Unwraps the envelope: the result map, or the error. */
    private abstract static class Answer implements ApiCallbacks.ApiCallback<JsonObject> {
        private final String defaultError;

        Answer(String defaultError) {
            this.defaultError = defaultError;
        }

        abstract void deliver(Map<String, Object> result);

        abstract void fail(Exception e, boolean isExpected);

        @Override
        public void onResponse(JsonObject response) {
            Map<String, Object> map = response == null ? null
                    : new Gson().fromJson(response, new TypeToken<Map<String, Object>>() { }.getType());
            Object status = map == null ? null : map.get("status");
            Object result = map == null ? null : map.get("result");
            if (status instanceof Number && ((Number) status).intValue() == 1 && result instanceof Map) {
                deliver((Map<String, Object>) result);
            } else if (status instanceof Number && ((Number) status).intValue() == 0) {
                TransferError err = ErrorParser.parse(response, defaultError);
                fail(new Exception(err.getMessage() != null ? err.getMessage() : defaultError), true);
            } else {
                fail(new Exception(defaultError), false);
            }
        }

        @Override
        public void onError(Exception error) {
            Logger3.error(TAG, defaultError, error);
            fail(error, false);
        }
    }
}
