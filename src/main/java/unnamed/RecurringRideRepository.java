/*
 * Loads recurring rides from the API client and exposes both the rides and each request's outcome
 * as LiveData. The JSON reply becomes a map, each value under "result" becomes a RideInfo, and the
 * list is published before a status with code 0. Failures post code 1 for request errors, 2 for
 * errors outside parsing and 3 for parse errors. updateRideStatus flips a ride's enabled flag and
 * posts the ride again. On success it republishes the list; on failure it restores the flag.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.soldario.postride.PostRidesHelper;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecurringRideRepository {
    private final ApiClient apiClient;

    private final MutableLiveData<List<RideInfo>> ridesLiveData = new MutableLiveData<>();
    private final MutableLiveData<OperationResult> statusLiveData = new MutableLiveData<>();

    public RecurringRideRepository(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * The profile serves only as a guard: null means no request and no status at all. setValue
     * must run on the main thread, so these callbacks are expected to arrive there.
     */
    public void fetchRecurringRides(UserProfile userProfile) {
        if (userProfile != null) {

            apiClient.fetchRides(ApiClient.RideTab.RECURRING,
                    null,
                    null,
                    new ApiCalls.ResponseCallback<JsonObject>() {
                        @Override
                        public void onResponse(JsonObject response) {
                            // A null response posts nothing, and both LiveData values stay as they
                            // were.
                            if (response != null) {
                                try {
                                    OperationResult operationResult = new OperationResult(0, "", null);
                                    try {
                                        Map<String, Object> responseMap = StaticUtils.parseJsonToMap(response.toString());
                                        // Rides are set before the status. On a parse error the
                                        // previous list stays and only status code 3 is posted.
                                        ridesLiveData.setValue(parseRides(responseMap));
                                    } catch (Exception e) {
                                        e.printStackTrace(System.err);
                                        operationResult = new OperationResult(3, "Error while parsing model", e);
                                    }
                                    statusLiveData.setValue(operationResult);
                                } catch (Exception exception) {
                                    Analytics.getInstance().logException(exception, "RecurringRideRepository", "fetchRecurringRides");
                                    OperationResult operationResult = new OperationResult(2, "Error while parsing Data", exception);
                                    statusLiveData.setValue(operationResult);
                                }
                            }
                        }

                        @Override
                        public void onError(Exception exception) {
                            exception.printStackTrace(System.err);
                            Analytics.getInstance().logException(exception, "RecurringRideRepository", "fetchRecurringRides");
                            OperationResult operationResult = new OperationResult(1, "Error while Requesting Data", exception);
                            statusLiveData.setValue(operationResult);
                        }
                    });
        }
    }

    /**
     * Always returns a list, which is empty unless status is numerically 1 and "result" is a map.
     * Keys of "result" are ignored, and values are mapped in the map's iteration order. For
     * example, {"status":1,"result":{"a":{…},"b":{…}}} gives two rides, while {"status":0} gives
     * an empty list that is still published with code 0. A non-numeric status throws
     * ClassCastException, which the caller reports as code 3.
     */
    private List<RideInfo> parseRides(Map<String, Object> responseMap) {
        List<RideInfo> rides = new ArrayList<>();
        if (responseMap != null) {
            if (responseMap.containsKey("status")) {
                Number statusNumber = (Number) responseMap.get("status");
                if (statusNumber != null && statusNumber.intValue() == 1) {
                    if (responseMap.containsKey("result")) {
                        Map<String, Object> result = (Map<String, Object>) responseMap.get("result");
                        if (result != null) {
                            Set<Map.Entry<String, Object>> entrySet = result.entrySet();
                            for (Map.Entry<String, Object> ride : entrySet) {
                                Map<String, Object> rideJsonMap = (Map<String, Object>) ride.getValue();
                                RecurringRideMapper mapper = new RecurringRideMapper();
                                rides.add(mapper.toRideInfo(rideJsonMap));
                            }
                        }
                    }
                }
            }
        }
        return rides;
    }

    public LiveData<List<RideInfo>> getRides() {
        return ridesLiveData;
    }

    public void updateRideStatus(final RideInfo ride, boolean isChecked) {
        if (ride != null) {
            // The flag is set before the request, so the ride carries the new state while the
            // request runs; onError2 sets it back.
            ride.setEnabled(isChecked);
            PostRidesHelper postRidesHelper = new PostRidesHelper();
            postRidesHelper.applyRideData(ride);
            // Passes a copy, so the helper's day list is separate from the ride's.
            postRidesHelper.setSelectedDays(new ArrayList<>(ride.getRideSelectedDays()));
            postRidesHelper.postRide(null, new PostRidesHelper.PostRideCallback() {

                @Override
                public void onSuccess(Map<String, Object> successMap) {
                    List<RideInfo> rides = ridesLiveData.getValue();
                    if (rides != null) {
                        int indexOfRide = rides.indexOf(ride);
                        // indexOf returns -1 if the ride is no longer in the list, and then
                        // nothing is swapped.
                        if (indexOfRide >= 0) {
                            // Removing and re-inserting at the same index puts this exact object
                            // in place of the equal one that indexOf found. setValue with the same
                            // list then re-notifies observers.
                            rides.remove(indexOfRide);
                            rides.add(indexOfRide, ride);
                            ridesLiveData.setValue(rides);
                        }
                    }
                }

                @Override
                public void onError2(Exception e, boolean retryWIthStartDate) {
                    e.printStackTrace(System.err);
                    // Restores the previous enabled state and reports code 1; the retry flag is
                    // not used.
                    ride.setEnabled(!isChecked);
                    statusLiveData.setValue(new OperationResult(1, "Error while Requesting Data", e));
                }
            });
        }
    }
}
