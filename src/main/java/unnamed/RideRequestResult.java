package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The answer of a ride requests call once stored: the user's ride, the requested rides, the
 * rides per transport mode (keys lower case), the blocked ride ids, or the error.
 */
public class RideRequestResult {

    private RideMatch ride;
    private List<RideMatch> rides;
    private Map<String, TransportModeData> transportModes;
    private List<String> blockedRides;
    private DefaultRealmObject error;

    public RideMatch getRide() {
        return ride;
    }

    public void setRide(RideMatch ride) {
        this.ride = ride;
    }

    public List<RideMatch> getRides() {
        return rides;
    }

    public void setRideList(List<RideMatch> rides) {
        this.rides = rides;
    }

    public Map<String, TransportModeData> getTransportModes() {
        return transportModes;
    }

    /** The transport modes of the answer (lower case). */
    public List<String> getNames() {
        return transportModes == null ? new ArrayList<>() : new ArrayList<>(transportModes.keySet());
    }

    public Map<String, TransportModeData> getModeMap() {
        return transportModes;
    }

    public void setTransportModeData(Map<String, TransportModeData> transportModes) {
        this.transportModes = transportModes;
    }

    public List<String> getBlockedMatches() {
        return blockedRides;
    }

    public void setBlockedRides(List<String> blockedRides) {
        this.blockedRides = blockedRides;
    }

    public DefaultRealmObject getError() {
        return error;
    }

    public void setError(DefaultRealmObject error) {
        this.error = error;
    }
}
