/*
 * Gson-serializable record of a ride's route state: user id; start, end, pickup and drop
 * coordinates; a list of path points; the vehicle type; a bearing; and whether the polyline is the
 * rider's. All values are set once in the constructor and are only read back through getters.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RideEvent {
    /**
     * Each SerializedName equals its field name, so the JSON keys stay fixed even if a field is
     * renamed.
     */
    @SerializedName("startLocation")
    private LatLng startLocation;

    @SerializedName("endLocation")
    private LatLng endLocation;

    @SerializedName("pointList")
    private List<LatLng> pointList;

    @SerializedName("vehicleType")
    private String vehicleType;

    @SerializedName("userId")
    private String userId;

    @SerializedName("isRiderPolyline")
    private boolean isRiderPolyline;

    @SerializedName("bearing")
    private double bearing;

    @SerializedName("dropLocation")
    private LatLng dropLocation;

    @SerializedName("pickupLocation")
    private LatLng pickupLocation;

    /**
     * Argument order differs from field order: userId comes first, and pickupLocation precedes
     * dropLocation, so pass those two LatLng values in that order.
     */
    public RideEvent(String userId, LatLng startLocation, LatLng endLocation, List<LatLng> pointList,
                     String vehicleType, double bearing, LatLng pickupLocation, LatLng dropLocation,
                     boolean isRiderPolyline) {
        this.userId = userId;
        this.startLocation = startLocation;
        this.endLocation = endLocation;
        this.pointList = pointList;
        this.vehicleType = vehicleType;
        this.bearing = bearing;
        this.pickupLocation = pickupLocation;
        this.dropLocation = dropLocation;
        this.isRiderPolyline = isRiderPolyline;
    }

    public double getBearing() {
        return bearing;
    }

    public LatLng getDropLocation() {
        return dropLocation;
    }

    public LatLng getEndLocation() {
        return endLocation;
    }

    public LatLng getPickupLocation() {
        return pickupLocation;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this event.
     */
    public List<LatLng> getPointList() {
        return pointList;
    }

    public LatLng getStartLocation() {
        return startLocation;
    }

    public String getUserId() {
        return userId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public boolean isRiderPolyline() {
        return isRiderPolyline;
    }
}
