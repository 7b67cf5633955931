package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of a fare update or a driver change on a trip, parsed from the backend's answer: the trip
 * and user it concerns and the updated trip details, or an error.
 */
public class RatingState {

    @SerializedName("tripId")
    private String tripId;

    @SerializedName("userId")
    private String userId;

    @SerializedName("tripUpdates")
    private List<TripUpdate> tripUpdates;

    @SerializedName("error")
    private ErrorInfo error;

    public String getTripId() {
        return tripId;
    }

    public String getUserId() {
        return userId;
    }

    public List<TripUpdate> getTripUpdates() {
        return tripUpdates;
    }

    public ErrorInfo getError() {
        return error;
    }

    public void setError(ErrorInfo error) {
        this.error = error;
    }
}
