/*
 * Gson model for a ride booking reply, holding the cab booking result, a list of matched rides and
 * the user's own ride under the annotated JSON keys. Every field is plain read-write state with no
 * checks, so any field stays null when its key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RideBookingResponse {

    @SerializedName("bookCabResult")
    private BookingResponse bookCabResult;

    @SerializedName("ridesList")
    private List<RideMatch> ridesList;

    @SerializedName("userRide")
    private RideMatch userRide;

    public BookingResponse getBookCabResult() {
        return bookCabResult;
    }

    public List<RideMatch> getRidesList() {
        return ridesList;
    }

    public RideMatch getUserRide() {
        return userRide;
    }

    public void setBookCabResult(BookingResponse bookCabResult) {
        this.bookCabResult = bookCabResult;
    }

    public void setRidesList(List<RideMatch> ridesList) {
        this.ridesList = ridesList;
    }

    public void setUserRide(RideMatch userRide) {
        this.userRide = userRide;
    }
}
