/*
 * Gson model of live ride tracking. It holds both ride matches, the pickup, drop-off and current
 * positions, a route polyline and a list of zoom points. Each field maps to the JSON key named in
 * its annotation, and every field has a setter.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RideTrackingData {

    @SerializedName("driverRide")
    private RideMatch driverRide;

    @SerializedName("riderRide")
    private RideMatch riderRide;

    @SerializedName("pickUpPoint")
    private LatLng pickUpPoint;

    @SerializedName("dropOffPoint")
    private LatLng dropOffPoint;

    @SerializedName("userCurrentLocation")
    private LatLng userCurrentLocation;

    @SerializedName("coRiderCurrentLocation")
    private LatLng coRiderCurrentLocation;

    /**
     * Encoded route string, stored as received; this class does no decoding.
     */
    @SerializedName("polyline")
    private String polyline;

    /**
     * The JSON key trackingZoomPointList differs from the field name, so renaming either side
     * alone breaks deserialization.
     */
    @SerializedName("trackingZoomPointList")
    private List<LatLng> trackingZoomPoints;



    public LatLng getCoRiderCurrentLocation() {
        return coRiderCurrentLocation;
    }

    public LatLng getPickUpPoint() {
        return pickUpPoint;
    }



    public String getPolyline() {
        return polyline;
    }

    /**
     * Null when the key was absent from the JSON, because Gson leaves unmatched fields unset.
     */
    public List<LatLng> getTrackingZoomPoints() {
        return trackingZoomPoints;
    }



    public LatLng getUserCurrentLocation() {
        return userCurrentLocation;
    }

    public void setCoRiderCurrentLocation(LatLng coRiderCurrentLocation) {
        this.coRiderCurrentLocation = coRiderCurrentLocation;
    }

    public void setDriverRide(RideMatch driverRide) {
        this.driverRide = driverRide;
    }

    public void setDropOffPoint(LatLng dropOffPoint) {
        this.dropOffPoint = dropOffPoint;
    }

    public void setPickUpPoint(LatLng pickUpPoint) {
        this.pickUpPoint = pickUpPoint;
    }

    public void setPolyline(String polyline) {
        this.polyline = polyline;
    }

    public void setRiderRide(RideMatch riderRide) {
        this.riderRide = riderRide;
    }

    public void setTrackingZoomPoints(List<LatLng> trackingZoomPoints) {
        this.trackingZoomPoints = trackingZoomPoints;
    }

    public void setUserCurrentLocation(LatLng userCurrentLocation) {
        this.userCurrentLocation = userCurrentLocation;
    }
}
