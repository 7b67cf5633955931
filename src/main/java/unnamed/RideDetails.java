/*
 * Read-only view of a ride: name, labels, vehicle, waypoints and validity.
 */
package unnamed;

import java.util.List;

public interface RideDetails {
    String getName();

    List<String> getLabels();

    LiveDataHolder getVehicle();

    List<Waypoint> getWaypoints();

    boolean isValid();
}
