/*
 * Gson model of a trip's tracking record: ids for the trip, driver trip, user trip and tracking,
 * the user's id and type, the vehicle type, a location as a list of numbers, and an expiry time,
 * plus a separate list of point maps.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class RouteTrack {
    @SerializedName("location")
    private List<Double> location;
    @SerializedName("tripId")
    private String tripId;
    @SerializedName("driverTripId")
    private String driverTripId;
    @SerializedName("trackingId")
    private String trackingId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userType")
    private String userType;
    /**
     * A primitive double, so when the JSON lacks this key it reads as 0.0 rather than null.
     */
    @SerializedName("trackingExpiredTime")
    private double trackingExpiredTime;

    @SerializedName("vehicleType")
    private String vehicleType;
    @SerializedName("userTripId")
    private String userTripId;
    /**
     * transient keeps Gson from writing or reading this list, so it holds only what setLocations
     * put there and is dropped when the object is serialised.
     */
    private transient List<Map<String, Object>> locations;

    public List<Double> getLocation() {
        return location;
    }

    public double getTrackingExpiredTime() {
        return trackingExpiredTime;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public String getTripId() {
        return tripId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setDriverTripId(String driverTripId) {
        this.driverTripId = driverTripId;
    }

    /** The tracked points of the trip, one map each, as the tracking answer lists them. */
    public void setLocations(List<Map<String, Object>> locations) {
        this.locations = locations;
    }

    public void setLocation(List<Double> location) {
        this.location = location;
    }

    public void setTrackingExpiredTime(double trackingExpiredTime) {
        this.trackingExpiredTime = trackingExpiredTime;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserTripId(String userTripId) {
        this.userTripId = userTripId;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
