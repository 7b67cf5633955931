package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The transport-mode chooser's answer for a trip: the modes offered, the user's ride, the route
 * shown when no mode is available, the date group of the options, or the error.
 */
public class TransportModeChooserResult {

    private List<TransportModeData> modes;
    private RideMatch ride;
    private String routeId;
    private boolean available;
    private RideDateGroup rideDateGroup;
    private DefaultRealmObject error;

    public List<TransportModeData> getModes() {
        return modes;
    }

    public void setModes(List<TransportModeData> modes) {
        this.modes = modes;
    }

    public RideMatch getRide() {
        return ride;
    }

    public void setRide(RideMatch ride) {
        this.ride = ride;
    }

    /** The trips whose requests the chooser loads: the user's ride. */
    public List<String> getIds() {
        List<String> ids = new ArrayList<>();
        if (ride != null && ride.getTripId() != null) {
            ids.add(ride.getTripId());
        }
        return ids;
    }

    public RideMatch getUserRide() {
        return ride;
    }

    public String getRouteId() {
        return routeId;
    }

    public boolean isAvailable() {
        return available;
    }

    public RideDateGroup getRideDateGroup() {
        return rideDateGroup;
    }

    public void setRideDateGroup(RideDateGroup rideDateGroup) {
        this.rideDateGroup = rideDateGroup;
    }

    public DefaultRealmObject getError() {
        return error;
    }
}
