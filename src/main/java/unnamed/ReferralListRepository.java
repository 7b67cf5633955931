/*
 * Fetches the referral state for a device and publishes it through a LiveData. fetchReferrals
 * queues a network-only request with RequestManager. The shared callback parses a JSON response
 * into ReferralState with Gson and sets it; a null response or an error sets null, and an error is
 * also printed and logged to Analytics.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

public class ReferralListRepository {

    private final MutableLiveData<ReferralState> resultData = new MutableLiveData<>();

    public LiveData<ReferralState> getReferrals() {
        return resultData;
    }

    public void fetchReferrals(String deviceId) {
        RequestManager.add(
                ApiRequest.createRequest(deviceId, CachePolicy.NETWORK_ONLY,
                        responseListener));
    }

    private final ApiRequest.ResponseCallback<JsonObject> responseListener = new ApiRequest.ResponseCallback<JsonObject>() {

        @Override
        public void onResponse(JsonObject response) {
            if (response != null) {
                ReferralState state = GsonInstrumentation.fromJson(new Gson(), response, ReferralState.class);
                // When parsing yields null, the previous value is kept, whereas a null response
                // clears it.
                if (state != null) {
                    resultData.setValue(state);
                }
            } else {
                resultData.setValue(null);
            }
        }

        @Override
        public void onError(Exception error) {
            error.printStackTrace();
            Analytics.getInstance().
                    logException(error, "ReferralListRepository", "ReferralListServer : onError");
            resultData.setValue(null);
        }
    };
}
