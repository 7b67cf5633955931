package unnamed;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

/**
 * Cabpool actions of a notification: "can't join" takes the user's trips out of the cabpool
 * (each trip is cancelled on the backend) and reports each removed ride.
 */
public class CabpoolPresenter {

    /** Cancels each of the user's trips; tripId names the cabpool ride they belonged to. */
    public void removeMyself(String tripId, List<String> commuterIds, RideListener listener) {
        if (tripId == null || commuterIds == null || commuterIds.isEmpty()) {
            if (listener != null) listener.onError(new Exception("No cabpool ride to leave"));
            return;
        }
        for (String commuterTripId : commuterIds) {
            RequestManager.add(ApiRequest.toBaseUrl(Request.Method.PATCH, "/request/user-trip/" + commuterTripId + "/cancel",
                    Collections.singletonMap("tripId", tripId), CacheMode.NETWORK_ONLY,
                    new ResponseCallbacks.Listener<JsonObject>() {
                        @Override
                        public void onResponse(JsonObject response) {
                            if (listener == null) return;
                            JsonElement result = response == null ? null : response.get("result");
                            if (result != null && result.isJsonObject()) {
                                listener.onRideRemoved(new Gson().fromJson(result, Ride.class));
                            } else {
                                listener.onError(new Exception(ErrorParser.parse(response, "Could not leave the cabpool").getMessage()));
                            }
                        }

                        @Override
                        public void onError(Exception error) {
                            if (listener != null) listener.onError(error);
                        }
                    }));
        }
    }
}
