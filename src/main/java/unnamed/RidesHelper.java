/*
 * RidesHelper turns a stored ride preference into a trip map for saving, and fetches match and
 * request lists through two API services. Results are stored through RideRepository and reported
 * to a single RideListener. A fetch first records tripId and rideType, then sends the request. The
 * response handler checks that status is 1 and that a result map is present. The save step
 * persists the matches and then reloads them by the response's order ids before notifying the
 * listener. setListener must be called before fetching, because every notification is skipped
 * while the listener is null; isCabpool reads the rideType set by fetchMatches or setRideType.
 */
package unnamed;

import android.text.TextUtils;

import co.soldario.application.MainApplication;

import io.realm.RealmList;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.time.DateUtils;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

public class RidesHelper {
    /**
     * Tag passed to every Logger3 and AnalyticsManager call in this class, so logged errors and
     * exceptions can be traced back here.
     */
    private static final String TAG = "RidesHelper";

    /**
     * Used only by fetchMatches, for both the first page and load-more pages.
     */
    private final MatchesApi matchesService;
    /**
     * Used only by fetchRequests.
     */
    private final RidesApi ridesService;
    /**
     * Stays null until setListener is called; each notification path checks for null, so results
     * that arrive before a listener is set are dropped without any error.
     */
    private RideListener listener = null;
    /**
     * Set by fetchMatches or setRideType and read through isCabpool, which changes analytics event
     * names, the Subscription property, and which statuses filterAcceptedRides keeps.
     */
    private String rideType;
    /**
     * Last trip id given to fetchMatches or fetchRequests, overwritten when saveUserRide succeeds;
     * updateMatchState sends it as userTripId.
     */
    private String tripId;
    /**
     * Cached ride returned by getUserRideById; once set, it is returned for any id until
     * setCurrentRide replaces it.
     */
    private RideMatch currentRide;

    public RidesHelper(MatchesApi matchesService, RidesApi ridesService) {
        this.matchesService = matchesService;
        this.ridesService = ridesService;
    }

    /**
     * The comparison ignores case, so "CabPool" also counts; a null rideType gives false.
     */
    private boolean isCabpool() {
        return rideType != null && rideType.equalsIgnoreCase("cabpool");
    }

