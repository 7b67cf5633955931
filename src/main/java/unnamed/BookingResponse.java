/*
 * Holds a booking reply that Gson maps from JSON keys: an error, the booked ride list, the
 * booker's user and trip ids, and a loosely typed co-rider map. Only the error and the booked
 * rides can be read back; the other three fields are set through setters and have no getters here.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class BookingResponse {
    @SerializedName("error")
    private ApiError error;

    public ApiError getError() {
        return error;
    }

    @SerializedName("bookedRideList")
    private java.util.List<RideMatch> bookedRides;

    @SerializedName("bookerUserId")
    private String bookerUserId;

    @SerializedName("bookerTripId")
    private String bookerTripId;

    /**
     * Values stay untyped Objects, so readers must cast whatever Gson produced for each entry.
     */
    @SerializedName("coRiders")
    private Map<String, Object> coRiders;

    public List<RideMatch> getBookedRides() {
        return bookedRides;
    }

    public void setError(ApiError error) {
        this.error = error;
    }

    public void setBookedRides(List<RideMatch> bookedRides) {
        this.bookedRides = bookedRides;
    }

    public void setBookerTripId(String bookerTripId) {
        this.bookerTripId = bookerTripId;
    }

    public void setBookerUserId(String bookerUserId) {
        this.bookerUserId = bookerUserId;
    }

    public void setCoRiders(Map<String, Object> coRiders) {
        this.coRiders = coRiders;
    }
}
