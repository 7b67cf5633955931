package unnamed;

import java.util.List;

/**
 * A route search as handed between the route screens (as JSON under "routeInformation"): start
 * and end place, via places (way points), the route options found and whether the user drives.
 * The screens name start/end/via in more than one way; each name maps to the one field here.
 */
public class RouteInfo {

    private PlaceDetails startPlace;
    private PlaceDetails endPlace;
    private List<PlaceDetails> wayPoints;
    private List<Route> routes;
    private boolean driver;
    private boolean viaPointEnabled;

    public PlaceDetails getStartPlace() {
        return startPlace;
    }

    public void setStartPlace(PlaceDetails startPlace) {
        this.startPlace = startPlace;
    }

    public PlaceDetails getStartAddress() {
        return startPlace;
    }

    public void setStartAddress(PlaceDetails startAddress) {
        this.startPlace = startAddress;
    }

    public void setOrigin(PlaceDetails origin) {
        this.startPlace = origin;
    }

    public PlaceDetails getEndPlace() {
        return endPlace;
    }

    public void setEndPlace(PlaceDetails endPlace) {
        this.endPlace = endPlace;
    }

    public PlaceDetails getEndAddress() {
        return endPlace;
    }

    public void setEndAddress(PlaceDetails endAddress) {
        this.endPlace = endAddress;
    }

    public void setDestination(PlaceDetails destination) {
        this.endPlace = destination;
    }

    public List<PlaceDetails> getWayPoints() {
        return wayPoints;
    }

    public void setWayPoints(List<PlaceDetails> wayPoints) {
        this.wayPoints = wayPoints;
    }

    public List<PlaceDetails> getViaPlaces() {
        return wayPoints;
    }

    public void setViaPlaces(List<PlaceDetails> viaPlaces) {
        this.wayPoints = viaPlaces;
    }

    public List<PlaceDetails> getViaAddresses() {
        return wayPoints;
    }

    public void setViaAddresses(List<PlaceDetails> viaAddresses) {
        this.wayPoints = viaAddresses;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    public void setRoutes(List<Route> routes) {
        this.routes = routes;
    }

    public boolean isDriver() {
        return driver;
    }

    public void setDriver(boolean driver) {
        this.driver = driver;
    }

    /** Whether the search screen shows its via-point rows. */
    public boolean isViaPointEnabled() {
        return viaPointEnabled;
    }

    public boolean isViaPointsEnabled() {
        return viaPointEnabled;
    }
}