    // Bookable only on weekdays, between one hour after departure and one hour after return
    private boolean isTripBookable(RideRoute ride) {
        // Both times are parsed onto today's date and shifted by 61 minutes. For example, start
        // "08:00 AM" and return "06:00 PM" give a window of 09:01 to 19:01. At 12:00 on a
        // Wednesday the result is true; at 08:30 it is false.
        Date dtCurrentTime = new Date();
        Date dtDepartureTime = null;
        Date dtReturnTime = null;
        boolean isBookableTime;

        try {
            String departureTime = ride.getStartTime();
            String returnTime = ride.getReturnTime();

            // A missing or unparseable time leaves its bound null, and a null bound makes
            // isBookableTime false.
            if (departureTime != null) {
                Date dtStartTime = parseTime(departureTime);
                Date newTime;
                if (dtStartTime != null) {
                    newTime = DateUtils.addMinutes(dtStartTime, 61);
                    dtDepartureTime = newTime;
                }
            }

            if (returnTime != null) {
                Date dtStartTime = parseTime(returnTime);
                Date newTime;
                if (dtStartTime != null) {
                    newTime = DateUtils.addMinutes(dtStartTime, 61);
                    dtReturnTime = newTime;
                }
            }

            // Both comparisons are strict, so the exact moment 61 minutes after either time falls
            // outside the window.
            isBookableTime = dtCurrentTime != null && dtDepartureTime != null &&
                    dtReturnTime != null && dtCurrentTime.after(dtDepartureTime) && dtCurrentTime.before(dtReturnTime);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        try {
            // The weekday check runs after the window test and overrides it: on Saturday or Sunday
            // the trip is never bookable, whatever the times. The day comes from the default
            // calendar's time zone.
            Calendar cal = Calendar.getInstance();
            cal.setTime(dtCurrentTime);
            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                return false;
            }

            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return isBookableTime;
    }

    /**
     * Clearing is delegated entirely to the repository singleton.
     */
    public void clearRides() {
        RideRepository.getInstance().clearTrips();
    }

    /**
     * A null rideId returns null rather than an empty map. Otherwise the stored preference is
     * converted, and a null preference comes back as an empty map, because both builders skip a
     * null ride.
     */
    public Map<String, Object> getRideMapById(String rideId) {

        Map<String, Object> map = null;

        if (rideId != null) {
            RideRoute ride = RidePreferenceManager.getInstance().getRidePreference(rideId);
            map = toRideMap(ride);
        }

        return map;
    }

    /**
     * Inside the bookable window the map takes its date and addresses from the return fields;
     * outside it, from the start time and the outbound addresses. The two builders read different
     * getter sets for the same keys, so where a key's value comes from depends on the branch.
     */
    private Map<String, Object> toRideMap(RideRoute ride) {

        if (isTripBookable(ride)) {
            return toOpenRideMap(ride);
        } else {
            return toScheduledRideMap(ride);
        }
    }

    /**
     * Builds a map with tripStatus "OPEN" and tripType "ridePreference". Optional keys are added
     * only when their source value is non-null or non-zero, so consumers must treat every other
     * key as possibly absent.
     */
    private Map<String, Object> toOpenRideMap(RideRoute ride) {

        Map<String, Object> encodedDetail = new HashMap<>();

        if (ride != null) {

            String ridePreferenceId = ride.getRouteId();
            String overviewPolyLine;

            if (ridePreferenceId != null) {
                encodedDetail.put("tripId", ridePreferenceId);
            }

            double startLocationLat = ride.getStartLocationLat();
            double startLocationLng = ride.getStartLocationLng();
            double endLocationLat;
            double endLocationLng;

            // A coordinate pair with either component exactly 0.0 is omitted. Lists hold longitude
            // first, then latitude.
            if (startLocationLat != 0.0d && startLocationLng != 0.0d) {
                List<Double> startLocationData = new ArrayList<>();
                startLocationData.add(startLocationLng); //don't change the order
                startLocationData.add(startLocationLat);
                encodedDetail.put("startLocation", startLocationData);
            }

            endLocationLat = ride.getEndLocationLat();
            endLocationLng = ride.getEndLocationLng();

            if (endLocationLat != 0.0d && endLocationLng != 0.0d) {
                List<Double> endLocationData = new ArrayList<>();
                endLocationData.add(endLocationLng); //don't change the order
                endLocationData.add(endLocationLat);
                encodedDetail.put("endLocation", endLocationData);
            }

            overviewPolyLine = ride.getOverviewPolyline();

            if (overviewPolyLine != null) {
                encodedDetail.put("overviewPolyline", overviewPolyLine);
            }

            // Here the distance comes from the return distance; 0.0 is treated as unknown and
            // omitted.
            double distanceInMeters = ride.getReturnDistanceInMeter();

            if (distanceInMeters != 0.0d) {
                encodedDetail.put("distanceInMeter", distanceInMeters);
            }

            RealmList<RouteStep2> stepList = ride.getSteps();
            String stepPolyLine;

            // One map is added per step, even for a null step, which gets an empty map, so list
            // positions match step positions. A step whose polyline is null still gets the key,
            // with a null value.
            if (stepList != null) {

                List<Map<String, Object>> stepListData = new ArrayList<>();

                for (int i = 0; i < stepList.size(); i++) {
                    RouteStep2 routeStep = stepList.get(i);
                    Map<String, Object> stepData = new HashMap<>();

                    if (routeStep != null) {
                        stepPolyLine = routeStep.getOverviewPolyline();
                        stepData.put("overviewPolyline", stepPolyLine);
                    }

                    stepListData.add(stepData);
                }

                encodedDetail.put("steps", stepListData);
            }

            Date returnTime = null;
            String tripDate;
            String returnDate;

            // The return time is applied to today. For example, "06:30 PM" becomes today at 18:30
            // local time, and that date fills both tripDate and displayDate.
            String returnTimeStr = ride.getReturnTime();

            if (returnTimeStr != null) {
                returnTime = parseTime(returnTimeStr);
            }

            if (returnTime != null) {
                // tripDate uses an ISO-style pattern ending in a literal Z via formatDateUtc,
                // while displayDate uses the helper's display format; both keys are absent if the
                // time did not parse.
                tripDate = StaticUtils.formatDateUtc(returnTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                returnDate = StaticUtils.formatDateAndTime(returnTime);
                encodedDetail.put("tripDate", tripDate);
                encodedDetail.put("displayDate", returnDate);
            }

            String startAddress = ride.getReturnStartAddress();

            if (startAddress != null) {
                encodedDetail.put("startAddress", startAddress);
            }

            String endAddress = ride.getReturnEndAddress();

            if (endAddress != null) {
                encodedDetail.put("endAddress", endAddress);
            }

            String viaAddress = ride.getReturnViaAddress();

            if (viaAddress != null) {
                encodedDetail.put("viaAddress", viaAddress);
            }

            String startCity = ride.getHomeCity();

            if (startCity != null) {
                encodedDetail.put("startCity", startCity);
            }

            String endCity = ride.getOfficeCity();

            if (endCity != null) {
                encodedDetail.put("endCity", endCity);
            }

            double northEastPointLat = ride.getNorthEastLocationLat();
            double northEastPointLng = ride.getNorthEastLocationLng();

            if (northEastPointLat != 0.0d && northEastPointLng != 0.0d) {
                List<Double> northEastPointData = new ArrayList<>();
                northEastPointData.add(northEastPointLng); //don't change the order
                northEastPointData.add(northEastPointLat);
                encodedDetail.put("northEastPoint", northEastPointData);
            }

            double southWestPointLat = ride.getSouthWestLocationLat();
            double southWestPointLng = ride.getSouthWestLocationLng();

            if (southWestPointLat != 0.0d && southWestPointLng != 0.0d) {
                List<Double> southWestPointData = new ArrayList<>();
                southWestPointData.add(southWestPointLng); //don't change the order
                southWestPointData.add(southWestPointLat);
                encodedDetail.put("southWestPoint", southWestPointData);
            }

            String userType = ride.getUserType();

            // TextUtils.isEmpty covers both null and "", so an empty outbound user type falls back
            // to the return user type; if that is also null the key is omitted.
            if (TextUtils.isEmpty(userType))
                userType = ride.getReturnUserType();

            if (userType != null) {
                encodedDetail.put("userType", userType);
            }

            String vehicleType = ride.getVehicleType();

            // Same fallback as userType: an empty outbound vehicle type is replaced by the return
            // vehicle type.
            if (TextUtils.isEmpty(vehicleType))
                vehicleType = ride.getReturnVehicleType();

            if (vehicleType != null) {
                encodedDetail.put("vehicleType", vehicleType);
            }

            encodedDetail.put("tripStatus", "OPEN");

            int returnSeats = ride.getSeats();

            // Zero outbound seats falls back to return seats. Both seats and seatsLeft get the
            // same number, and they are written even when it stays 0.
            if (returnSeats == 0)
                returnSeats = ride.getReturnSeats();

            encodedDetail.put("seats", returnSeats);
            encodedDetail.put("seatsLeft", returnSeats);
            encodedDetail.put("tripType", "ridePreference");
            double costPercentage = ride.getCostPercentage();

            // A negative percentage is stored as Integer 0, while other values are stored as
            // Double, so readers of this key must accept either number type.
            if (costPercentage < 0) {
                encodedDetail.put("costPercentage", 0);
            } else {
                encodedDetail.put("costPercentage", costPercentage);
            }

            double infraChargesPerSeat = ride.getInfraChargesPerSeat();

            // Only a positive charge is written; zero or negative leaves the key out.
            if (infraChargesPerSeat > 0) {
                encodedDetail.put("infraChargesPerSeat", infraChargesPerSeat);
            }

            // serverData holds a JSON string that is parsed into a nested map. A parse failure is
            // printed, only this key is lost, and the rest of the map is still returned.
            try {
                String serverData = ride.getServerData();

                if (serverData != null && !TextUtils.isEmpty(serverData)) {
                    Map<String, Object> serverDataMap = StaticUtils.parseJsonToMap(serverData);
                    encodedDetail.put("serverData", serverDataMap);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return encodedDetail;
    }

    /**
     * Builds the map for a trip outside the bookable window, with the same status and type as the
     * open map. Coordinates, polylines and steps come from the return getters, while times and
     * addresses come from the outbound ones.
     */
    private Map<String, Object> toScheduledRideMap(RideRoute ride) {

        Map<String, Object> encodedDetail = new HashMap<>();

        if (ride != null) {

            String ridePreferenceId = ride.getRouteId();
            String overviewPolyLine;

            if (ridePreferenceId != null) {
                encodedDetail.put("tripId", ridePreferenceId);
            }

            double startLocationLat = ride.getReturnStartLocationLat();
            double startLocationLng = ride.getReturnStartLocationLng();
            double endLocationLat;
            double endLocationLng;

            // Same rules as the open map: a pair with a 0.0 component is dropped, and longitude is
            // stored before latitude.
            if (startLocationLat != 0.0d && startLocationLng != 0.0d) {
                List<Double> startLocationData = new ArrayList<>();
                startLocationData.add(startLocationLng); //don't change the order
                startLocationData.add(startLocationLat);
                encodedDetail.put("startLocation", startLocationData);
            }

            endLocationLat = ride.getReturnEndLocationLat();
            endLocationLng = ride.getReturnEndLocationLng();

            if (endLocationLat != 0.0d && endLocationLng != 0.0d) {
                List<Double> endLocationData = new ArrayList<>();
                endLocationData.add(endLocationLng); //don't change the order
                endLocationData.add(endLocationLat);
                encodedDetail.put("endLocation", endLocationData);
            }

            overviewPolyLine = ride.getReturnOverviewPolyline();

            if (overviewPolyLine != null) {
                encodedDetail.put("overviewPolyline", overviewPolyLine);
            }

            // Unlike the open map, the distance here comes from the outbound distance.
            double distanceInMeters = ride.getDistanceInMeter();

            if (distanceInMeters != 0.0d) {
                encodedDetail.put("distanceInMeter", distanceInMeters);
            }

            RealmList<RouteStep2> stepList = ride.getReturnSteps();
            String stepPolyLine;

            // One entry per return step, with an empty map for a null step, keeping indexes
            // aligned.
            if (stepList != null) {

                List<Map<String, Object>> stepListData = new ArrayList<>();

                for (int i = 0; i < stepList.size(); i++) {
                    RouteStep2 routeStep = stepList.get(i);
                    Map<String, Object> stepData = new HashMap<>();

                    if (routeStep != null) {
                        stepPolyLine = routeStep.getOverviewPolyline();
                        stepData.put("overviewPolyline", stepPolyLine);
                    }

                    stepListData.add(stepData);
                }

                encodedDetail.put("steps", stepListData);
            }

            Date startTime = null;
            Date currentTime = new Date();
            String tripDate;
            String returnDate;

            String departureTime = ride.getStartTime();

            if (departureTime != null) {
                startTime = parseTime(departureTime);
            }

            if (startTime != null) {
                // parseTime has already placed the start time on today's date, so the calendar's
                // weekday is today's weekday.
                Calendar c = Calendar.getInstance();
                c.setTime(startTime);

                // Move the trip to the next weekday once today's departure has passed
                if (currentTime.after(DateUtils.addMinutes(c.getTime(), 61))) {

                    // The departure plus 61 minutes has passed, so the trip moves forward. Friday
                    // moves 3 days to Monday, Saturday 2 days to Monday, and any other day 1 day.
                    // Sunday therefore lands on Monday. For example, 08:00 AM seen on Friday at
                    // 10:00 becomes Monday 08:00.
                    if (c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
                        c.add(Calendar.DATE, 3);
                    } else {
                        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                            c.add(Calendar.DATE, 2);
                        } else {
                            c.add(Calendar.DATE, 1);
                        }
                    }
                } else {
                    // Departure still ahead today: weekdays keep today's date, while Saturday
                    // moves 2 days and Sunday 1 day, so the result is always Monday through
                    // Friday.
                    if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                        c.add(Calendar.DATE, 2);
                    } else if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                        c.add(Calendar.DATE, 1);
                    }
                }

                // The rolled date feeds both tripDate and displayDate; if the start time is
                // missing or fails to parse, both keys are absent.
                startTime = c.getTime();
                tripDate = StaticUtils.formatDateUtc(startTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                returnDate = StaticUtils.formatDateAndTime(startTime);
                encodedDetail.put("tripDate", tripDate);
                encodedDetail.put("displayDate", returnDate);
            }

            String startAddress = ride.getStartAddress();

            if (startAddress != null) {
                encodedDetail.put("startAddress", startAddress);
            }

            String endAddress = ride.getEndAddress();

            if (endAddress != null) {
                encodedDetail.put("endAddress", endAddress);
            }

            String viaAddress = ride.getViaAddress();

            if (viaAddress != null) {
                encodedDetail.put("viaAddress", viaAddress);
            }

            // Here the home city is written under endCity and the office city under startCity, the
            // reverse of the mapping in toOpenRideMap.
            String startCity = ride.getHomeCity();

            if (startCity != null) {
                encodedDetail.put("endCity", startCity);
            }

            String endCity = ride.getOfficeCity();

            if (endCity != null) {
                encodedDetail.put("startCity", endCity);
            }

            double northEastPointLat = ride.getReturnNorthEastPointLat();
            double northEastPointLng = ride.getReturnNorthEastPointLng();

            // Bounding-box corners use the same rules: dropped on any 0.0 component, longitude
            // first.
            if (northEastPointLat != 0.0d && northEastPointLng != 0.0d) {
                List<Double> northEastPointData = new ArrayList<>();
                northEastPointData.add(northEastPointLng); //don't change the order
                northEastPointData.add(northEastPointLat);
                encodedDetail.put("northEastPoint", northEastPointData);
            }

            double southWestPointLat = ride.getReturnSouthWestPointLat();
            double southWestPointLng = ride.getReturnSouthWestPointLng();

            if (southWestPointLat != 0.0d && southWestPointLng != 0.0d) {
                List<Double> southWestPointData = new ArrayList<>();
                southWestPointData.add(southWestPointLng); //don't change the order
                southWestPointData.add(southWestPointLat);
                encodedDetail.put("southWestPoint", southWestPointData);
            }

            // No fallback to the outbound user or vehicle type here, unlike the open map; a null
            // return value simply omits the key.
            String userType = ride.getReturnUserType();
            if (userType != null) {
                encodedDetail.put("userType", userType);
            }

            String vehicleType = ride.getReturnVehicleType();
            if (vehicleType != null) {
                encodedDetail.put("vehicleType", vehicleType);
            }

            encodedDetail.put("tripStatus", "OPEN");

            // Return seats are used directly, even when 0, and they fill both seats and seatsLeft.
            int returnSeats = ride.getReturnSeats();
            encodedDetail.put("seats", returnSeats);
            encodedDetail.put("seatsLeft", returnSeats);
            encodedDetail.put("tripType", "ridePreference");

            double costPercentage = ride.getCostPercentage();
            // Same clamp as the open map: a negative percentage is stored as Integer 0.
            if (costPercentage < 0) {
                encodedDetail.put("costPercentage", 0);
            } else {
                encodedDetail.put("costPercentage", costPercentage);
            }

            double infraChargesPerSeat = ride.getInfraChargesPerSeat();
            if (infraChargesPerSeat > 0) {
                encodedDetail.put("infraChargesPerSeat", infraChargesPerSeat);
            }

            // Unparseable serverData is printed and skipped without affecting the other keys.
            try {
                String serverData = ride.getServerData();

                if (serverData != null && !TextUtils.isEmpty(serverData)) {
                    Map<String, Object> serverDataMap = StaticUtils.parseJsonToMap(serverData);
                    encodedDetail.put("serverData", serverDataMap);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return encodedDetail;
    }

    /**
     * A null ride is ignored. Deletion is reported through the callback: success does nothing and
     * errors are only printed, while an exception thrown synchronously is logged through Logger3.
     */
    public void removeRide(RideMatch ride) {
        try {
            if (ride != null) {
                RideRepository.getInstance().deleteTrip(ride, new CacheCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            Logger3.logError(TAG, e);
        }
    }

    /**
     * Both the ride id key and the key with "_check_info" appended are removed; a null id removes
     * nothing.
     */
    public void clearRideCache(String rideId) {
        if (rideId != null) {
            PreferenceStore.getInstance().remove(rideId);
            PreferenceStore.getInstance().remove(rideId + "_check_info");
        }
    }

    /**
     * Modifies the caller's list in place, keeping only active rides, then deletes the inactive
     * ones from the repository in one call. A null or unmodifiable list throws; the exception is
     * logged and nothing is deleted.
     */
    public void removeInactiveRides(List<RideMatch> rides) {
        try {
            List<String> tripIds = new ArrayList<>();
            List<RideMatch> inactiveRides = new ArrayList<>();

            for (RideMatch ride : rides) {

                if (ride.isActive()) {
                    tripIds.add(ride.getTripIdValue());
                } else {
                    inactiveRides.add(ride);
                }
            }

            // Inactive rides are collected first and removed afterwards, because removing inside
            // the for-each loop would throw ConcurrentModificationException.
            rides.removeAll(inactiveRides);

            if (inactiveRides.size() > 0) {

                RideRepository.getInstance().deleteTrips(inactiveRides, new CacheCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            Logger3.logError(TAG, e);
        }
    }

    /**
     * toRideMap picks the open or scheduled form. The current user's id is added as userId when a
     * user exists, and userInfo is null when no valid user exists. The map and this helper are
     * handed to SaveTripCallback.
     */
    public void saveTrip(RideRoute route) {
        Map<String, Object> encodedDetail = toRideMap(route);
        if (encodedDetail != null) {
            Map<String, Object> userInfo = buildUserMap();
            UserProfile user = UserInformationHelper.getInstance().getCurrentUser();
            if (user != null) {
                encodedDetail.put("userId", user.getUserIdAlias());
            }

            RideRepository.getInstance().saveTripDetails(encodedDetail, userInfo, new SaveTripCallback(this, encodedDetail));
        }
    }

    /**
     * Routes a response to the load-more handlers, the same path that fetchMatches wires through
     * lambdas when startIndex is above 0.
     */
    private final ApiCalls.ResponseCallback<Map<String, Object>> responseCallback = new ApiCalls.ResponseCallback<Map<String, Object>>() {
        @Override
        public void onResponse(Map<String, Object> data) {
            handleLoadMoreResponse(data);
        }

        @Override
        public void onError(Exception err) {
            handleLoadMoreError(err);
        }
    };

    /**
     * Each callback receives either data with a null err, or null data with an err; onNoRides
     * signals a request response without a user ride and carries no error.
     */
    public interface RideListener {
        /**
         * Called for pages after the first; no counts are passed.
         */
        void onMoreRides(List<RideMatch> rides, Exception err);

        /**
         * blockedMatches is the response's blockMatchesRideList as received; requestCount is the
         * total count, or 0 on error.
         */
        void onRequestRides(List<RideMatch> rides, List<String> blockedMatches, int requestCount, Exception err);

        void onRideUpdated(RideMatch ride, Exception err);

        /**
         * totalCount and acceptedCount are filled from the response's totalCount and filteredCount
         * on success, and are 0 on error.
         */
        void onMatches(List<RideMatch> rides, int totalCount, int acceptedCount, Exception err);

        void onNoRides();
    }

    public void setListener(RideListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is told first, and then the error is printed and sent to analytics with a label
     * naming the matches fetch.
     */
    private void handleMatchesError(Exception err) {
        if (listener != null) {
            listener.onMatches(null, 0, 0, err);
        }

        err.printStackTrace();
        AnalyticsManager.getInstance().logException(err, TAG, "fetchMatchesRides : onError");
    }

    /**
     * Same order as handleMatchesError, but the listener gets onMoreRides and the analytics label
     * marks a load-more failure.
     */
    private void handleLoadMoreError(Exception err) {
        if (listener != null) {
            listener.onMoreRides(null, err);
        }

        err.printStackTrace();
        AnalyticsManager.getInstance().logException(err, TAG, "fetchMatchesRides : load more");
    }

    /**
     * Success requires a numeric status equal to 1 and a result map. A non-Number status throws
     * ClassCastException out of this handler. Any other failure becomes a "No Rides Found" error
     * with zero counts.
     */
    private void handleMatchesResponse(Map<String, Object> data) {
        if (data != null) {
            Number status = (Number) data.get("status");
            if (status != null && status.intValue() == 1) {
                Map<String, Object> resultSet = (Map<String, Object>) data.get("result");
                if (resultSet != null) {
                    // updateMatchState runs right after saveMatchesRides returns, using the same
                    // result map, and only on the first-page path.
                    saveMatchesRides(resultSet, false);
                    updateMatchState(resultSet);
                } else {
                    if (listener != null) {
                        Exception ex = new Exception("No Rides Found");
                        listener.onMatches(null, 0, 0, ex);
                    }
                }
            } else {
                if (listener != null) {
                    Exception ex = new Exception("No Rides Found");
                    listener.onMatches(null, 0, 0, ex);
                }
            }
        } else {
            if (listener != null) {
                Exception ex = new Exception("No Rides Found");
                listener.onMatches(null, 0, 0, ex);
            }
        }
    }

    /**
     * Same checks as handleMatchesResponse, but it saves with loadMore set and never calls
     * updateMatchState, so match-found analytics fire only for first pages.
     */
    private void handleLoadMoreResponse(Map<String, Object> data) {
        if (data != null) {
            Number status = (Number) data.get("status");
            if (status != null && status.intValue() == 1) {
                Map<String, Object> resultSet = (Map<String, Object>) data.get("result");
                if (resultSet != null) {
                    saveMatchesRides(resultSet, true);
                } else {
                    if (listener != null) {
                        Exception ex = new Exception("No Rides Found");
                        listener.onMoreRides(null, ex);
                    }
                }
            } else {
                if (listener != null) {
                    Exception ex = new Exception("No Rides Found");
                    listener.onMoreRides(null, ex);
                }
            }
        } else {
            if (listener != null) {
                Exception ex = new Exception("No Rides Found");
                listener.onMoreRides(null, ex);
            }
        }
    }

    /**
     * A result without a user ride ends with onNoRides instead of an error. A status other than 1,
     * or null data, reports "No Rides Found" through onRequestRides.
     */
    private void handleRequestResponse(Map<String, Object> data) {
        if (data != null) {
            Number status = (Number) data.get("status");
            if (status != null && status.intValue() == 1) {
                Map<String, Object> resultSet = (Map<String, Object>) data.get("result");
                if (resultSet != null) {
                    if (!hasUserRide(resultSet)) {
                        if (listener != null) {
                            listener.onNoRides();
                        }
                        return;
                    }

                    // The user's own ride is saved before the request list, and the request list
                    // is saved with no extra blocked set.
                    saveUserRide(resultSet);
                    saveRequestRides(resultSet, null);
                } else {
                    if (listener != null) {
                        listener.onNoRides();
                    }
                }
            } else {
                if (listener != null) {
                    Exception ex = new Exception("No Rides Found");
                    listener.onRequestRides(null, null, 0, ex);
                }
            }
        } else {
            if (listener != null) {
                Exception ex = new Exception("No Rides Found");
                listener.onRequestRides(null, null, 0, ex);
            }
        }
    }

    /**
     * Reports to the listener with null lists and a zero count, then prints the error and logs it
     * to analytics.
     */
    private void handleRequestError(Exception err) {
        if (listener != null) {
            listener.onRequestRides(null, null, 0, err);
        }
        err.printStackTrace();
        AnalyticsManager.getInstance().logException(err, TAG, "fetchRequestRides : onError");
    }

    /**
     * True only when result.userRide is a map whose tripId is non-null; a tripId of any type other
     * than String throws ClassCastException.
     */
    private boolean hasUserRide(Map<String, Object> resultSet) {
        Map<String, Object> userRideData = (Map<String, Object>) resultSet.get("userRide");

        if (userRideData == null) {
            return false;
        }

        String tripId = (String) userRideData.get("tripId");

        return tripId != null;
    }

    /**
     * Counts are read before saving, so both listener paths use the same numbers. Empty or missing
     * matches skip the repository and deliver an empty list with the response's counts. Otherwise
     * trips are loaded by the response's order ids after the save succeeds.
     */
    private void saveMatchesRides(final Map<String, Object> data, final boolean loadMore) {
        final Map<String, Object> matches = (Map<String, Object>) data.get("matches");
        final Map<String, Object> users = (Map<String, Object>) data.get("users");
        final Number totalCount = getTotalCount(data);
        final Number filteredCount = getFilteredCount(data);

        if (matches != null && matches.size() > 0) {
            RideRepository.getInstance().saveTripList(matches, users, new CacheCallback() {
                @Override
                public void onSuccess() {
                    List<String> orderList = getOrderList(data);
                    // A null or empty order list fails with "TripId List Not Available" even
                    // though the save succeeded.
                    if (orderList != null && !orderList.isEmpty()) {
                        //Order specified
                        RealmList<RideMatch> tripList = RideRepository.getInstance().getTripsByIds(orderList);
                        // Missing counts default to 0.
                        int total = 0, filtered = 0;
                        if (totalCount != null) {
                            total = totalCount.intValue();
                        }
                        if (filteredCount != null) {
                            filtered = filteredCount.intValue();
                        }

                        // Load-more pages drop the counts and pass only the trips.
                        if (loadMore) {
                            if (listener != null) {
                                listener.onMoreRides(tripList, null);
                            }
                        } else {
                            if (listener != null) {
                                listener.onMatches(tripList, total, filtered, null);
                            }
                        }
                    } else {
                        if (loadMore) {
                            if (listener != null) {
                                listener.onMoreRides(null, new Exception("TripId List Not Available"));
                            }
                        } else {
                            if (listener != null) {
                                listener.onMatches(null, 0, 0, new Exception("TripId List Not Available"));
                            }
                        }
                    }
                }

                @Override
                public void onError(Exception ex) {
                    // A failed save is logged to analytics and forwarded to whichever listener
                    // method matches loadMore.
                    AnalyticsManager.getInstance().logException(ex, TAG, "saveAllMatchesRides : onTaskError");

                    if (loadMore) {
                        if (listener != null) {
                            listener.onMoreRides(null, ex);
                        }
                    } else {
                        if (listener != null) {
                            listener.onMatches(null, 0, 0, ex);
                        }
                    }
                }
            });
        } else {
            // No matches is treated as success, not as an error: an empty list is delivered.
            if (this.listener != null) {
                List<RideMatch> emptyList = new ArrayList<>();
                int total = 0, filtered = 0;
                if (totalCount != null) {
                    total = totalCount.intValue();
                }
                if (filteredCount != null) {
                    filtered = filteredCount.intValue();
                }

                if (loadMore) {
                    this.listener.onMoreRides(emptyList, null);
                } else {
                    this.listener.onMatches(emptyList, total, filtered, null);
                }
            }
        }
    }

    /**
     * Only the rideType argument is tested, case-insensitively, and only when the list is non-null
     * and non-empty; the rides themselves are never inspected.
     */
    public boolean isCabpoolRideType(List<RideMatch> rides, String rideType) {
        if (rides != null && rides.size() > 0 && rideType != null) {
            return rideType.equalsIgnoreCase("cabpool");
        }
        return false;
    }

    /**
     * Stops at the first ride whose request type is "received" or "sent" and whose status is
     * "accepted". A null list throws NullPointerException. The returned Boolean is never null.
     */
    public Boolean hasAcceptedRide(List<RideMatch> rides) {
        boolean hasAccepted = false;
        for (RideMatch ride : rides) {
            BookingStatus bookingStatus = ride.getRideRequestValue();
            if (bookingStatus != null && bookingStatus.getRequestType() != null && (bookingStatus.getRequestType().equalsIgnoreCase("received") || bookingStatus.getRequestType().equalsIgnoreCase("sent"))) {
                String status = bookingStatus.readRequestStatus();
                if (status != null && status.equalsIgnoreCase("accepted")) {
                    hasAccepted = true;
                    break;
                }
            }
        }
        return hasAccepted;
    }

    /**
     * True when the trip time is before now plus 15 minutes, which includes trips already past. At
     * 10:00, a 10:10 trip gives true, a 10:20 trip false, and a 09:00 trip true.
     */
    public boolean isStartingSoon(RideMatch ride) {
        if (ride != null) {
            Date tripDate = ride.getTripDateValue();
            Date now = DateUtils.addMinutes(new Date(), 15);
            if (tripDate != null) {
                return tripDate.before(now);
            }
        }
        return false;
    }

    /**
     * A null ride counts as inactive.
     */
    public boolean isActiveRide(RideMatch ride) {
        if (ride == null) {
            return false;
        }

        return ride.isActive();
    }

    /**
     * Once currentRide is set, it is returned whatever tripId is passed. A lookup exception is
     * logged and leaves the cache null, so the next call tries again.
     */
    public RideMatch getUserRideById(String tripId) {
        if (currentRide != null) {
            return currentRide;
        }

        try {
            currentRide = RideRepository.getInstance().getTripById(tripId);
        } catch (Exception e) {
            Logger3.logError(TAG, e);
        }

        return currentRide;
    }

    /**
     * A top-level totalCount wins. Only when it is absent and transportModes is present is the
     * count read from the first mode's map, and which mode is first depends on the map's key
     * order. For example, {"transportModes":{"car":{"totalCount":5}}} gives 5. A wrong type is
     * logged as a warning and gives null.
     */
    private Number getTotalCount(Map<String, Object> data) {
        Number totalCount = null;
        try {
            if (data.containsKey("transportModes") && !data.containsKey("totalCount")) {
                Map<String, Map<String, Object>> transportModes = (Map<String, Map<String, Object>>) data.get("transportModes");
                if (transportModes != null) {
                    List<String> modes = new ArrayList<>(transportModes.keySet());
                    if (modes.size() > 0) {
                        Map<String, Object> value = transportModes.get(modes.get(0));
                        if (value != null) {
                            totalCount = (Number) value.get("totalCount");
                        }
                    }
                }
            } else {
                totalCount = (Number) data.get("totalCount");
            }
        } catch (Exception e) {
            Logger3.logWarning(TAG, e);
        }

        return totalCount;
    }

    /**
     * Same lookup rules as getTotalCount, for filteredCount.
     */
    private Number getFilteredCount(Map<String, Object> data) {
        Number filteredCount = null;
        try {
            if (data.containsKey("transportModes") && !data.containsKey("filteredCount")) {
                Map<String, Map<String, Object>> transportModes = (Map<String, Map<String, Object>>) data.get("transportModes");
                if (transportModes != null) {
                    List<String> modes = new ArrayList<>(transportModes.keySet());
                    if (modes.size() > 0) {
                        Map<String, Object> value = transportModes.get(modes.get(0));
                        if (value != null) {
                            filteredCount = (Number) value.get("filteredCount");
                        }
                    }
                }
            } else {
                filteredCount = (Number) data.get("filteredCount");
            }
        } catch (Exception e) {
            Logger3.logWarning(TAG, e);
        }

        return filteredCount;
    }

    /**
     * Starts as an empty list, so a failure inside the try, such as a null mode map, returns
     * empty. A missing top-level order returns null; callers treat null and empty alike.
     */
    private List<String> getOrderList(Map<String, Object> data) {
        List<String> orderList = new ArrayList<>();
        try {
            if (data.containsKey("transportModes") && !data.containsKey("order")) {
                Map<String, Map<String, Object>> transportModes = (Map<String, Map<String, Object>>) data.get("transportModes");
                if (transportModes != null) {
                    List<String> modes = new ArrayList<>(transportModes.keySet());
                    if (modes.size() > 0) {
                        Map<String, Object> value = transportModes.get(modes.get(0));
                        orderList = (List<String>) value.get("order");
                    }
                }
            } else {
                orderList = (List<String>) data.get("order");
            }
        } catch (Exception e) {
            Logger3.logWarning(TAG, e);
        }

        return orderList;
    }

    /**
     * Follows the same save-then-load flow as saveMatchesRides, but reports through onRequestRides
     * with the total count and the response's blockMatchesRideList. Empty matches give an empty
     * list, the blocked list and a count of 0.
     */
    private void saveRequestRides(final Map<String, Object> data, final Set<String> blockedMatches) {
        final Map<String, Object> matches = (Map<String, Object>) data.get("matches");
        final Map<String, Object> users = (Map<String, Object>) data.get("users");
        final Number totalCount = getTotalCount(data);
        getFilteredCount(data);

        if (matches != null && matches.size() > 0) {

            RideRepository.getInstance().saveTripList(matches, users, new CacheCallback() {
                @Override
                public void onSuccess() {
                    List<String> orderList = getOrderList(data);
                    // blockMatchesRideList is passed to the listener as received; a value that is
                    // not a List throws ClassCastException inside the callback.
                    List<String> blockMatches = (List<String>) data.get("blockMatchesRideList");

                    if (orderList != null && orderList.size() > 0) {
                        Set<String> mergedMatches = new LinkedHashSet<>();
                        if (blockedMatches != null) {
                            blockedMatches.addAll(orderList);
                            mergedMatches.addAll(blockedMatches);
                        } else {
                            mergedMatches.addAll(orderList);
                        }

                        int total = 0;
                        if (totalCount != null) {
                            total = totalCount.intValue();
                        }

                        // Trips are loaded only for the response's order ids.
                        RealmList<RideMatch> tripList = RideRepository.getInstance().getTripsByIds(orderList);

                        if (listener != null) {
                            listener.onRequestRides(tripList, blockMatches, total, null);
                        }
                    } else {
                        if (listener != null) {
                            listener.onRequestRides(null, null, 0, new Exception("TripId List Not Available"));
                        }
                    }
                }

                @Override
                public void onError(Exception ex) {
                    // A repository error is logged to analytics and sent to onRequestRides with
                    // null lists.
                    AnalyticsManager.getInstance().logException(ex, TAG, "saveAllRequestRides : onTaskError");
                    if (listener != null) {
                        listener.onRequestRides(null, null, 0, ex);
                    }
                }
            });
        } else {
            if (this.listener != null) {
                List<RideMatch> emptyList = new ArrayList<>();
                List<String> blockMatches = (List<String>) data.get("blockMatchesRideList");

                this.listener.onRequestRides(emptyList, blockMatches, 0, null);
            }
        }
    }

    /**
     * The userId is added directly to the response's userRide map before saving. On success,
     * tripId and currentRide are replaced with the saved ride, which changes what getUserRideById
     * returns. On error, the listener gets onRequestRides with the exception.
     */
    private void saveUserRide(final Map<String, Object> data) {
        final Map<String, Object> userRideData = (Map<String, Object>) data.get("userRide");
        if (userRideData != null) {
            Map<String, Object> userMap = buildUserMap();
            UserProfile profile = UserInformationHelper.getInstance().getCurrentUser();
            if (profile != null) {
                userRideData.put("userId", profile.getUserIdAlias());
            }

            RideRepository.getInstance().saveTripDetails(userRideData, userMap, new CacheCallback() {
                @Override
                public void onSuccess() {
                    tripId = (String) userRideData.get("tripId");
                    currentRide = RideRepository.getInstance().getTripById(tripId);
                }

                @Override
                public void onError(Exception ex) {
                    AnalyticsManager.getInstance().logException(ex, TAG, "saveUserRide : onTaskError");
                    if (listener != null) {
                        listener.onRequestRides(null, null, 0, ex);
                    }
                }
            });
        }
    }

    /**
     * Only for cabpool rides, a Subscription property of "Active" or "Inactive" is added to props
     * and to the JSON payload; a JSONException there is ignored. The sub-event goes to EventLogger
     * only when subEventName is non-null, and updateMatchState sets that only for cabpool.
     */
    private void sendRideEvent(final String eventName, final String subEventName, Map<String, Object> props) {
        JSONObject eventData = new JSONObject();
        if (isCabpool()) {
            if (props == null) {
                // props may arrive null; it is created only on the cabpool path, so for other
                // rides a null props reaches logEvent unchanged.
                props = new HashMap<>();
            }
            boolean hasSubscription = FeatureFlags.Companion.isSubscriptionActive();

            props.put("Subscription", hasSubscription ? "Active" : "Inactive");
            try {
                eventData.put("Subscription", FeatureFlags.Companion.isSubscriptionActive() ? "Active" : "Inactive");
            } catch (JSONException e) {
            }
        }

        AnalyticsManager.getInstance().logEvent(eventName, props);
        if (subEventName != null) {
            EventLogger.getInstance(MainApplication.getInstance()).logEvent(subEventName, eventData);
        }
    }

    /**
     * Stores the last outcome as the string "true" or "false" under MatchState. A found event
     * fires only when the stored state is "false" or missing; a not-found event fires on every
     * zero count. For example, stored "true" with count 3 sends nothing, while stored "false" with
     * count 3 sends Match_Found once and stores "true".
     */
    private void updateMatchState(Map<String, Object> data) {
        Number totalCount = getTotalCount(data);
        String matchState = PreferenceStore.getInstance().getString("MatchState", null);
        String eventName = null;
        String eventSubName = null;
        Map<String, Object> props = new HashMap<>();
        // tripId here is the field that fetchMatches has just set.
        props.put("userTripId", tripId);
        if (matchState != null && totalCount != null) {
            if (totalCount.intValue() > 0) {
                if (matchState.equals("false")) {
                    if (isCabpool()) {
                        eventSubName = "xPool_Match_Found";
                        eventName = "Cabpool_Match_Found";
                    } else {
                        eventName = "Match_Found";
                    }

                    PreferenceStore.getInstance().putString("MatchState", "true");
                }
            } else if(totalCount.intValue() == 0){
                if (isCabpool()) {
                    eventSubName = "xPool_Match_Not_Found";
                    eventName = "Cabpool_No_Match_Found";
                } else {
                    eventName = "No_Match_Found";
                }

                PreferenceStore.getInstance().putString("MatchState", "false");
            }

        } else if (totalCount != null && totalCount.intValue() > 0) {
            if (isCabpool()) {
                eventSubName = "xPool_Match_Found";
                eventName = "Cabpool_Match_Found";
            } else {
                eventName = "Match_Found";
            }

            PreferenceStore.getInstance().putString("MatchState", "true");

        } else {
            if (isCabpool()) {
                eventSubName = "xPool_Match_Not_Found";
                eventName = "Cabpool_No_Match_Found";
            } else {
                eventName = "No_Match_Found";
            }

            PreferenceStore.getInstance().putString("MatchState", "false");
        }

        if (eventName != null) {
            sendRideEvent(eventName, eventSubName, props);
        }
    }

    /**
     * Returns null when there is no valid current user. Otherwise it returns a single entry keyed
     * by the user id, holding profile fields that saveTripDetails receives alongside the trip.
     */
    private Map<String, Object> buildUserMap() {
        Map<String, Object> fields;
        Map<String, Object> userMap = null;
        UserProfile user = UserInformationHelper.getInstance().getCurrentUser();
        if (user != null && user.isValid()) {
            userMap = new HashMap<>();
            fields = new HashMap<>();
            fields.put("isTrackingSupported", user.isTrackingSupportedAlias());
            fields.put("phoneNumber", user.getPhoneNumberAlias());
            fields.put("firstName", user.getFirstNameAlias());
            fields.put("lastName", user.getLastNameAlias());
            fields.put("gender", user.getGenderAlias());
            fields.put("membership", user.getMembershipAlias());
            fields.put("reviewPoint", user.getReviewPointAlias());
            fields.put("totalReviews", user.getTotalReviewsAlias());
            fields.put("isFriend", user.isFriendAlias());
            fields.put("isContactHidden", user.isContactHiddenAlias());
            fields.put("imageFile", user.getImageFileAlias());
            userMap.put(user.getUserIdAlias(), fields);
        }

        return userMap;
    }

    // Parses an "hh:mm a" time and applies it to today's date
    private Date parseTime(String time) {
        // Parsing yields a date in 1970, so only its hour and minute are copied onto today. For
        // example, "07:45 PM" becomes today at 19:45:00.000, and "12:30 AM" becomes 00:30.
        // Locale.ENGLISH makes AM and PM parse on any device locale.
        Date value = null;
        DateFormat parser = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

        try {
            Calendar calendar = Calendar.getInstance();
            value = parser.parse(time);
            calendar.set(Calendar.HOUR_OF_DAY, value.getHours());
            calendar.set(Calendar.MINUTE, value.getMinutes());
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            value = calendar.getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * tripId and rideType are recorded before the request. A startIndex of 0 uses the first-page
     * handlers and a positive one the load-more handlers. A negative index sends nothing, but the
     * fields are still overwritten.
     */
    public void fetchMatches(String trip_id, String trip_type, List<String> homeArea, Map<String, Object> serverData, int startIndex, int itemsCount) {
        tripId = trip_id;
        rideType = trip_type;

        Map<String, Object> searchRequest = new MatchesRequest().buildRequest(null, homeArea, serverData, trip_type, trip_id, startIndex, itemsCount);

        if (startIndex == 0) {
            matchesService.getMatches(searchRequest, data -> onMatchesResult(data), err -> onMatchesFailure(err));
        } else if (startIndex > 0) {
            matchesService.getMatches(searchRequest, data -> onLoadMoreResult(data), err -> onLoadMoreFailure(err));
        }
    }

    /**
     * Unlike fetchMatches, rideType is left unchanged, so isCabpool keeps whatever was set
     * earlier.
     */
    public void fetchRequests(String tripId, String tripListId, String requestType) {
        this.tripId = tripId;

        Map<String, Object> searchRequest = new RidesRequest().buildRequest(tripId, tripListId, requestType);

        ridesService.getRequests(searchRequest, data -> onRequestResult(data), err -> onRequestFailure(err));
    }

    /**
     * These adapters fit the Kotlin function type the services expect; returning null as Unit is
     * accepted from Java.
     */
    private Unit onMatchesResult(Map<String, Object> data) {
        handleMatchesResponse(data != null ? data : null);
        return null;
    }

    private Unit onMatchesFailure(Exception err) {
        handleMatchesError(err);
        return null;
    }

    private Unit onLoadMoreResult(Map<String, Object> data) {
        handleLoadMoreResponse(data != null ? data : null);
        return null;
    }

    private Unit onLoadMoreFailure(Exception err) {
        handleLoadMoreError(err);
        return null;
    }

    private Unit onRequestResult(Map<String, Object> data) {
        handleRequestResponse(data != null ? data : null);
        return null;
    }

    private Unit onRequestFailure(Exception err) {
        handleRequestError(err);
        return null;
    }

    /**
     * Copies the list and then removes each active trip that filterAcceptedRides selects. remove()
     * uses equals and drops one occurrence per match. A null list throws NullPointerException.
     */
    public List<RideMatch> excludeAcceptedRides(List<RideMatch> tripList) {
        List<RideMatch> acceptedTrips = new ArrayList<>(tripList);
        for (RideMatch trip : filterAcceptedRides(tripList)) {
            if (trip != null && trip.isActive()) {
                acceptedTrips.remove(trip);
            }
        }

        return acceptedTrips;
    }

    /**
     * Keeps active trips whose status is "accepted" or "book-cancel", ignoring case. For cabpool
     * rides, "requested" also counts. Trips without a booking status are skipped.
     */
    public List<RideMatch> filterAcceptedRides(List<RideMatch> tripList) {
        List<RideMatch> acceptedTrips = new ArrayList<>();
        if (tripList != null) {
            for (RideMatch trip : tripList) {
                if (trip != null && trip.isActive()) {
                    BookingStatus bookingStatus = trip.getRideRequestValue();
                    if (bookingStatus != null) {
                        String status = bookingStatus.readRequestStatus();
                        if (status != null && (status.equalsIgnoreCase("accepted") || status.equalsIgnoreCase("book-cancel"))) {
                            acceptedTrips.add(trip);
                        } else {
                            if (isCabpool() && status != null && status.equalsIgnoreCase("requested")) {
                                acceptedTrips.add(trip);
                            }
                        }
                    }
                }
            }
        }

        return acceptedTrips;
    }

    /**
     * Keeps the rides that have no booking status at all; a null element throws
     * NullPointerException.
     */
    public List<RideMatch> filterWithoutStatus(List<RideMatch> rideMatches) {
        List<RideMatch> rides = new ArrayList<>();
        if (rideMatches != null) {
            for (RideMatch rideMatch : rideMatches) {
                BookingStatus bookingStatus = rideMatch.getRideRequestValue();
                if (bookingStatus == null) {
                    rides.add(rideMatch);
                }
            }
        }

        return rides;
    }

    public RideMatch getCurrentRide() {
        return currentRide;
    }

    /**
     * Replaces the cache that getUserRideById returns first; passing null makes the next lookup go
     * to the repository.
     */
    public void setCurrentRide(RideMatch currentRide) {
        this.currentRide = currentRide;
    }

    /**
     * Changes isCabpool for later analytics and filtering without fetching anything.
     */
    public void setRideType(String rideType) {
        this.rideType = rideType;
    }
}
