package unnamed;

import com.android.volley.Request;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the backend to refund what the user paid for a ride with a co-rider (the refund action of
 * a ride notification).
 */
public final class RefundManager {

    private static final RefundManager instance = new RefundManager();

    private RefundManager() {
    }

    public static RefundManager getInstance() {
        return instance;
    }

    /** Requests the refund for the user's trip and the co-rider's trip. */
    public void requestRefund(String coRiderTripId, String tripId, RefundCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("coRiderTripId", coRiderTripId);
        params.put("tripId", tripId);
        RequestManager.add(ApiRequest.toBaseUrl(Request.Method.POST, "/payment/refund", params, CacheMode.NETWORK_ONLY,
                new ResponseCallbacks.Listener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject response) {
                        boolean accepted = response != null && response.has("status")
                                && response.get("status").getAsInt() == 1;
                        if (callback != null) {
                            callback.onComplete(accepted ? null
                                    : new Exception(ErrorParser.parse(response, "Refund could not be requested").getMessage()));
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        if (callback != null) callback.onComplete(error);
                    }
                }));
    }
}
