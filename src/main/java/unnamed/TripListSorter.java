package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Orders stored rides the way the server listed them (its "order" of trip ids) and stores the
 * rides of a rides, requests, chooser or cab booking answer before handing them on.
 */
public final class TripListSorter {

    /** Average speed of a ride in town, in meters per second (about 20 km/h). */
    private static final double AVERAGE_SPEED = 20000d / 3600d;

    private TripListSorter() {
    }

    /** The trips in the order of tripIds; trips whose id is not listed are left out. */
    public static List<RideMatch> sort(List<RideMatch> trips, List<String> tripIds) {
        List<RideMatch> sorted = new ArrayList<>();
        for (String tripId : tripIds) {
            for (RideMatch trip : trips) {
                if (trip != null && tripId != null && tripId.equals(trip.getTripId())) {
                    sorted.add(trip);
                    break;
                }
            }
        }
        return sorted;
    }

    /** The rides whose trip id is in the given order list. */
    public static List<RideMatch> filterByGroups(List<RideMatch> rides, List<String> order) {
        List<RideMatch> filtered = new ArrayList<>();
        for (RideMatch ride : rides) {
            if (ride != null && order.contains(ride.getTripId())) {
                filtered.add(ride);
            }
        }
        return filtered;
    }

    public static List<RideMatch> sortByGroups(List<RideMatch> rides, List<String> order) {
        return sort(rides, order);
    }

    /** The stored rides with the given trip ids. */
    public static List<RideMatch> buildRides(Set<String> tripIds, String transportMode) {
        List<RideMatch> rides = RideRepository.getInstance().getTripsByIds(new ArrayList<>(tripIds));
        return rides != null ? rides : Collections.<RideMatch>emptyList();
    }

    /**
     * When tracking of a ride started at startTime should end: the start plus the time the ride
     * takes at the average speed.
     */
    public static double getEstimatedTime(long startTime, double distanceInMeter) {
        return startTime + distanceInMeter / AVERAGE_SPEED * 1000d;
    }

    /** Stores the answer's "userRide" with its "users" and hands on the stored ride. */
    @SuppressWarnings("unchecked")
    public static void saveRide(final Map<String, Object> response, final RideSaveCallback callback) {
        final Map<String, Object> userRide = (Map<String, Object>) response.get("userRide");
        Map<String, Object> users = (Map<String, Object>) response.get("users");
        RideRepository.getInstance().saveTripDetails(userRide, users, new CacheCallback() {
            @Override
            public void onSuccess() {
                String tripId = userRide == null ? null
                        : (String) (userRide.get("tripId") != null ? userRide.get("tripId") : userRide.get("_id"));
                callback.onResponse(RideRepository.getInstance().getTripById(tripId), response, tripId);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    /** Same as saveRide, for the transport-mode chooser's answer. */
    public static void request(Map<String, Object> mapToStore, RideSaveCallback callback) {
        saveRide(mapToStore, callback);
    }

    /** Stores the answer's "matches" with their "users" and hands them on in the server's order. */
    @SuppressWarnings("unchecked")
    public static void saveAllRides(final Map<String, Object> response, final RideListCallback callback) {
        Map<String, Object> matches = (Map<String, Object>) response.get("matches");
        Map<String, Object> users = (Map<String, Object>) response.get("users");
        if (matches == null || matches.isEmpty()) {
            callback.onSuccess(new ArrayList<RideMatch>());
            return;
        }
        final List<String> order = new ArrayList<>(matches.keySet());
        Map<String, Object> modes = (Map<String, Object>) response.get("transportModes");
        if (response.get("order") instanceof List) {
            order.clear();
            order.addAll((List<String>) response.get("order"));
        } else if (modes != null && !modes.isEmpty()) {
            Map<String, Object> first = (Map<String, Object>) modes.values().iterator().next();
            if (first != null && first.get("order") instanceof List) {
                order.clear();
                order.addAll((List<String>) first.get("order"));
            }
        }
        RideRepository.getInstance().saveTripList(matches, users, new CacheCallback() {
            @Override
            public void onSuccess() {
                List<RideMatch> rides = RideRepository.getInstance().getTripsByIds(order);
                callback.onSuccess(rides != null ? rides : new ArrayList<RideMatch>());
            }

            @Override
            public void onError(Exception e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * Stores the co-riders of a cab booking (trips keyed by trip id) with the booker's ids and
     * hands on the stored rides.
     */
    public static void requestBooking(final Map<String, Object> coRiders, String bookerUserId, String bookerTripId,
                                      final SaveRideCallback callback) {
        final Map<String, Object> trips = coRiders != null ? coRiders : new HashMap<String, Object>();
        RideRepository.getInstance().updateCabpoolStatus(trips, bookerUserId, bookerTripId, new CacheCallback() {
            @Override
            public void onSuccess() {
                List<RideMatch> rides = RideRepository.getInstance().getTripsByIds(new ArrayList<>(trips.keySet()));
                callback.onSaveSuccess(rides != null ? rides : new ArrayList<RideMatch>());
            }

            @Override
            public void onError(Exception e) {
                callback.onSaveFailed(e);
            }
        });
    }
}
