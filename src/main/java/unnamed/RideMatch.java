package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A stored trip or ride match (Realm row keyed by tripId). The fields come from {@link Ride};
 * this class adds the match's filter state and the names the ride screens read them under.
 * No field here may end in "Id": the store takes the first such field as the primary key.
 */
public class RideMatch extends Ride {

    @SerializedName("isFilterApplied")
    private Boolean filterApplied;
    @SerializedName("filterJson")
    private String filterJson;
    @SerializedName("isTrackingEnabled")
    private boolean trackingEnabled;

    public Boolean getFilterApplied() {
        return filterApplied;
    }

    public void setFilterApplied(Boolean filterApplied) {
        this.filterApplied = filterApplied;
    }

    public String getFilterJson() {
        return filterJson;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    /** True while the row is still held by its Realm. */
    public boolean isActive() {
        return isValid();
    }

    public boolean isValidMatch() {
        return isValid();
    }

    public boolean isValidTrip() {
        return isValid();
    }

    public String getRideId() {
        return getTripId();
    }

    public Date getRideDate() {
        return getTripDate();
    }

    public int getAvailableSeats() {
        return getSeatsLeft();
    }

    public BookingStatus getBookingStatus() {
        return getRideRequest();
    }

    public String getStatus() {
        return getTripStatus();
    }

    public String getRideStatus() {
        return getTripStatus();
    }

    /** DRIVER or RIDER. */
    public String getRole() {
        return getUserType();
    }

    public String getSourceAddress() {
        return getStartAddress();
    }

    public String getDestinationAddress() {
        return getEndAddress();
    }

    public LatLng getSourceLocation() {
        return new LatLng(getStartLat(), getStartLng());
    }

    public LatLng getDestinationLocation() {
        return new LatLng(getEndLat(), getEndLng());
    }

    public double getFare() {
        return getRideCost();
    }

    public double getVoucherAmount() {
        return getRideCostForVoucher();
    }

    /** The trip of the user who booked this ride. */
    public String getPartnerRideId() {
        return getBookerTripId();
    }

    public String getPartnerUserId() {
        return getBookerUserId();
    }
}
