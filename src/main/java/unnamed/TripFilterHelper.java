/*
 * Builds and checks a trip filter: a map pairing a trip id with a transport mode, compared
 * case-insensitively with a current trip.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TripFilterHelper {

    /**
     * The map holds the trip id and its transport mode, the two entries matchesTrip compares.
     */
    public Map<String, Object> createTripFilter(String tripId, String transportMode) {
        Map<String, Object> filter = new HashMap<>();
        filter.put("tripId", tripId);
        filter.put("transportMode", transportMode);

        return filter;
    }

    /**
     * All four values must be non-null to match. For example, a filter of "T1" and "car" matches
     * ("t1", "CAR"). A null filter returns false.
     */
    public Boolean matchesTrip(Map<String, Object> filter, String tripId, String currentMode) {
        if (filter != null) {
            String filterTripId = (String) filter.get("tripId");
            String filterTripMode = (String) filter.get("transportMode");
            return (filterTripId != null
                    && tripId != null
                    && currentMode != null
                    && filterTripId.equalsIgnoreCase(tripId)
                    && (filterTripMode != null && filterTripMode.equalsIgnoreCase(currentMode)));
        }

        return false;
    }
}
