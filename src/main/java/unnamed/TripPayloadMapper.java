/*
 * Turns MatchedTrip objects and their RideMatch rides into nested string-keyed maps, with
 * coordinates as [longitude, latitude] lists and quality strings parsed from JSON into maps.
 * buildTripListMap walks a list of trips and copies the display date and quality strings from each
 * ride onto its trip. It stores a tripId-keyed entry on each trip, merges all entries under
 * "tripList", and then adds user-level keys taken from the first trip. buildSingleTripPayload does
 * the same for one trip but nests its entry under "tripIdList" inside the trip-level details. Both
 * methods mutate the trips they receive and remember them in fields.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class TripPayloadMapper {

    /**
     * Holds the last argument of buildSingleTripPayload, stored even when it is null or is
     * rejected for a missing ride; getTrip returns it.
     */
    private MatchedTrip currentTrip;
    /**
     * Holds the same list object the caller passed to buildTripListMap; the loop there mutates its
     * elements in place.
     */
    private ArrayList<MatchedTrip> tripList;

    /**
     * Adds receiverActiveTime only when the ride has a timestamp, formatted with a GMT pattern
     * that ends in a literal Z. The two point lists are added unconditionally, longitude first;
     * for example, lng 77.5 and lat 12.9 give [77.5, 12.9].
     */
    private static void addTimesAndPoints(RideMatch ride, Map<String, Object> data){

        if(ride.getTimestampValue() != null){
            String activeDate = StaticUtils.formatDateGmtOrNull(ride.getTimestampValue(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            data.put("receiverActiveTime", activeDate);
        }

        List<Double> pickLoc = new ArrayList<>();
        pickLoc.add(ride.getPickupLngValue());
        pickLoc.add(ride.getPickupLatValue());
        data.put("pickupPoint", pickLoc);

        List<Double> dropLoc = new ArrayList<>();
        dropLoc.add(ride.getDropLngValue());
        dropLoc.add(ride.getDropLatValue());
        data.put("dropPoint", dropLoc);

    }

    /**
     * Builds one trip's detail map and returns it wrapped in a single-entry map keyed by tripId,
     * such as {"t1": {...}}, so callers can merge several trips with putAll. When tripId is null
     * the result is empty. Unlike buildTripMap, it also records isFriend.
     */
    private Map<String, Object> buildKeyedTripEntry(RideMatch ride, String matchedUserId, String tripId, String requestOrigin, int cardNumber, boolean isFriend) {
        Map<String, Object> tripMap = new HashMap<>();
        Map<String, Object> details = new HashMap<>();

        if (requestOrigin != null) {
            details.put("requestOrigin", requestOrigin);
        }
        details.put("cardNumber", cardNumber);
        details.put("matchedUserId", matchedUserId);
        details.put("isFriend", isFriend);

        List<Double> ptStart = new ArrayList<>();
        ptStart.add(ride.getStartLngValue());
        ptStart.add(ride.getStartLatValue());
        details.put("startLocation", ptStart);

        List<Double> ptEnd = new ArrayList<>();
        ptEnd.add(ride.getEndLngValue());
        ptEnd.add(ride.getEndLatValue());

        details.put("endLocation", ptEnd);
        details.put("startAddress", ride.getStartAddressValue());
        details.put("endAddress", ride.getEndAddressValue());
        details.put("overviewPolyLine", ride.getOverviewPolylineValue());
        details.put("predictionValue", ride.getPredictionAmount());

        if (tripId != null) {
            tripMap.put(tripId, details);
        }
        // This runs after details is placed in tripMap and still works, because tripMap holds the
        // same details object, so the time and point keys appear in the returned entry.
        addTimesAndPoints(ride, details);

        return tripMap;
    }

    /**
     * Uses the same detail layout as buildKeyedTripEntry but without isFriend; the single-trip
     * payload puts isFriend at the outer level instead.
     */
    private Map<String, Object> buildTripMap(RideMatch ride, String matchedUserId, String tripId, String requestOrigin, int cardNumber) {
        Map<String, Object> details = new HashMap<>();

        if (requestOrigin != null) {
            details.put("requestOrigin", requestOrigin);
        }
        details.put("cardNumber", cardNumber);
        details.put("matchedUserId", matchedUserId);

        List<Double> ptStart = new ArrayList<>();
        ptStart.add(ride.getStartLngValue());
        ptStart.add(ride.getStartLatValue());
        details.put("startLocation", ptStart);

        List<Double> ptEnd = new ArrayList<>();
        ptEnd.add(ride.getEndLngValue());
        ptEnd.add(ride.getEndLatValue());

        details.put("endLocation", ptEnd);
        details.put("startAddress", ride.getStartAddressValue());
        details.put("endAddress", ride.getEndAddressValue());
        details.put("overviewPolyLine", ride.getOverviewPolylineValue());
        details.put("predictionValue", ride.getPredictionAmount());

        Map<String, Object> tripMap = new HashMap<>();

        if (tripId != null) {
            tripMap.put(tripId, details);
        }
        addTimesAndPoints(ride, details);

        return tripMap;
    }

    /**
     * Builds the user-level keys for the list payload from one trip, returning an empty map for
     * null. userTripId comes from the matched ride, and serverData is parsed from the ride's JSON
     * string only when that string is non-empty. matchQuality and userQuality are read from the
     * trip, so they hold whatever buildTripListMap copied onto it from the ride.
     */
    private Map<String, Object> buildUserTripMap(MatchedTrip matchedTrip) {
        Map<String, Object> tripMap = new HashMap<>();
        if(matchedTrip == null){
            return tripMap;
        }

        String userId = matchedTrip.getUserId();
        if(userId != null){
            tripMap.put("userId", userId);
        }

        RideMatch ride = matchedTrip.getMatchedRide();

        if(ride != null){

            String userTripId = ride.getTripIdValue();
            // This key is put even when the id is null, so it is present whenever a matched ride
            // exists.
            tripMap.put("userTripId", userTripId);

            String serverData = ride.getServerDataValue();
            if (serverData != null && !TextUtils.isEmpty(serverData)) {
                Map<String, Object> serverDataMap = StaticUtils.parseJsonToMap(serverData);
                tripMap.put("serverData", serverDataMap);
            }
        }

        String transportMode = matchedTrip.getTransportMode();
        tripMap.put("transportMode", transportMode);

        String matchQuality = matchedTrip.getMatchQuality();
        // Each quality string is parsed with a new Gson into a generic Map<String, Object>, so
        // nested JSON objects become nested maps and JSON numbers come back as Double.
        Map<String, Object> matchQualityMap = GsonInstrumentation.fromJson(new Gson(), matchQuality, new TypeToken<Map<String, Object>>(){}.getType());
        tripMap.put("matchQuality", matchQualityMap);

        String userQuality = matchedTrip.getUserQuality();
        Map<String, Object> userQualityMap = GsonInstrumentation.fromJson(new Gson(), userQuality, new TypeToken<Map<String, Object>>(){}.getType());
        tripMap.put("userQuality", userQualityMap);

        return tripMap;
    }

    /**
     * Builds the full single-trip payload from the trip's own fields, returning an empty map for
     * null. The tripId-keyed entry from getTripDetails is nested under "tripIdList". When the trip
     * has no requestOrigin, "Landing Page" is used, so this key is always present here, unlike in
     * the inner entry.
     */
    private Map<String, Object> buildTripDetailsMap(MatchedTrip matchedTrip) {
        Map<String, Object> details = new HashMap<>();
        if(matchedTrip == null){
            return details;
        }

        String userId = matchedTrip.getUserId();
        if(userId != null){
            details.put("userId", userId);
        }

        RideMatch ride = matchedTrip.getMatchedRide();
        if(ride != null){

            String userTripId = ride.getTripIdValue();
            details.put("userTripId", userTripId);

            String serverData = ride.getServerDataValue();
            if (serverData != null && !TextUtils.isEmpty(serverData)) {
                Map<String, Object> serverDataMap = StaticUtils.parseJsonToMap(serverData);
                details.put("serverData", serverDataMap);
            }
        }

        String requestOrigin = matchedTrip.getRequestOrigin();
        if(requestOrigin == null){
            requestOrigin = "Landing Page";
        }
        details.put("requestOrigin", requestOrigin);

        Map<String, Object> tripDetails = matchedTrip.getTripDetails();
        if (tripDetails != null) {
            details.put("tripIdList", tripDetails);
        }
        boolean isFriend = matchedTrip.isFriend();
        details.put("isFriend", isFriend);

        int cardNumber = matchedTrip.getCardNumber();
        details.put("cardNumber", cardNumber);

        String transportMode = matchedTrip.getTransportMode();
        details.put("transportMode", transportMode);

        String matchQuality = matchedTrip.getMatchQuality();
        Map<String, Object> matchQualityMap = GsonInstrumentation.fromJson(new Gson(), matchQuality, new TypeToken<Map<String, Object>>(){}.getType());
        details.put("matchQuality", matchQualityMap);

        String userQuality = matchedTrip.getUserQuality();
        Map<String, Object> userQualityMap = GsonInstrumentation.fromJson(new Gson(), userQuality, new TypeToken<Map<String, Object>>(){}.getType());
        details.put("userQuality", userQualityMap);

        return details;
    }

    /**
     * Requires a non-null list. A trip is skipped unchanged unless it has both a ride and a
     * matched ride. For each kept trip, the display date and both quality strings are copied from
     * the ride, and when the ride has a user profile a tripId-keyed entry is stored as the trip's
     * details. All entries are merged into one map, so if two trips share a tripId only the later
     * one remains.
     */
    public Map<String, Object> buildTripListMap(ArrayList<MatchedTrip> trips, Map<String, Object> filters) {
        tripList = trips;
        Map<String, Object> payload = new HashMap<>();

        if (!tripList.isEmpty()) {

            Map<String, Object> consolidatedTrips = new HashMap<>();
            for (int j = 0; j < tripList.size(); j++) {

                MatchedTrip matchedTrip = tripList.get(j);
                RideMatch ride = matchedTrip.getRide();
                RideMatch matchedRide = matchedTrip.getMatchedRide();

                if (ride == null || matchedRide == null) {
                    continue;
                }

                UserProfile userProfile = ride.getUserValue();
                String tripId = ride.getTripIdValue();

                String displayDate = ride.getDisplayDateValue();
                matchedTrip.setDisplayDate(displayDate);

                String matchQuality = ride.getMatchQualityValue();
                matchedTrip.setMatchQuality(matchQuality);

                String userQuality = ride.getUserQualityValue();
                matchedTrip.setUserQuality(userQuality);

                // isFriend stays false when the ride has no user profile; in that case the trip
                // keeps whatever details it already had, and those are still merged below.
                boolean isFriend = false;
                String requestOrigin = matchedTrip.getRequestOrigin();
                if (userProfile != null) {
                    isFriend = userProfile.isFriendAlias();
                    Map<String, Object> innerPayload = buildKeyedTripEntry(ride, userProfile.getUserIdAlias(), tripId, requestOrigin, matchedTrip.getCardNumber(), isFriend);
                    matchedTrip.setTripDetails(innerPayload);
                }
                matchedTrip.setFriend(isFriend);

                Map<String, Object> matchedTripMap = matchedTrip.getTripDetails();
                if (matchedTripMap != null) {
                    consolidatedTrips.putAll(matchedTripMap);
                }
                tripList.set(j, matchedTrip);
            }

            if (filters != null && filters.size() > 0) {
                payload.put("filters", filters);
            }

            payload.put("tripList", consolidatedTrips);
            // User-level keys always come from element 0. If that trip was skipped above, its
            // quality strings are whatever it held before this call. None of these keys collide
            // with tripList or filters.
            Map<String, Object> innerPayload = buildUserTripMap(tripList.get(0));
            payload.putAll(innerPayload);
        }
        return payload;
    }

    /**
     * Stores the trip for getTrip, then returns an empty map if the trip is null or lacks a ride
     * or matched ride. Otherwise it copies the display date and quality strings from the ride onto
     * the trip and stores buildTripMap's tripId-keyed entry as the trip's details. The payload is
     * then built from the updated trip, so these steps must come before buildTripDetailsMap.
     */
    public Map<String, Object> buildSingleTripPayload(MatchedTrip matchedTrip, Map<String, Object> filters) {

        currentTrip = matchedTrip;
        Map<String, Object> payload = new HashMap<>();
        if (currentTrip != null) {

            RideMatch ride = currentTrip.getRide();
            RideMatch matchedRide = currentTrip.getMatchedRide();

            if (ride == null || matchedRide == null) {
                return payload;
            }

            UserProfile userProfile = ride.getUserValue();
            String tripId = ride.getTripIdValue();
            boolean isFriend = false;

            String displayDate = ride.getDisplayDateValue();
            currentTrip.setDisplayDate(displayDate);

            String matchQuality = ride.getMatchQualityValue();
            currentTrip.setMatchQuality(matchQuality);

            String userQuality = ride.getUserQualityValue();
            currentTrip.setUserQuality(userQuality);

            String requestOrigin = currentTrip.getRequestOrigin();
            // Without a user profile no entry is built, isFriend is false, and tripIdList reflects
            // any details the trip already had.
            if (userProfile != null) {

                isFriend = userProfile.isFriendAlias();
                Map<String, Object> innerPayload = buildTripMap(ride, userProfile.getUserIdAlias(), tripId, requestOrigin, currentTrip.getCardNumber());
                currentTrip.setTripDetails(innerPayload);
            }
            currentTrip.setFriend(isFriend);

            // buildTripDetailsMap returns a new map that replaces the empty one; filters is added
            // only when it is non-empty.
            payload = buildTripDetailsMap(currentTrip);
            if(filters != null && !filters.isEmpty()){
                payload.put("filters", filters);
            }
        }

        return payload;
    }

    /**
     * Returns the last argument of buildSingleTripPayload, or null if that method has not been
     * called.
     */
    public MatchedTrip getTrip() {
        return currentTrip;
    }
}
