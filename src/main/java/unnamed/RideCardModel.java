/*
 * Gson-mapped holder for one ride card: route and ride details, count and position values, a
 * subscription flag, a blur image id and a button type, each read and written through plain
 * accessors.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class RideCardModel {

    @SerializedName("userRideUIModel")
    private RideRouteModel userRide;

    @SerializedName("rideDetailsUIModel")
    private TripDetails rideDetails;

    /**
     * Counts and position are plain ints, so a key missing from the JSON leaves them at 0.
     */
    @SerializedName("totalCount")
    private int totalCount;

    @SerializedName("filteredCount")
    private int filteredCount;

    @SerializedName("currentPosition")
    private int currentPosition;

    /**
     * The accessors drop the is prefix for the setter (setSubscriptionEnabled), while the JSON key
     * keeps it.
     */
    @SerializedName("isSubscriptionEnabled")
    private boolean isSubscriptionEnabled;

    @SerializedName("blurImageId")
    private int blurImageId;

    @SerializedName("buttonType")
    private String buttonType;

    public int getBlurImageId() {
        return blurImageId;
    }

    public String getButtonType() {
        return buttonType;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getFilteredCount() {
        return filteredCount;
    }

    public TripDetails getRideDetails() {
        return rideDetails;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public RideRouteModel getUserRide() {
        return userRide;
    }

    public boolean isSubscriptionEnabled() {
        return isSubscriptionEnabled;
    }

    public void setBlurImageId(int blurImageId) {
        this.blurImageId = blurImageId;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setRideDetails(TripDetails rideDetails) {
        this.rideDetails = rideDetails;
    }

    public void setSubscriptionEnabled(boolean subscriptionEnabled) {
        isSubscriptionEnabled = subscriptionEnabled;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUserRide(RideRouteModel userRide) {
        this.userRide = userRide;
    }
}
