/*
 * Builds RideSearchResponse objects for a ride list from one of two inputs: transport-mode
 * chooser, ride request and ride match results, or the JSON "notificationData" extra of an Intent.
 * For the results path, request and match rides are filtered to the groups set for the chosen
 * mode, ordered by TripListSorter and joined, and counts come from per-mode totals. The intent
 * paths parse the extra with Gson, through New Relic's wrapper, into a map. They then copy the
 * trip id, the mode and, for bookings, the booker ids and co-rider rides into the response.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@Instrumented
public class RideListBuilder {

    /**
     * Only the map's keys are used. The booking path passes the trip id in the transportMode
     * parameter.
     */
    private List<RideMatch> getMatchingKeys(Map<String, Object> map, String transportMode) {
        return TripListSorter.buildRides(map.keySet(), transportMode);
    }

    /**
     * Request rides come first, then matched rides. If neither source has a ride list the result
     * is empty, and a null from either filter step adds nothing.
     */
    private List<RideMatch> collectRides(RideRequestResult rideRequestResult, RideMatchesResult rideMatchesResult, String transportMode) {
        List<RideMatch> arrayList = new ArrayList<>();
        if (!(rideRequestResult.getRides() == null && rideMatchesResult.getRides() == null)) {
            List<RideMatch> requestRides = getRideList(rideRequestResult, transportMode);
            if (requestRides != null && !requestRides.isEmpty()) {
                arrayList.addAll(requestRides);
            }
            if (rideMatchesResult.getRides() != null) {
                List<RideMatch> matchedRides = filterRidesByGroups(rideMatchesResult.getRides(), rideMatchesResult.getTransportModes(), transportMode);
                if (matchedRides != null) {
                    arrayList.addAll(matchedRides);
                }
            }
        }
        return arrayList;
    }

    /**
     * Each side adds its per-mode count only when it has rides. For example, counts 3 and 5 give
     * 8, but if matches has no ride list the result is 3.
     */
    private int countRides(RideRequestResult rideRequestResult, RideMatchesResult rideMatchesResult, String transportMode) {
        int i = 0;
        if (rideRequestResult.getRides() != null || rideMatchesResult.getRides() != null) {
            if (rideRequestResult.getRides() != null) {
                i = sumValues(rideRequestResult.getTransportModes(), transportMode);
            }
            if (rideMatchesResult.getRides() != null) {
                i += sumValues(rideMatchesResult.getTransportModes(), transportMode);
            }
        }
        return i;
    }

    /**
     * When several entries share the mode (compared ignoring case), the last in iteration order
     * wins. Returns null if none match.
     */
    private List<String> findGroupsForMode(Map<String, TransportModeData> map, String transportMode) {
        List<String> groups = null;
        for (Map.Entry<String, TransportModeData> entry : map.entrySet()) {
            TransportModeData value = entry.getValue();
            if (value.getTransportMode().equalsIgnoreCase(transportMode)) {
                groups = value.getGroups();
            }
        }
        return groups;
    }

    private List<RideMatch> filterRidesByGroups(List<RideMatch> list, Map<String, TransportModeData> map, String transportMode) {
        List<String> findGroupsForMode = findGroupsForMode(map, transportMode);
        // No groups for the mode yields null rather than an empty list, and collectRides then
        // skips this source.
        if (findGroupsForMode == null || findGroupsForMode.size() <= 0) {
            return null;
        }
        try {
            // Any exception is logged and yields null, so one failing source does not stop the
            // other.
            return TripListSorter.sortByGroups(TripListSorter.filterByGroups(list, findGroupsForMode), findGroupsForMode);
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.logException("RidesFragmentDataAdapter", e);
            return null;
        }
    }

    private List<RideMatch> getRideList(RideRequestResult rideRequestResult, String transportMode) {
        List<RideMatch> emptyList = Collections.emptyList();
        return rideRequestResult.getRides() != null ? filterRidesByGroups(rideRequestResult.getRides(), rideRequestResult.getTransportModes(), transportMode) : emptyList;
    }

    // Count of the last entry whose transport mode matches.
    private int sumValues(Map<String, TransportModeData> map, String transportMode) {
        int i = 0;
        for (Map.Entry<String, TransportModeData> entry : map.entrySet()) {
            TransportModeData value = entry.getValue();
            if (value.getTransportMode().equalsIgnoreCase(transportMode)) {
                i = (int) value.getCount();
            }
        }
        return i;
    }

    /**
     * Mode type, force flag and origin are always set. Rides, counts, blocked matches and the
     * active user ride are filled only when all three results are non-null. The filter map is
     * cleared in every case.
     */
    public RideSearchResponse buildRideState(TransportModeChooserResult transportModeChooserResult, RideRequestResult rideRequestResult, RideMatchesResult rideMatchesResult, String transportMode, int filteredCount) {
        RideSearchResponse rideSearchResponse = new RideSearchResponse();
        rideSearchResponse.setTransportModeType(transportMode);
        // Only the "cabpool" mode forces an API call. transportMode must not be null.
        rideSearchResponse.setForceAPICall(transportMode.equalsIgnoreCase("cabpool"));
        rideSearchResponse.setOrigin("transportModeChooser");
        if (!(rideRequestResult == null || rideMatchesResult == null || transportModeChooserResult == null)) {
            rideSearchResponse.setRidesList(collectRides(rideRequestResult, rideMatchesResult, transportMode));
            rideSearchResponse.setRidesRequestList(getRideList(rideRequestResult, transportMode));
            rideSearchResponse.setTotalCount(countRides(rideRequestResult, rideMatchesResult, transportMode));
            rideSearchResponse.setFilteredCount(filteredCount);
            rideSearchResponse.setBlockedMatchesList(rideRequestResult.getBlockedMatches());
            RideMatch userRide = transportModeChooserResult.getUserRide();
            // An inactive or missing user ride leaves the user ride and trip id unset.
            if (userRide != null && userRide.isActive()) {
                rideSearchResponse.setUserRide(userRide);
                rideSearchResponse.setTripId(userRide.getTripId());
            }
        }
        rideSearchResponse.setFilterMap(null);
        return rideSearchResponse;
    }

    public RideSearchResponse fromNotificationIntent(Intent intent) {
        Map map;
        String transportMode;
        String tripId;
        String notificationData = intent.getStringExtra("notificationData");
        // A missing extra, or JSON that parses to null, leaves both trip id and mode null.
        if (notificationData == null || (map = (Map) GsonInstrumentation.fromJson(new Gson(), notificationData, new TypeToken<Map<String, Object>>() {
        }.getType())) == null) {
            tripId = null;
            transportMode = null;
        } else {
            tripId = (String) map.get("tripId");
            transportMode = (String) map.get("transportMode");
        }
        RideSearchResponse rideSearchResponse = new RideSearchResponse();
        // Empty values are not copied, so those fields stay unset.
        if (!(tripId == null || TextUtils.isEmpty(tripId))) {
            rideSearchResponse.setTripId(tripId);
        }
        if (!(transportMode == null || TextUtils.isEmpty(transportMode))) {
            rideSearchResponse.setTransportModeType(transportMode);
        }
        rideSearchResponse.setForceAPICall(true);
        return rideSearchResponse;
    }

    /**
     * Without the extra, or if it parses to null, a bare response with no booking result is
     * returned. Otherwise the booker ids go on a new BookingResponse, and co-rider rides go on
     * both the booking and the response list.
     */
    public RideSearchResponse fromBookingIntent(Intent intent) {
        RideSearchResponse rideSearchResponse = new RideSearchResponse();
        BookingResponse bookingResponse = new BookingResponse();
        String notificationData = intent.getStringExtra("notificationData");
        if (notificationData != null) {
            Map map = (Map) GsonInstrumentation.fromJson(new Gson(), notificationData, new TypeToken<Map<String, Object>>() {
            }.getType());
            if (map != null) {
                String bookerTripId = (String) map.get("bookerTripId");
                String bookerUserId = (String) map.get("bookerUserId");
                String tripId = (String) map.get("tripId");
                Map coRiders = (Map) map.get("coRiders");
                // The trip id is copied even when null. The co-rider list stays null when the map
                // has no coRiders.
                String transportMode = map.containsKey("transportMode") ? (String) map.get("transportMode") : null;
                List<RideMatch> coRiderRides = null;
                bookingResponse.setBookerTripId(bookerTripId);
                bookingResponse.setBookerUserId(bookerUserId);
                if (coRiders != null) {
                    coRiderRides = getMatchingKeys(coRiders, tripId);
                }
                if (!(transportMode == null || TextUtils.isEmpty(transportMode))) {
                    rideSearchResponse.setTransportModeType(transportMode);
                }
                bookingResponse.setBookedRides(coRiderRides);
                rideSearchResponse.setTripId(tripId);
                rideSearchResponse.setRidesList(coRiderRides);
                rideSearchResponse.setBookCabResult(bookingResponse);
            }
        }
        return rideSearchResponse;
    }
}
