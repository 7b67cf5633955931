package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * One route option between a start and an end point, as read from a directions response: its
 * end points, way points, distance, duration, bounds, overview polyline and steps. Some values are
 * set and read under more than one name by the screens; each name maps to the one field here.
 */
public class Route {

    private LatLng startLocation;
    private LatLng endLocation;
    private List<LatLng> wayPointLocations;
    private String distanceText;
    private String durationText;
    private long distanceInMeter;
    private String overviewPolyline;
    private LatLng northEastPoint;
    private LatLng southWestPoint;
    private String summary;
    private String viaAddress;
    private List<RouteStep> steps;

    public LatLng getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(LatLng startLocation) {
        this.startLocation = startLocation;
    }

    public LatLng getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(LatLng endLocation) {
        this.endLocation = endLocation;
    }

    public List<LatLng> getWayPointLocations() {
        return wayPointLocations;
    }

    public void setWayPointLocations(List<LatLng> wayPointLocations) {
        this.wayPointLocations = wayPointLocations;
    }

    public void setWayPoints(List<LatLng> wayPoints) {
        setWayPointLocations(wayPoints);
    }

    public void setWaypoints(List<LatLng> waypoints) {
        setWayPointLocations(waypoints);
    }

    public String getDistanceText() {
        return distanceText;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    /** The duration as the directions service words it, e.g. "25 mins". */
    public String getDuration() {
        return durationText;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    public long getDistanceInMeter() {
        return distanceInMeter;
    }

    public void setDistanceInMeter(long distanceInMeter) {
        this.distanceInMeter = distanceInMeter;
    }

    public long getTotalDistanceMeters() {
        return distanceInMeter;
    }

    public void setTotalDistanceMeters(long totalDistanceMeters) {
        this.distanceInMeter = totalDistanceMeters;
    }

    /** Total distance in meters. */
    public long getDistance() {
        return distanceInMeter;
    }

    public String getOverviewPolyline() {
        return overviewPolyline;
    }

    public void setOverviewPolyline(String overviewPolyline) {
        this.overviewPolyline = overviewPolyline;
    }

    public String getPolyline() {
        return overviewPolyline;
    }

    public LatLng getNorthEastPoint() {
        return northEastPoint;
    }

    public void setNorthEastPoint(LatLng northEastPoint) {
        this.northEastPoint = northEastPoint;
    }

    public void setNortheastBound(LatLng northeastBound) {
        this.northEastPoint = northeastBound;
    }

    public LatLng getNorthEast() {
        return northEastPoint;
    }

    public LatLng getSouthWestPoint() {
        return southWestPoint;
    }

    public void setSouthWestPoint(LatLng southWestPoint) {
        this.southWestPoint = southWestPoint;
    }

    public void setSouthwestBound(LatLng southwestBound) {
        this.southWestPoint = southwestBound;
    }

    public LatLng getSouthWest() {
        return southWestPoint;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getViaAddress() {
        return viaAddress;
    }

    public void setViaAddress(String viaAddress) {
        this.viaAddress = viaAddress;
    }

    public List<RouteStep> getSteps() {
        return steps;
    }

    public void setSteps(List<RouteStep> steps) {
        this.steps = steps;
    }
}
