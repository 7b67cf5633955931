package unnamed;

import io.realm.RealmObject;
import io.realm.RealmList;

/**
 * The user's stored commute preference (Realm row keyed by ridePreferenceId): the outbound and
 * return routes with their addresses, bounds, steps and way points, the days and times, user and
 * vehicle type, seats and price share. ridePreferenceId is declared first: the store takes the
 * first field ending in "Id" as the key.
 */
public class RideRoute extends RealmObject {

    private String ridePreferenceId;
    private String routeId;
    private String returnRouteId;
    private String costId;
    private int apiVersion;
    private Boolean enabled;
    private Boolean returnEnabled;
    private Boolean recurring;
    private boolean initialAutoRideCreated;
    private String startAddress;
    private String endAddress;
    private String startViaAddress;
    private String endViaAddress;
    private String homeCity;
    private String officeCity;
    private String returnHomeCity;
    private String returnOfficeCity;
    private String overviewPolyline;
    private String returnOverviewPolyline;
    private double startLocationLat;
    private double startLocationLng;
    private double endLocationLat;
    private double endLocationLng;
    private double northEastLocationLat;
    private double northEastLocationLng;
    private double southWestLocationLat;
    private double southWestLocationLng;
    private String returnStartAddress;
    private String returnEndAddress;
    private double returnStartLocationLat;
    private double returnStartLocationLng;
    private double returnEndLocationLat;
    private double returnEndLocationLng;
    private double returnNorthEastLocationLat;
    private double returnNorthEastLocationLng;
    private double returnSouthWestLocationLat;
    private double returnSouthWestLocationLng;
    private RealmList<RouteStep2> steps;
    private RealmList<RouteStep2> returnSteps;
    private RealmList<SavedWayPoint> wayPoints;
    private RealmList<SavedWayPoint> returnWayPoints;
    private RealmList<RideSelectedDay> rideSelectedDays;
    private RealmList<RideSelectedDay> returnRideSelectedDays;
    private double distanceInMeter;
    private double returnDistanceInMeter;
    private double costPercentage;
    private double infraChargesPerSeat;
    private String serverData;
    private String userType;
    private String returnUserType;
    private String vehicleType;
    private String returnVehicleType;
    private int seats;
    private int returnSeats;
    private String startTime;
    private String returnTime;

