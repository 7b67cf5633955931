package unnamed;

import com.android.volley.Request;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Payment requests of the co-rider list: the reminder a driver sends a co-rider whose ride is
 * still unpaid.
 */
public final class PaymentRequests {

    private PaymentRequests() {
    }

    /** Reminds the co-rider (userId, trip ids, request "id") to pay for the ride. */
    public static Request<JsonObject> sendPaymentReminder(Map<String, Object> params, ApiCalls.ResponseCallback<JsonObject> callback) {
        return ApiRequest.toBaseUrl(Request.Method.POST, "/payment/reminder", params, CacheMode.NETWORK_ONLY, callback);
    }
}
