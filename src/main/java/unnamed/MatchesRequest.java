package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Body of a matches page request (RidesHelper.fetchMatches): the user's trip, its ride type, the
 * home area geohashes, the filters the user applied and the page.
 */
public class MatchesRequest {

    /**
     * userId null means the signed-in user. A null or empty filter map and home area are left out.
     */
    public Map<String, Object> buildRequest(String userId, List<String> homeArea, Map<String, Object> filters,
                                            String rideType, String tripId, int startIndex, int count) {
        Map<String, Object> request = new HashMap<>();
        if (userId == null) {
            UserProfile user = UserInformationHelper.getInstance().getCurrentUser();
            userId = user != null ? user.getUserIdAlias() : null;
        }
        if (userId != null) {
            request.put("userId", userId);
        }
        if (tripId != null) {
            request.put("tripId", tripId);
        }
        if (rideType != null) {
            request.put("rideType", rideType);
        }
        if (homeArea != null && !homeArea.isEmpty()) {
            request.put("homeArea", homeArea);
        }
        if (filters != null && !filters.isEmpty()) {
            request.put("filters", filters);
        }
        request.put("startIndex", startIndex);
        request.put("count", count);
        return request;
    }

    /**
     * Body of a per-transport-mode matches request (fare estimate of the transport mode chooser):
     * the trip, the trip data and one page (startIndex, count) per transport mode. Null filters and
     * excluded trip ids are left out.
     */
    public Map<String, Object> build(RideMatch trip, List<String> transportModes, Map<String, Object> tripData,
                                     Map<String, Object> filters, List<String> excludeTripIds, int startIndex, int count) {
        Map<String, Object> request = new HashMap<>();
        if (trip != null && trip.getTripId() != null) {
            request.put("tripId", trip.getTripId());
        }
        if (tripData != null) {
            request.put("tripData", tripData);
        }
        if (filters != null && !filters.isEmpty()) {
            request.put("filters", filters);
        }
        if (excludeTripIds != null && !excludeTripIds.isEmpty()) {
            request.put("excludeTripIdList", excludeTripIds);
        }
        List<Map<String, Object>> modes = new ArrayList<>();
        if (transportModes != null) {
            for (String mode : transportModes) {
                Map<String, Object> page = new HashMap<>();
                page.put("type", mode);
                page.put("skip", startIndex);
                page.put("limit", count);
                modes.add(page);
            }
        }
        request.put("transportModes", modes);
        return request;
    }
}