    public String getRidePreferenceId() {
        return ridePreferenceId;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setReturnRouteId(String returnRouteId) {
        this.returnRouteId = returnRouteId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public void setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setReturnEnabled(Boolean returnEnabled) {
        this.returnEnabled = returnEnabled;
    }

    public Boolean getRecurring() {
        return recurring;
    }

    public void setInitialAutoRideCreated(boolean initialAutoRideCreated) {
        this.initialAutoRideCreated = initialAutoRideCreated;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getStartViaAddress() {
        return startViaAddress;
    }

    public void setStartViaAddress(String startViaAddress) {
        this.startViaAddress = startViaAddress;
    }

    public String getEndViaAddress() {
        return endViaAddress;
    }

    public void setEndViaAddress(String endViaAddress) {
        this.endViaAddress = endViaAddress;
    }

    public String getHomeCity() {
        return homeCity;
    }

    public void setHomeCity(String homeCity) {
        this.homeCity = homeCity;
    }

    public String getOfficeCity() {
        return officeCity;
    }

    public void setOfficeCity(String officeCity) {
        this.officeCity = officeCity;
    }

    public void setReturnHomeCity(String returnHomeCity) {
        this.returnHomeCity = returnHomeCity;
    }

    public void setReturnOfficeCity(String returnOfficeCity) {
        this.returnOfficeCity = returnOfficeCity;
    }

    public String getOverviewPolyline() {
        return overviewPolyline;
    }

    public void setOverviewPolyline(String overviewPolyline) {
        this.overviewPolyline = overviewPolyline;
    }

    public String getReturnOverviewPolyline() {
        return returnOverviewPolyline;
    }

    public void setReturnOverviewPolyline(String returnOverviewPolyline) {
        this.returnOverviewPolyline = returnOverviewPolyline;
    }

    public double getStartLocationLat() {
        return startLocationLat;
    }

    public void setStartLocationLat(double startLocationLat) {
        this.startLocationLat = startLocationLat;
    }

    public double getStartLocationLng() {
        return startLocationLng;
    }

    public void setStartLocationLng(double startLocationLng) {
        this.startLocationLng = startLocationLng;
    }

    public double getEndLocationLat() {
        return endLocationLat;
    }

    public void setEndLocationLat(double endLocationLat) {
        this.endLocationLat = endLocationLat;
    }

    public double getEndLocationLng() {
        return endLocationLng;
    }

    public void setEndLocationLng(double endLocationLng) {
        this.endLocationLng = endLocationLng;
    }

    public double getNorthEastLocationLat() {
        return northEastLocationLat;
    }

    public void setNorthEastLocationLat(double northEastLocationLat) {
        this.northEastLocationLat = northEastLocationLat;
    }

    public double getNorthEastLocationLng() {
        return northEastLocationLng;
    }

    public void setNorthEastLocationLng(double northEastLocationLng) {
        this.northEastLocationLng = northEastLocationLng;
    }

    public double getSouthWestLocationLat() {
        return southWestLocationLat;
    }

    public void setSouthWestLocationLat(double southWestLocationLat) {
        this.southWestLocationLat = southWestLocationLat;
    }

    public double getSouthWestLocationLng() {
        return southWestLocationLng;
    }

    public void setSouthWestLocationLng(double southWestLocationLng) {
        this.southWestLocationLng = southWestLocationLng;
    }

    public String getReturnStartAddress() {
        return returnStartAddress;
    }

    public void setReturnStartAddress(String returnStartAddress) {
        this.returnStartAddress = returnStartAddress;
    }

    public String getReturnEndAddress() {
        return returnEndAddress;
    }

    public void setReturnEndAddress(String returnEndAddress) {
        this.returnEndAddress = returnEndAddress;
    }

    public double getReturnStartLocationLat() {
        return returnStartLocationLat;
    }

    public void setReturnStartLocationLat(double returnStartLocationLat) {
        this.returnStartLocationLat = returnStartLocationLat;
    }

    public double getReturnStartLocationLng() {
        return returnStartLocationLng;
    }

    public void setReturnStartLocationLng(double returnStartLocationLng) {
        this.returnStartLocationLng = returnStartLocationLng;
    }

    public double getReturnEndLocationLat() {
        return returnEndLocationLat;
    }

    public void setReturnEndLocationLat(double returnEndLocationLat) {
        this.returnEndLocationLat = returnEndLocationLat;
    }

    public double getReturnEndLocationLng() {
        return returnEndLocationLng;
    }

    public void setReturnEndLocationLng(double returnEndLocationLng) {
        this.returnEndLocationLng = returnEndLocationLng;
    }

    public double getReturnNorthEastLocationLat() {
        return returnNorthEastLocationLat;
    }

    public void setReturnNorthEastLocationLat(double returnNorthEastLocationLat) {
        this.returnNorthEastLocationLat = returnNorthEastLocationLat;
    }

    public double getReturnNorthEastLocationLng() {
        return returnNorthEastLocationLng;
    }

    public void setReturnNorthEastLocationLng(double returnNorthEastLocationLng) {
        this.returnNorthEastLocationLng = returnNorthEastLocationLng;
    }

    public double getReturnSouthWestLocationLat() {
        return returnSouthWestLocationLat;
    }

    public void setReturnSouthWestLocationLat(double returnSouthWestLocationLat) {
        this.returnSouthWestLocationLat = returnSouthWestLocationLat;
    }

    public double getReturnSouthWestLocationLng() {
        return returnSouthWestLocationLng;
    }

    public void setReturnSouthWestLocationLng(double returnSouthWestLocationLng) {
        this.returnSouthWestLocationLng = returnSouthWestLocationLng;
    }

    public RealmList<RouteStep2> getSteps() {
        return steps;
    }

    public void setSteps(RealmList<RouteStep2> steps) {
        this.steps = steps;
    }

    public RealmList<RouteStep2> getReturnSteps() {
        return returnSteps;
    }

    public void setReturnSteps(RealmList<RouteStep2> returnSteps) {
        this.returnSteps = returnSteps;
    }

    public RealmList<SavedWayPoint> getWayPoints() {
        return wayPoints;
    }

    public void setWayPoints(RealmList<SavedWayPoint> wayPoints) {
        this.wayPoints = wayPoints;
    }

    public void setReturnWayPoints(RealmList<SavedWayPoint> returnWayPoints) {
        this.returnWayPoints = returnWayPoints;
    }

    public RealmList<RideSelectedDay> getRideSelectedDays() {
        return rideSelectedDays;
    }

    public void setRideSelectedDays(RealmList<RideSelectedDay> rideSelectedDays) {
        this.rideSelectedDays = rideSelectedDays;
    }

    public RealmList<RideSelectedDay> getReturnRideSelectedDays() {
        return returnRideSelectedDays;
    }

    public void setReturnRideSelectedDays(RealmList<RideSelectedDay> returnRideSelectedDays) {
        this.returnRideSelectedDays = returnRideSelectedDays;
    }

    public double getDistanceInMeter() {
        return distanceInMeter;
    }

    public void setDistanceInMeter(double distanceInMeter) {
        this.distanceInMeter = distanceInMeter;
    }

    public double getReturnDistanceInMeter() {
        return returnDistanceInMeter;
    }

    public void setReturnDistanceInMeter(double returnDistanceInMeter) {
        this.returnDistanceInMeter = returnDistanceInMeter;
    }

    public double getCostPercentage() {
        return costPercentage;
    }

    public void setCostPercentage(double costPercentage) {
        this.costPercentage = costPercentage;
    }

    public double getInfraChargesPerSeat() {
        return infraChargesPerSeat;
    }

    public void setInfraChargesPerSeat(double infraChargesPerSeat) {
        this.infraChargesPerSeat = infraChargesPerSeat;
    }

    public String getServerData() {
        return serverData;
    }

    public void setServerData(String serverData) {
        this.serverData = serverData;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getReturnUserType() {
        return returnUserType;
    }

    public void setReturnUserType(String returnUserType) {
        this.returnUserType = returnUserType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getReturnVehicleType() {
        return returnVehicleType;
    }

    public void setReturnVehicleType(String returnVehicleType) {
        this.returnVehicleType = returnVehicleType;
    }

    public int getSeats() {
        return seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public int getReturnSeats() {
        return returnSeats;
    }

    public void setReturnSeats(int returnSeats) {
        this.returnSeats = returnSeats;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    /** Via address of the outbound trip. */
    public String getViaAddress() {
        return startViaAddress;
    }

    /** Via address of the return trip. */
    public String getReturnViaAddress() {
        return endViaAddress;
    }

    public String getReturnStartTime() {
        return returnTime;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    /** A preference is active when it is enabled. */
    public boolean isActive() {
        return Boolean.TRUE.equals(enabled);
    }

    /** The office is the end of the commute route. */
    public String getOfficeAddress() {
        return endAddress;
    }

    public double getStartLatitude() {
        return startLocationLat;
    }

    public double getStartLongitude() {
        return startLocationLng;
    }

    public double getEndLatitude() {
        return endLocationLat;
    }

    public double getEndLongitude() {
        return endLocationLng;
    }

    public double getNorthEastLatitude() {
        return northEastLocationLat;
    }

    public double getNorthEastLongitude() {
        return northEastLocationLng;
    }

    public double getSouthWestLatitude() {
        return southWestLocationLat;
    }

    public double getSouthWestLongitude() {
        return southWestLocationLng;
    }

    public double getReturnNorthEastPointLat() {
        return returnNorthEastLocationLat;
    }

    public double getReturnNorthEastPointLng() {
        return returnNorthEastLocationLng;
    }

    public double getReturnSouthWestPointLat() {
        return returnSouthWestLocationLat;
    }

    public double getReturnSouthWestPointLng() {
        return returnSouthWestLocationLng;
    }

    public String getStartCity() {
        return homeCity;
    }

    public String getEndCity() {
        return officeCity;
    }

    /** True when days are chosen for the recurring ride. */
    public boolean hasRecurringPreference() {
        return rideSelectedDays != null && !rideSelectedDays.isEmpty();
    }
}
