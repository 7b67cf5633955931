package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;
import java.util.Map;

@Instrumented
public class FareUpdateHandler {

    private FareUpdateListener listener;

    public FareUpdateHandler(){

    }

    public void setListener(FareUpdateListener callback){
      listener = callback;
    }

    /**
     * Parses the fare map, saves its trip updates, and reports to the listener either way. Success
     * passes the parsed state; failure passes a new state carrying only an error with code 0.
     */
    public void updateFare(Map<String, Object> fareData){
            RatingState ratingState = parseFareData(fareData);
            List<TripUpdate> tripUpdate = ratingState.getTripUpdates();
            String tripId = ratingState.getTripId();
            String userId = ratingState.getUserId();
            TripStore.getInstance().saveTripDetails(tripUpdate , userId , tripId , new CacheCallback() {
                @Override
                public void onError(Exception e) {
                    Logger3.error("UpdateFareDataHandler" , e);
                    ErrorInfo error = new ErrorInfo();
                    error.setCode(0);
                    // Falls back to a generic message when the exception has no usable message.
                    if(e.getMessage() != null && !TextUtils.isEmpty(e.getMessage()))
                        error.setMessage(e.getMessage());
                    else
                        error.setMessage("Technical Error. Please try again");

                    RatingState ratingState = new RatingState();
                    ratingState.setError(error);
                    if(listener != null) {
                        listener.onFareUpdated(ratingState);
                    }
                }

                @Override
                public void onSuccess() {
                    Logger3.info("UpdateFareDataHandler" , "fare updated successfully");
                    if(listener != null) {
                        listener.onFareUpdated(ratingState);
                    }
                }
            });

    }

    /**
     * Round-trips through JSON so Gson can map the untyped map onto RatingState fields.
     */
    public RatingState parseFareData(Map<String, Object> fareData){
        String fareDataJson = StaticUtils.toJson(fareData);

        Gson gson = new Gson();
        return GsonInstrumentation.fromJson(gson, fareDataJson , RatingState.class);
    }
}
