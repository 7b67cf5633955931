package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A request to show the rides of a trip and its answer, handed from the chooser, the home card
 * or a notification to the rides list: the trip (its id is also read as "location"), the
 * transport mode, where it came from, the rides and requests found with their counts, the
 * blocked matches, the filter in force and a cab booking result.
 */
public class RideSearchResponse {

    private String tripId;
    private String origin;
    private String transportModeType;
    private boolean forceAPICall;
    private boolean defaultSearch;
    private RideMatch userRide;
    private List<RideMatch> ridesList;
    private List<RideMatch> ridesRequestList;
    private int totalCount;
    private int filteredCount;
    private List<String> blockedMatchesList;
    private Map<String,Object> filterParams;
    private BookingResponse bookCabResult;

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /** Same as getOrigin, under the IN home's name. */
    public String getSource() {
        return origin;
    }

    public void setSource(String source) {
        this.origin = source;
    }

    public void setTransportModeType(String transportModeType) {
        this.transportModeType = transportModeType;
    }

    public void setForceAPICall(boolean forceAPICall) {
        this.forceAPICall = forceAPICall;
    }

    public void setDefaultSearch(boolean defaultSearch) {
        this.defaultSearch = defaultSearch;
    }

    public void setUserRide(RideMatch userRide) {
        this.userRide = userRide;
    }

    public void setRidesList(List<RideMatch> ridesList) {
        this.ridesList = ridesList;
    }

    public void setRidesRequestList(List<RideMatch> ridesRequestList) {
        this.ridesRequestList = ridesRequestList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setFilteredCount(int filteredCount) {
        this.filteredCount = filteredCount;
    }

    public void setBlockedMatchesList(List<String> blockedMatchesList) {
        this.blockedMatchesList = blockedMatchesList;
    }

    public void setFilterParams(Map<String,Object> filterParams) {
        this.filterParams = filterParams;
    }

    public void setBookCabResult(BookingResponse bookCabResult) {
        this.bookCabResult = bookCabResult;
    }

    public RideMatch getRideMatch() {
        return userRide;
    }

    public void setFilterMap(Map<String, Object> filterMap) {
        this.filterParams = filterMap;
    }
}
