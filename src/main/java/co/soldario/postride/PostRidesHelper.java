/*
 * Collects everything needed to post or update a ride: the start and end places, the chosen route
 * and its alternatives, way points, date, seats and type. Values arrive through setters or are
 * copied from a RideInfo or RouteInfo, and are then turned into the request maps the server
 * expects. buildRideParams is the core serializer, and buildTripParams, buildPriceUpdateParams and
 * sendPostRide each start from its map and add fields. Coordinates are written as [longitude,
 * latitude] lists, and parseWayPoints and parseWayPointLocations read them back in that order.
 * Replies to updateTrip and to the ride-preference update arrive in postRideListener, which
 * reports to whichever PostRideCallback the latest request call stored in the shared callback
 * field.
 */
package co.soldario.postride;

import android.text.TextUtils;

import co.soldario.application.MainApplication;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import unnamed.PlaceDetails;
import unnamed.Analytics;
import unnamed.ApiCallbacks;
import unnamed.ApiRequest;
import unnamed.CacheMode;
import unnamed.DataSourceProvider;
import unnamed.StaticUtils;
import unnamed.ErrorParser;
import unnamed.FeatureFlags;
import unnamed.PolylineDecoder;
import unnamed.PriceEstimateCallback;
import unnamed.RideApi;
import unnamed.RideDay;
import unnamed.RideRepository;
import unnamed.RideService;
import unnamed.RequestManager;
import unnamed.RideInfo;
import unnamed.Route;
import unnamed.RouteInfo;
import unnamed.RouteStep;
import dagger.hilt.android.EntryPointAccessors;
import unnamed.SessionManager;
import unnamed.TransferError;
import unnamed.RidePreferenceManager;
import unnamed.RideRoute;
import unnamed.UserProfile;

public class PostRidesHelper {
    /**
     * Resolved once in the constructor through the Hilt entry point. sendPostRide and
     * requestPriceEstimate call it directly instead of going through RequestManager.
     */
    RideService rideService;

    /**
     * Overwritten by requestEditPrice and submitPriceUpdate. A later request therefore replaces
     * the callback that an earlier, still pending response will report to.
     */
    private PostRideCallback callback;
    /**
     * Stored by requestPriceEstimate. editPriceListener reports successes and parsed server errors
     * to it.
     */
    private PriceEstimateCallback priceCallback;

    /**
     * Null until setStartPlace/setEndPlace, setRide, applyRoute or loadTrip supplies them.
     * getErrorCode treats a null value as error E1001.
     */
    private LatLng startLocation, endLocation;
    private String startAddress, endAddress;
    /**
     * Bounds of the chosen route. getErrorCode reports E1005 if either one is null.
     */
    private LatLng southWestPoint,northEastPoint;

    /**
     * Step maps, each carrying an "overviewPolyline" key when built by applyRoute. setRouteDetails
     * stores null instead of an empty list, so "steps" is then left out of the request.
     */
    private List<Map<String, Object>> steps;
    private String viaAddress;

    /**
     * Zero means no route has been chosen: buildRideParams omits "distanceInMeter" and
     * getErrorCode reports E1003.
     */
    private long distanceInMeter = 0L;
    private String startCity;
    private String endCity;
    /**
     * Display labels with defaults. None of the request maps built in this class include them.
     */
    private String startTimeText = "10:00 AM", endTimeText = "6:00 PM";
    private boolean enabled = true;

    private int seats, seatsLeft;
    private Date tripDate;
    private int index;
    /**
     * Built by setSelectedDays. buildRideParams writes it as "rideSelectedDays" even when it is
     * still null.
     */
    private List<Map<String, Object>> selectedDays;
    private String rideType;
    private String rideCategory;
    private String userType, vehicleType;
    private String origin;
    /**
     * Way points as maps with an optional "address" and a "location" list in [longitude, latitude]
     * order. The list is sent as-is under "wayPoints".
     */
    private List<Map<String, Object>> wayPoints;
    private String timezone;
    /**
     * Set only by applyRoute and emptied by loadTrip. Nothing in this class serializes it.
     */
    private  List<LatLng> wayPointLocations;
    /**
     * Identifies the chosen route: buildOtherRoutes skips every route whose polyline equals this
     * string.
     */
    private String overviewPolyline;
    /**
     * When false, sendPostRide drops the updatedPrice argument for single rides.
     */
    private boolean customPriceEnabled = false;
    /**
     * Candidate routes. setRoute reduces the list to one route, and loadTrip replaces it with the
     * RouteInfo's list.
     */
    private List<Route>   routes;
    private List<LatLng> routePoints;

    /**
     * Shared by updateTrip and createRide. Only status 1 with a non-null "result" reaches
     * onSuccess. Every other parsed outcome goes to onError2. A null response body also goes to
     * onError2.
     */
    private final ApiCallbacks.ApiCallback<JsonObject> postRideListener = new ApiCallbacks.ApiCallback<JsonObject>() {
        @SuppressWarnings({"unchecked"})
        @Override
        public void onResponse(JsonObject response) {

            if (response != null) {
                try {
                    Gson gson = new Gson();
                    // The JsonObject is serialized to text and parsed back into a generic map.
                    // Gson maps JSON numbers to Double, so "status" is read as a Number and
                    // compared through intValue: for example, 1.0 becomes 1.
                    Map<String, Object> responseMap = GsonInstrumentation.fromJson(gson, response.toString(),
                            new TypeToken<Map<String, Object>>() {
                            }.getType());
                    if (responseMap != null) {
                        Number status = null;
                        if(responseMap.get("status") != null) {
                            // If status is not numeric, for example the string "1", this cast
                            // throws. The catch below then reports it through onError2 with
                            // isExpected false.
                            status = (Number)responseMap.get("status");
                        }
                        if (status != null && status.intValue() == 1) {
                            Map<String,Object> tripResponse = (Map<String, Object>)responseMap.get("result");
                            if(tripResponse != null){
                                String rideTypeValue = (String)tripResponse.get("rideType");
                                // Only non-recurring trips are saved locally. The comparison
                                // ignores case, so "recurring" is skipped too, while a missing or
                                // empty rideType is saved.
                                if(TextUtils.isEmpty(rideTypeValue) || !rideTypeValue.equalsIgnoreCase("RECURRING")){
                                    saveTripRecord(tripResponse);
                                }
                                // Analytics are logged for recurring and one-time trips alike, and
                                // before the caller's onSuccess runs.
                                submitTripEvent(tripResponse);
                                if(callback != null){
                                    callback.onSuccess(tripResponse);
                                }
                            }
                            else{
                                Exception ex = new Exception("Technical Error. Unable to post ride");
                                Analytics.getInstance().logError(ex, "PostRidesHelper", "sendPostRideRequest : onResponse");
                                if(callback != null){
                                    callback.onError2(ex, false);
                                }
                            }
                        } else if (status != null && status.intValue() == 0) {

                            // Status 0 is the server's own rejection. Its parsed message is passed
                            // on with isExpected true so the caller can show that text instead of
                            // the generic one.
                            TransferError err = ErrorParser.parse(response, "Technical Error. Unable to post ride");
                            String errorMessage = "Technical Error. Unable to post ride";
                            if(err.getMessage() != null){
                                errorMessage = err.getMessage();
                            }
                            Exception ex = new Exception(errorMessage);
                            Analytics.getInstance().logError(ex, "PostRidesHelper", "sendPostRideRequest : onResponse : status 0");
                            if(callback != null){
                                if(errorMessage != null){
                                    callback.onError2(new Exception(errorMessage), true);
                                } else {
                                    callback.onError2(new Exception("Technical Error. Unable to post ride"), false);
                                }
                            }
                        } else if (callback != null) {
                            callback.onError2(new Exception("Technical Error. Unable to post ride"), false);
                        }
                    } else {
                        if(callback != null){
                            callback.onError2(new Exception("Technical Error. Unable to post ride"), false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Analytics.getInstance().logError(e, "PostRidesHelper", "sendPostRideRequest : catch block");
                    if(callback != null){
                        callback.onError2(e, false);
                    }
                }
            } else if(callback != null){
                callback.onError2(new Exception("Technical Error. Unable to post ride"), false);
            }
        }

        @Override
        public void onError(Exception e) {
            if(callback != null){
                callback.onError2(e, false);
            }
            e.printStackTrace();
            Analytics.getInstance().logError(e, "PostRidesHelper", "sendPostRideRequest : onError");

        }
    };

    /**
     * Parses the same status/result envelope as postRideListener but reports to priceCallback,
     * without saving the trip or logging posting events. Responses whose status is neither 0 nor
     * 1, and null responses, produce no priceCallback call at all.
     */
    private final ApiCallbacks.ApiCallback<JsonObject> editPriceListener = new ApiCallbacks.ApiCallback<JsonObject>() {
        @SuppressWarnings({"unchecked"})
        @Override
        public void onResponse(JsonObject response) {

            if (response != null) {
                try {
                    Gson gson = new Gson();
                    Map<String, Object> responseMap = GsonInstrumentation.fromJson(gson, response.toString(),
                            new TypeToken<Map<String, Object>>() {
                            }.getType());
                    if (responseMap != null) {
                        Number status = null;
                        if(responseMap.get("status") != null) {
                            status = (Number)responseMap.get("status");
                        }
                        if (status != null && status.intValue() == 1) {
                            Map<String,Object> tripResponse = (Map<String, Object>)responseMap.get("result");
                            if(tripResponse != null){

                               if(priceCallback != null){
                                   priceCallback.onSuccess(tripResponse);
                               }
                            }
                            else{
                                Exception ex = new Exception("Unable to fetch ride price.");
                                Analytics.getInstance().logError(ex, "PostRidesHelper", "sendEditPriceRequest : onResponse");
                                if(priceCallback != null){
                                    priceCallback.onError2(ex, false);
                                }
                            }
                        } else if (status != null && status.intValue() == 0) {

                            // The parser is given the short fallback text, while errorMessage
                            // starts from a longer one. The longer text is used only if the parsed
                            // error has no message.
                            TransferError err = ErrorParser.parse(response, "Unable to fetch ride price.");
                            String errorMessage = "Technical Error. Unable to get ride price";
                            if(err.getMessage() != null){
                                errorMessage = err.getMessage();
                            }
                            Exception ex = new Exception(errorMessage);
                            Analytics.getInstance().logError(ex, "PostRidesHelper", "sendEditPriceRequest : onResponse : status 0");
                            if(priceCallback != null){
                                if(errorMessage != null){
                                    priceCallback.onError2(new Exception(errorMessage), true);
                                } else {
                                    priceCallback.onError2(new Exception("Unable to fetch ride price."), false);
                                }
                            }
                        }
                    } else {
                        if(priceCallback != null){
                            priceCallback.onError2(new Exception("Unable to fetch ride price."), false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Analytics.getInstance().logError(e, "PostRidesHelper", "sendEditPriceRequest : catch block");
                    if(priceCallback != null){
                        priceCallback.onError2(e, false);
                    }
                }
            }
        }

        @Override
        public void onError(Exception e) {
            if(callback != null){
                callback.onError2(e, false);
            }
            e.printStackTrace();
            Analytics.getInstance().logError(e, "PostRidesHelper", "sendEditPriceRequest : onError");

        }
    };

    public PostRidesHelper() {
        // The data source must be resolved before any request method runs, because sendPostRide
        // and requestPriceEstimate dereference rideService.
        initRideService();
    }

    private void initRideService(){
        // Looks up the entry point from the application context returned by
        // MainApplication.getAppContext(), so the application must be initialized first.
        DataSourceProvider provider = EntryPointAccessors
                .fromApplication(MainApplication.getAppContext(), DataSourceProvider.class);
        rideService = provider.getDataSource();
    }

    /**
     * Hands the server's trip map to the shared repository, passing null as the second argument. A
     * null record is ignored.
     */
    private void saveTripRecord(Map<String,Object> serverRecord){
        if(serverRecord != null){
            RideRepository repo = RideRepository.getInstance();
            repo.saveTrip(serverRecord, null);
        }

    }

    /**
     * Logged before a create or update is sent. Coordinates are written here as
     * "latitude,longitude" text, for example "12.97,77.59", which is the reverse of the order used
     * in request lists.
     */
    private void trackBeforeCreate(){
        Map<String, Object> eventParams = new HashMap<>();

        // This local shadows the field; getDistance returns the field boxed as a Long.
        long distanceInMeter = getDistance();
        eventParams.put("DistanceInMeter", distanceInMeter);
        if(startLocation != null){
            String startLatLong = startLocation.latitude+","+startLocation.longitude;
            eventParams.put("StartLocation", startLatLong);
        }
        if(endLocation != null){
            String endLatLong = endLocation.latitude+","+endLocation.longitude;
            eventParams.put("EndLocation", endLatLong);
        }
        Analytics.getInstance().logEvent("Before_Create_Client_Ride_Data", eventParams);
    }

    /**
     * Serializes every candidate route except the chosen one into the same key layout as
     * buildRideParams. For example, with routes [A, B, C] and overviewPolyline equal to A's
     * polyline, the result holds maps for B and C. routes, and each route's polyline, must be
     * non-null.
     */
    private List<Map<String, Object>> buildOtherRoutes(){

        List<Map<String, Object>> routeList = new ArrayList<>();

        for(Route r: routes){
            // If overviewPolyline is null, no route matches, so every route is listed as an
            // alternative.
            if(r.getOverviewPolyline().equals(overviewPolyline)){
                continue;
            }
            Map<String, Object> trip = new HashMap<>();
            trip.put("distance", r.getDistance());
            trip.put("distanceInMeter", r.getDistanceInMeter());
            trip.put("duration", r.getDuration());
            if(r.getStartLocation() != null){
                List<Double> startLocationList = new ArrayList<>();
                // Longitude comes first, then latitude: the same order buildRideParams uses and
                // submitTripEvent reads back.
                startLocationList.add(r.getStartLocation().longitude);
                startLocationList.add(r.getStartLocation().latitude);
                trip.put("startLocation", startLocationList);
            }
            if(r.getEndLocation() != null){
                List<Double> endLocationList = new ArrayList<>();
                endLocationList.add(r.getEndLocation().longitude);
                endLocationList.add(r.getEndLocation().latitude);
                trip.put("endLocation", endLocationList);
            }
            if(r.getNorthEastPoint() != null){
                List<Double> northEastPointList = new ArrayList<>();
                northEastPointList.add(r.getNorthEastPoint().longitude);
                northEastPointList.add(r.getNorthEastPoint().latitude);
                trip.put("northEastPoint", northEastPointList);
            }
            if(r.getSouthWestPoint() != null){
                List<Double> southWestPointList =  new ArrayList<>();
                southWestPointList.add(r.getSouthWestPoint().longitude);
                southWestPointList.add(r.getSouthWestPoint().latitude);
                trip.put("southWestPoint", southWestPointList);
            }
            trip.put("overviewPolyline", r.getOverviewPolyline());
            if(r.getWayPointLocations() != null){
                // Unlike the "wayPoints" key in buildRideParams, this value is the route's list of
                // LatLng objects, not address maps.
                trip.put("wayPoints", r.getWayPointLocations());
            }
            if(r.getSteps() != null){
                trip.put("steps", r.getSteps());
            }
            trip.put("viaAddress", r.getViaAddress());

            routeList.add(trip);
        }
        return  routeList;
    }


    /**
     * Request body for the updateTrip call in requestEditPrice: an optional tripId, all ride
     * fields, an optional "updatedPrice" and, when any exist, "otherPossibleRoutes".
     * buildOtherRoutes requires routes to be set.
     */
    public Map<String, Object> buildTripParams(String tripId, Number updatePrice){
        Map<String, Object> tripParams = new HashMap<>();
        if(tripId != null){
            tripParams.put("tripId", tripId);
        }
        Map<String, Object> rideTrip =  buildRideParams();
        if(rideTrip != null){
            // buildRideParams never writes "tripId", so this merge cannot overwrite the id put
            // above.
            tripParams.putAll(rideTrip);
        }
        if(updatePrice != null){
            tripParams.put("updatedPrice", updatePrice);
        }
        List<Map<String, Object>> otherRoutes = buildOtherRoutes();

        if (!otherRoutes.isEmpty()) {
            tripParams.put("otherPossibleRoutes", otherRoutes);
        }
        return tripParams;

    }

    /**
     * Most fields are added only when non-null. rideSelectedDays, index, enabled, seats, seatsLeft
     * and timezone are written even when null or zero, and tripStatus OPEN, favorite and
     * insertToElasticSearch are constants. An exception part-way through is logged and the partly
     * filled map is returned, so the result is never null.
     */
    private Map<String, Object> buildRideParams(){
        Map<String, Object> rideParams = new HashMap<>();
        try{

            if(startAddress != null) {
                rideParams.put("startAddress", startAddress);
            }

            if(endAddress != null) {
                rideParams.put("endAddress", endAddress);
            }

            if (startLocation != null) {
                List<Double> startLocationList = new ArrayList<>();
                startLocationList.add(startLocation.longitude);
                startLocationList.add(startLocation.latitude);
                rideParams.put("startLocation", startLocationList);
            }
            if (endLocation != null) {
                List<Double> endLocationList = new ArrayList<>();
                endLocationList.add(endLocation.longitude);
                endLocationList.add(endLocation.latitude);
                rideParams.put("endLocation", endLocationList);
            }
            if (viaAddress != null) {
                rideParams.put("viaAddress", viaAddress);
            }

            if(overviewPolyline != null) {
                rideParams.put("overviewPolyline", overviewPolyline);
            }

            if(wayPoints != null) {
                rideParams.put("wayPoints", wayPoints);
            }

            if(steps != null) {
                rideParams.put("steps", steps);
            }

            if (startCity != null) {
                rideParams.put("startCity", startCity);
            }

            if (endCity != null) {
                rideParams.put("endCity", endCity);
            }
            if (northEastPoint != null) {
                List<Double> northEastPointList = new ArrayList<>();
                northEastPointList.add(northEastPoint.longitude);
                northEastPointList.add(northEastPoint.latitude);
                rideParams.put("northEastPoint", northEastPointList);
            }
            if (southWestPoint != null) {
                List<Double> southWestPointList = new ArrayList<>();
                southWestPointList.add(southWestPoint.longitude);
                southWestPointList.add(southWestPoint.latitude);
                rideParams.put("southWestPoint", southWestPointList);
            }
            if (distanceInMeter != 0) {
                rideParams.put("distanceInMeter", distanceInMeter);
            }
            if (tripDate != null) {
                // The date goes out in server format. The same display text fills displayDate,
                // defaultTripName and tripName.
                rideParams.put("tripDate", StaticUtils.formatServerDate(tripDate));
                String displayDateText = StaticUtils.formatDateAndTime(tripDate);
                rideParams.put("displayDate", displayDateText);
                rideParams.put("defaultTripName", displayDateText);
                rideParams.put("tripName", displayDateText);
            }
            if (userType != null) {
                // Upper-cased with the default locale, for example "rider" becomes "RIDER".
                rideParams.put("userType", userType.toUpperCase());
            }

            if (vehicleType != null) {
                rideParams.put("vehicleType", vehicleType);
            }

            if (origin != null) {
                rideParams.put("origin", origin);
            }

            if (rideType != null) {
                rideParams.put("rideType", rideType);
            }

            if (rideCategory != null) {
                rideParams.put("rideCategory", rideCategory);
            }

            rideParams.put("rideSelectedDays", selectedDays);
            rideParams.put("index", index);
            rideParams.put("enabled", enabled);
            rideParams.put("seats", seats);
            rideParams.put("seatsLeft", seatsLeft);
            rideParams.put("tripStatus", "OPEN");
            rideParams.put("favorite", true);
            rideParams.put("insertToElasticSearch", true);
            rideParams.put("timezone", timezone);

            UserProfile usr = SessionManager.getInstance().getCurrentUser();
            if(usr != null){
                // Only the user's id alias is sent. If no user is signed in, "userId" is left out.
                rideParams.put("userId", usr.getUserIdAlias());
            }
        }catch (Exception e) {
            e.printStackTrace();
            Analytics.getInstance().logError(e, "PostRidesHelper", "getParamsObjectForPostRequest");
        }
        return rideParams;
    }

    @SuppressWarnings("unchecked")
    private void submitTripEvent(Map<String, Object> tripRecord) {
        try {
            Analytics analytics = Analytics.getInstance();

            Map<String, Object> eventParams = new HashMap<>();
            if (tripRecord != null) {
                String rideType = (String) tripRecord.get("rideType");
                if(rideType != null){
                    eventParams.put("RideType", rideType);
                }
                Number distanceInMeter = (Number) tripRecord.get("distanceInMeter");
                if (distanceInMeter != null) {
                    eventParams.put("DistanceInMeter", distanceInMeter.doubleValue());
                }
                // The origin label is fixed for every posted-ride event, whatever origin was sent
                // with the request.
                eventParams.put("Origin", "Landing Page");
                String startAddress =(String) tripRecord.get("startAddress");
                if(startAddress != null){
                    eventParams.put("StartAddress", startAddress);
                }
                String endAddress =(String) tripRecord.get("endAddress");
                if(endAddress != null){
                    eventParams.put("EndAddress", endAddress);
                }
                String viaAddress =(String) tripRecord.get("viaAddress");
                if(viaAddress != null){
                    eventParams.put("ViaAddress", viaAddress);
                }
                List<Number> startLocationList = (List<Number>) tripRecord.get("startLocation");
                if(startLocationList != null){
                    Number startLong = startLocationList.get(0);
                    if(startLong != null){
                        eventParams.put("FromLongitude", startLong.doubleValue());
                    }
                    Number startLat = startLocationList.get(1);
                    if(startLat != null){
                        eventParams.put("FromLattitude", startLat.doubleValue());
                    }
                }
                List<Number> endLocationList = (List<Number>) tripRecord.get("endLocation");
                if(endLocationList != null){
                    Number endLong = endLocationList.get(0);
                    if(endLong != null){
                        eventParams.put("ToLongitude", endLong.doubleValue());
                    }
                    Number endLat = endLocationList.get(1);
                    if(endLat != null){
                        eventParams.put("ToLattitude", endLat.doubleValue());
                    }
                }
                String displayDate = (String) tripRecord.get("displayDate");
                if(displayDate != null){
                    eventParams.put("TripDisplayDate", displayDate);
                }
                String userType = (String) tripRecord.get("userType");
                if(userType != null){
                    eventParams.put("TripUserType", userType);
                }
                String tripStatus = (String) tripRecord.get("tripStatus");
                if(tripStatus != null){
                    eventParams.put("TripStatus", tripStatus);
                }
                Number seats = (Number) tripRecord.get("seats");
                if(seats != null){
                    eventParams.put("Seats", seats.intValue());
                }

                String rideCategory = (String) tripRecord.get("rideCategory");
                if(rideCategory != null){
                    eventParams.put("rideCategory", rideCategory);
                }
                // Ride_Posted is logged for every record. A userType other than RIDER, including a
                // missing one, also logs the driver event.
                analytics.setCurrentScreen("Trip");
                Analytics.getInstance().logEvent("Ride_Posted", eventParams);
                if(userType != null && userType.equalsIgnoreCase("RIDER")){
                    Analytics.getInstance().logEvent("Rider_Ride_Posted", eventParams);
                } else {
                    Analytics.getInstance().logEvent("Driver_Ride_Posted", eventParams);
                }
            }
        } catch (Exception e) {
            Analytics.getInstance().logError(e, "PostRidesHelper", "submitTripEvent");
        }

    }

    /**
     * Starts from buildRideParams and swaps the full trip date for an hour-minute "startTime",
     * taken from tripDate or, if none is set, the current time. displayDate and tripName stay in
     * the map. getCurrentUser() is dereferenced without a check, so a signed-in user is required.
     */
    private Map<String, Object>buildPriceUpdateParams(Number updatePrice){
        Map<String, Object> paramsObject =  buildRideParams();
        paramsObject.remove("tripDate");
        Date date = tripDate != null ? tripDate : new Date();
        paramsObject.put("startTime", StaticUtils.formatHourMinute( date));
        // Overwrites any origin set through setOrigin.
        paramsObject.put("origin", "withRidePreference");
        String ridePref =  SessionManager.getInstance().getCurrentUser().getRidePreferenceIdAlias();
        paramsObject.put("ridePreferenceId", ridePref);
        if(updatePrice != null){
            paramsObject.put("updatedPrice", updatePrice);
        }
        return paramsObject;
    }

    public LatLng getStartLocation() {
        return startLocation;
    }

    /**
     * Builds a new PlaceDetails from the end fields on each call and never returns null, though
     * its fields may be null.
     */
    public PlaceDetails getEndPlace() {
        PlaceDetails start = new PlaceDetails();
        start.setAddress(endAddress);
        start.setLocation(endLocation);
        start.setCity(endCity);
        return start;
    }

    public LatLng getEndLocation() {
        return endLocation;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public int getSeats() {
        return seats;
    }

    /**
     * Boxes the primitive field, so the result is never null. It is 0 before a route is set.
     */
    public Long getDistance() {
        return distanceInMeter;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getRideType() {
        return rideType;
    }

    /**
     * Looks the ride up in RidePreferenceManager and reads no state from this helper.
     */
    public RideRoute getRideDetails(String tripId) {
        return RidePreferenceManager.getInstance().getRidePreference(tripId);

    }
    /**
     * Like getEndPlace, this returns a fresh, non-null object built from the start fields.
     */
    public PlaceDetails getStartPlace() {
        PlaceDetails start = new PlaceDetails();
        start.setAddress(startAddress);
        start.setLocation(startLocation);
        start.setCity(startCity);
       return start;
    }

    public String getStartTimeText() {
        return startTimeText;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getEndCity() {
        return endCity;
    }

    public String getEndTimeText() {
        return endTimeText;
    }

    /**
     * The checks run in order and each failing one overwrites the previous code, so the last
     * failure wins. For example, with no polyline and no bounds, the result is E1005. Null means
     * all checks passed.
     */
    public String getErrorCode(){
        String errorText = null;
        if(startLocation == null || endLocation == null){
            errorText = "E1001";
        }
        if(distanceInMeter == 0){
            errorText = "E1003";
        }

        if(overviewPolyline == null){
            errorText = "E1004";
        }
        if(northEastPoint == null || southWestPoint == null){
            errorText = "E1005";
        }

        return errorText;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    /**
     * Posting is allowed only for a signed-in user with a complete profile, with the feature flag
     * on, and with no existing ride preference id.
     */
    public boolean isEligibleToPost(){
        boolean isPostRideEnabled;
        FeatureFlags flags = FeatureFlags.getInstance();
        isPostRideEnabled = flags.isEnabled();
        UserProfile usr = SessionManager.getInstance().getCurrentUser();

        return usr != null && usr.isProfileComplete() && isPostRideEnabled && usr.getRidePreferenceIdAlias() == null;
    }

    public boolean hasTripDate(){

        return tripDate != null;
    }

    /**
     * Sets the three start fields together. Any of them may be null here; setRide filters out
     * partial places before calling.
     */
    public void setStartPlace(LatLng origin, String address, String city){
        this.startLocation = origin;
        this.startAddress = address;
        this.startCity = city;

    }




    public void setEndPlace(LatLng destination, String address, String city){
        this.endLocation = destination;
        this.endAddress = address;
        this.endCity = city;
    }

    public void setRoutePoints(List<LatLng> routePoints){
        this.routePoints =  routePoints;
    }
    public List<LatLng> getRoutePoints(){
        return this.routePoints;
    }
    public void setWayPointMaps(List<Map<String, Object>>  wayPoints){
        this.wayPoints = wayPoints;
    }
    /**
     * Replaces the chosen-route fields. An empty steps list is stored as null, so buildRideParams
     * then leaves "steps" out.
     */
    public void setRouteDetails(String overviewPolyline,long distance, LatLng northEastPoint, LatLng southWestPoint, String viaAddress, List<Map<String, Object>> steps){
        this.overviewPolyline = overviewPolyline;
        this.distanceInMeter = distance;
        this.northEastPoint = northEastPoint;
        this.southWestPoint = southWestPoint;
        this.viaAddress = viaAddress;
        this.steps = null;
        if(steps != null && steps.size() > 0){
            this.steps = steps;
        }
    }

    /**
     * Rebuilds routes as a single Route made from the arguments plus the current start, end and
     * way-point state. Call it after the places and way points are set. Steps are attached only
     * when this.steps is non-null, meaning a preceding setRouteDetails received a non-empty list.
     */
    public void setRoute(String polyLine, long distance, LatLng northeastPoint, LatLng southwestPoint, String viaAddress, List<RouteStep> viaPoints){
        Route route = new Route();
        route.setOverviewPolyline(polyLine);
        if(northeastPoint != null){
            route.setNorthEastPoint(northeastPoint);
        }
        if(southwestPoint != null){
            route.setSouthWestPoint(southwestPoint);
        }
        if(startLocation != null) {
            route.setStartLocation(startLocation);
        }
        if(endLocation != null) {
            route.setEndLocation(endLocation);
        }
        if(this.wayPoints != null){
            // Way-point maps whose location lists are unusable are dropped, so the route may hold
            // fewer points than the map list.
            List<LatLng> wayPointLatLngs = parseWayPointLocations(this.wayPoints);
            if(wayPointLatLngs != null && wayPointLatLngs.size() > 0){
                route.setWayPointLocations(wayPointLatLngs);
            }
        }

        route.setDistanceInMeter(distance);

        route.setViaAddress(viaAddress);

        if(this.steps != null){
            route.setSteps(viaPoints);
        }
        if(routes == null){
            routes = new ArrayList<>();
        }
        // Clears and refills the existing list instance instead of assigning a new one.
        routes.clear();
        routes.add(route);

    }
    /** Same as {@link #setRide}, the name the recurring rides list uses. */
    public void applyRideData(RideInfo rideObject) {
        setRide(rideObject);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setRide(RideInfo rideObject) {
        if(rideObject != null){
            RouteInfo routeInfo = rideObject.getRouteInformation();
            if(routeInfo != null){
                PlaceDetails startPlace = routeInfo.getStartPlace();
                if(startPlace != null){
                    LatLng startPoint = startPlace.getLocation();
                    String startAddress = startPlace.getAddress();
                    String startCity = startPlace.getCity();
                    if(startPoint != null && startAddress != null  && startCity != null){
                        setStartPlace(startPoint, startAddress, startCity);
                    }
                }

                PlaceDetails endPlace = routeInfo.getEndPlace();
                if(endPlace != null){
                    LatLng endPoint = endPlace.getLocation();
                    String endAddress = endPlace.getAddress();
                    String endCity = endPlace.getCity();
                    if(endPoint != null && endAddress != null  && endCity != null){
                        setEndPlace(endPoint, endAddress, endCity);
                    }
                }
                List<Route> routes = routeInfo.getRoutes();

                if(routes != null && routes.size() > 0){
                    Route route = routes.get(0);
                    String routePolyline = route.getOverviewPolyline();
                    LatLng northeast = route.getNorthEastPoint();
                    LatLng southwest = route.getSouthWestPoint();
                    List<PlaceDetails> wayPoints = routeInfo.getWayPoints();
                    // Way points are replaced even when the RouteInfo has none, because
                    // toWayPointMaps turns null into an empty list.
                    List<Map<String, Object>> wayPointMaps = toWayPointMaps(wayPoints);
                    setWayPointMaps(wayPointMaps);
                    String viaAddress = route.getViaAddress();
                    // the route's steps are passed on as they are, both as step maps and as route steps
                    List steps = route.getSteps();
                    if(routePolyline != null){
                        List<LatLng> points = PolylineDecoder.decodePolyline(routePolyline);
                        setRoutePoints(points);
                        long distance = route.getDistanceInMeter();


                        // setRouteDetails must run first: setRoute checks this.steps to decide
                        // whether to attach the steps.
                        setRouteDetails(routePolyline, distance, northeast, southwest, viaAddress, steps);
                        setRoute(routePolyline, distance, northeast, southwest, viaAddress, steps);
                        // The trip date is applied only on this path. A ride without a usable
                        // route keeps the previously set date.
                        Date tripDate = rideObject.getRideDate();
                        if(tripDate != null){
                            setTripDate(tripDate);
                        }

                    }
                }
            }
            String userType = rideObject.getUserType();
            String vehicleType = rideObject.getVehicleType();
            setUserType(userType);
            setVehicleType(vehicleType);
            setSeats(rideObject.getSeats());
            setSeatsLeft(rideObject.getSeatsLeft());
            setRideType(rideObject.getRideType());
            setTimezone(rideObject.getTimezone());
            setOrigin("new_single");
            setEnabled(rideObject.isEnabled());
            setIndex(rideObject.getIndex());

        }
    }

    /**
     * transportMode is wrapped in a one-element array, and seats is fixed at 1. The country comes
     * from the flags' country code prefix: for example, "in" gives "india", and anything else,
     * including "IN", gives "united states". getCountryCode() must not return null.
     */
    public void requestPriceEstimate(Number distanceInMeter, String geoCity, String transportMode, PriceEstimateCallback callback){
        this.priceCallback = callback;
        Map<String, Object> paramsObject = new HashMap<>();
        paramsObject.put("distanceInMeter", distanceInMeter);
        paramsObject.put("geoCity", geoCity);
        String[] transportModes = {transportMode};
        paramsObject.put("transportMode", transportModes);
        FeatureFlags flagObject = FeatureFlags.getInstance();
        String countryCode = flagObject.getCountryCode();
        paramsObject.put("country", countryCode.startsWith("in") ? "india" : "united states");
        paramsObject.put("seats", 1);
        rideService.requestPriceEstimate(paramsObject, priceCallback);
    }

    /**
     * Queues the updateTrip request only when rideType is null. The reply goes to postRideListener
     * and from there to the callback stored here.
     */
    public void requestEditPrice(String rideType, String tripId, Number updatedPrice, PostRideCallback callback){
        this.callback = callback;
        Map<String, Object> paramsObject = buildTripParams(tripId, updatedPrice);
        if(rideType == null){
            RequestManager.add(RideApi.updateTrip(tripId, paramsObject, CacheMode.NETWORK_ONLY, postRideListener, origin));
        }
    }


    /** Same as {@link #submitPriceUpdate}, the name the recurring rides list uses. */
    public void postRide(Number updatedPrice, PostRideCallback callback) {
        submitPriceUpdate(updatedPrice, callback);
    }

    /**
     * Logs the before-create event, then queues the ride-preference update. The reply is handled
     * by postRideListener, so on success a non-recurring trip is saved locally and analytics are
     * logged.
     */
    public void submitPriceUpdate(Number updatedPrice, PostRideCallback callback){

        trackBeforeCreate();
        this.callback = callback;
        Map<String, Object> paramsObject = buildPriceUpdateParams(updatedPrice);

        RequestManager.add(ApiRequest.create(paramsObject, ApiRequest.UPDATE_RIDE_PREFERENCE, CacheMode.NETWORK_ONLY, postRideListener));

    }



    /**
     * Clears only the chosen-route fields. Places, way points and routes are kept. With start and
     * end still set, getErrorCode then returns E1005.
     */
    public void clearRouteData(){
        overviewPolyline = null;
        northEastPoint = null;
        southWestPoint = null;
        viaAddress = null;
        distanceInMeter = 0;
        steps = null;
    }

    /**
     * The callback goes straight to rideService, so postRideListener is not involved: no local
     * save and no posting analytics here. Recurring rides are sent disabled, with the device
     * timezone and no alternatives or price. Single rides log the before-create event first.
     */
    public void sendPostRide(PostRideCallback callback, boolean isForRecurringRides, String country, Number updatedPrice){

        Map<String, Object> paramsObject = buildRideParams();
        if(isForRecurringRides){
            paramsObject.put("rideType", "recurring");
            // Replaces the timezone from setTimezone with the device zone id, for example
            // "Asia/Kolkata".
            String timezone =  TimeZone.getDefault().getID();
            paramsObject.put("timezone", timezone);

            paramsObject.put("enabled", false);
        }
        else {
            trackBeforeCreate();
            // The price is sent only when custom pricing was enabled through setCustomPriceEnabled
            // and a value was given.
            if(this.customPriceEnabled) {
                if (updatedPrice != null) {
                    paramsObject.put("updatedPrice", updatedPrice);
                }
            }
            // Requires routes to be non-null for single rides, since buildOtherRoutes iterates it.
            List<Map<String, Object>> otherRoutes = buildOtherRoutes();
            if (!otherRoutes.isEmpty()) {
                paramsObject.put("otherPossibleRoutes", otherRoutes);
            }
        }

        this.rideService.postRide(callback, paramsObject);
    }

    public void setStartTimeText(String startTimeText) {
        this.startTimeText = startTimeText;
    }

    public void setEndTimeText(String endTimeText) {
        this.endTimeText = endTimeText;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }

    public void setTripDate(Date tripDate){
        this.tripDate = tripDate;
    }

    public void setRideType(String rideType) {
        this.rideType = rideType;
    }

    public void setRideCategory(String rideCategory) {
        this.rideCategory = rideCategory;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }
    public void setSeatsLeft(int seatsLeft){
        this.seatsLeft = seatsLeft;
    }
    public void setIndex(int index){
        this.index = index;
    }
    /**
     * Every selected day gets the same rideTime: the hour-minute of tripDate, or of the current
     * moment if no date is set yet. Call setTripDate first. The argument must not be null.
     */
    public void setSelectedDays(List<RideDay>  selectedDays){

        this.selectedDays =  new ArrayList<>();
        for(RideDay rideDay: selectedDays){
            Map<String, Object> selectedDay = new HashMap<>();
            selectedDay.put("dayOfWeek", rideDay.getDayOfWeek());
            Date date = this.tripDate != null ? this.tripDate : new Date();
            selectedDay.put("rideTime", StaticUtils.formatHourMinute(date));
            this.selectedDays.add(selectedDay);
        }

    }
    public void setOrigin(String origin){
        this.origin = origin;
    }

    /**
     * Copies the route's polyline, bounds, endpoints, way-point locations and distance into the
     * fields. Steps become maps holding only "overviewPolyline". A route without steps yields an
     * empty list, not null, so "steps" is then sent as []. Addresses and the routes list are left
     * alone.
     */
    public void applyRoute(Route route){
        if(route != null){
            overviewPolyline = route.getOverviewPolyline();
            northEastPoint = route.getNorthEastPoint();
            southWestPoint = route.getSouthWestPoint();
            List<RouteStep> steps = route.getSteps();
            viaAddress = route.getViaAddress();
            startLocation = route.getStartLocation();
            endLocation = route.getEndLocation();
            wayPointLocations = route.getWayPointLocations();

            List<Map<String, Object>>  wayPointMaps = null;
            wayPointMaps = new ArrayList<>();
            if(steps != null){
                for(RouteStep step: steps){
                    Map<String, Object> mapStep = new HashMap<>();
                    mapStep.put("overviewPolyline", step.getOverviewPolyline());
                    wayPointMaps.add(mapStep);
                }
            }
            this.steps = wayPointMaps;
            distanceInMeter = route.getDistanceInMeter();
        }
    }
    //EndPoint
    public void setEndPlaceFrom(PlaceDetails addressModel, Route route) {
        // The address comes from the place, but the coordinates come from the route's end
        // location. The city falls back to the state, then to an empty string. Nothing changes if
        // either argument is null.
        if (addressModel != null && route != null) {
            this.endAddress = addressModel.getAddress();
            if(addressModel.getCity() != null){
                this.endCity = addressModel.getCity();
            }
            else if(addressModel.getState() != null){
                this.endCity = addressModel.getState();
            }
            else{
                this.endCity = "";
            }
            this.endLocation = route.getEndLocation();
        }
    }

    public void setStartPlaceFrom(PlaceDetails addressModel, Route route) {
        // Mirrors setEndPlaceFrom: the address comes from the place, the position from the route's
        // start location, and the city falls back to the state and then to an empty string.
        if (addressModel != null && route != null) {
            this.startAddress = addressModel.getAddress();
            if(addressModel.getCity() != null){
                this.startCity = addressModel.getCity();
            }
            else if(addressModel.getState() != null){
                this.startCity = addressModel.getState();
            }
            else{
                this.startCity = "";
            }
            this.startLocation = route.getStartLocation();
        }
    }
    public void setCustomPriceEnabled(boolean customPriceEnabled){
        this.customPriceEnabled = customPriceEnabled;
    }
    /**
     * Pairs each place's address with the route's way-point location at the same index. If the
     * counts differ, for example 2 places and 3 locations, the result is an empty list. Null or
     * empty input, or a null route, stores null.
     */
    public void setWayPoints(List<PlaceDetails> wayPoints, Route route){
        List<Map<String, Object>> wayPointMaps = null;

        if(wayPoints != null && wayPoints.size() > 0 && route != null ){

            wayPointMaps = new ArrayList<>();
            List<LatLng> latLngList = route.getWayPointLocations();
            if(latLngList != null && latLngList.size() == wayPoints.size()) {
                for (int i = 0; i < wayPoints.size(); i++) {
                    PlaceDetails addressModel = wayPoints.get(i);
                    Map<String, Object> wayPointMapsEm = new HashMap<>();
                    String address = addressModel.getAddress();
                    LatLng latLng = latLngList.get(i);
                    if (address != null) {
                            wayPointMapsEm.put("address", address);
                    }
                    List<Double> latLngs = new ArrayList<>();
                    if (latLng != null) {
                        latLngs.add(latLng.longitude);
                        latLngs.add(latLng.latitude);

                    }
                    // Written even when empty, so a missing position is sent as an empty location
                    // list.
                    wayPointMapsEm.put("location", latLngs);
                    wayPointMaps.add(wayPointMapsEm);
                }
            }

        }
        this.wayPoints = wayPointMaps;

    }

    public List<Map<String, Object>> getWayPointMaps(){
        return this.wayPoints;
    }

    /**
     * Rebuilds PlaceDetails from the stored maps, reading location as [longitude, latitude]: for
     * example, [77.59, 12.97] becomes LatLng(12.97, 77.59). Maps without a usable location still
     * yield an entry with only its address. Returns null when no way points are stored.
     */
    @SuppressWarnings("unchecked")
    public List<PlaceDetails> parseWayPoints(){
        List<PlaceDetails> wayPoints = null;
        if(this.wayPoints != null){
            wayPoints = new ArrayList<>();
            for(Map<String, Object> wayPointMap: this.wayPoints){
                PlaceDetails addressModel =  new PlaceDetails();
                List<Number> locationNumbers = (List<Number>) wayPointMap.get("location");
                if(locationNumbers != null && locationNumbers.size() > 1) {
                    double latitude = locationNumbers.get(1).doubleValue();
                    double longitude = locationNumbers.get(0).doubleValue();
                    LatLng latLng = new LatLng(latitude, longitude);
                    addressModel.setLocation(latLng);
                }
                String address = (String) wayPointMap.get("address");
                if(address != null){
                    addressModel.setAddress(address);
                }

                wayPoints.add(addressModel);
            }
        }

        return wayPoints;
    }

    /**
     * Inverse of toPolylineMaps. A null or empty input gives null, not an empty list.
     */
    List<RouteStep> parseRoutePolylines(List<Map<String, Object>> steps){
        List<RouteStep> routePolylines =  null;
        if(steps != null && steps.size() > 0){
            routePolylines = new ArrayList<>();
            for(Map<String, Object> step: steps){
                RouteStep routeStep = new RouteStep();
                routeStep.setOverviewPolyline((String) step.get("overviewPolyline"));
                routePolylines.add(routeStep);
            }
        }
        return routePolylines;
    }
    /**
     * Keeps only each step's polyline. A null or empty input gives null.
     */
    public List<Map<String, Object>> toPolylineMaps(List<RouteStep> steps){
        List<Map<String, Object>> routePolylines =  null;
        if(steps != null && steps.size() > 0){
            routePolylines = new ArrayList<>();
            for(RouteStep step: steps){
                Map<String, Object> routeStep = new HashMap<>();
                routeStep.put("overviewPolyline", step.getOverviewPolyline());
                routePolylines.add(routeStep);
            }
        }
        return routePolylines;
    }

    /**
     * Copies only the non-null fields of each place. Unlike the other converters, a null input
     * gives an empty list, so callers always get a list.
     */
    public List<Map<String, Object>> toWayPointMaps(List<PlaceDetails> wayPoints){

        List<Map<String, Object>>  wayPointMaps = null;

        wayPointMaps = new ArrayList<>();
        if(wayPoints != null){
            for(PlaceDetails w: wayPoints){
                Map<String, Object> mapWayPoint = new HashMap<>();
                String placeId = w.getPlaceId();
                if(placeId != null){
                    mapWayPoint.put("placeId", placeId);
                }
                String address = w.getAddress();
                if(address != null){
                    mapWayPoint.put("address", address);
                }
                String mainAddress = w.getMainAddress();
                if(mainAddress != null){
                    mapWayPoint.put("mainAddress", mainAddress);
                }
                String city = w.getCity();
                if(city != null){
                    mapWayPoint.put("city", city);
                }
                String secondaryAddress = w.getSecondaryAddress();
                if(secondaryAddress != null){
                    mapWayPoint.put("secondaryAddress", secondaryAddress);
                }
                LatLng location = w.getLocation();
                if(location != null){

                    Double lat = location.latitude;

                    Double lng = location.longitude;
                    List<Double> locationList = new ArrayList<>();
                    locationList.add(lng);
                    locationList.add(lat);
                    mapWayPoint.put("location", locationList);
                }
                wayPointMaps.add(mapWayPoint);
            }
        }
        return wayPointMaps;

    }

    /**
     * Skips entries whose location has fewer than two numbers or a null number, so the result can
     * be shorter than the input and indexes may not line up. A null or empty input gives null.
     */
    @SuppressWarnings("unchecked")
    public List<LatLng> parseWayPointLocations(List<Map<String, Object>> wayPoints){
        List<LatLng> wayPointLatLngs = null;
        if(wayPoints != null && wayPoints.size() > 0){
            wayPointLatLngs = new ArrayList<>();
            for(Map<String, Object> wayPoint: wayPoints){
                List<Number> locationNumbers = (List<Number>) wayPoint.get("location");
                if(locationNumbers != null && locationNumbers.size() > 1) {
                    Number longNumber = locationNumbers.get(0);
                    Number latNumber = locationNumbers.get(1);

                    if (longNumber != null && latNumber != null) {
                        double longitude = longNumber.doubleValue();
                        double latitude = latNumber.doubleValue();
                        LatLng latLng = new LatLng(latitude, longitude);
                        wayPointLatLngs.add(latLng);
                    }

                }
            }
        }

        return wayPointLatLngs;

    }
    public List<LatLng> getWayPointLocations(){
        return this.wayPointLocations;
    }



    /**
     * Returns null for a null or empty page.
     */
    public Route firstRoute(List<Route> pageRoutes){
        if(pageRoutes != null && pageRoutes.size() > 0){
            return pageRoutes.get(0);
        }
        return null;

    }

    /**
     * Returns a subList view backed by the page list, so later changes to that list show through.
     * A page with one route or none gives null.
     */
    public List<Route> remainingRoutes(List<Route> pageRoutes){
        if(pageRoutes != null && pageRoutes.size() > 1){
            return pageRoutes.subList(1, pageRoutes.size());
        }
        return null;

    }

    /**
     * Packs the current state into a RouteInfo. getStartPlace and getEndPlace never return null,
     * so both places are set. isDriver is true for every userType except RIDER, compared ignoring
     * case, including a null one.
     */
    public RouteInfo toTripData() {

        RouteInfo tripData = new RouteInfo();
        PlaceDetails startModel = getStartPlace();
        if(startModel != null ){
            tripData.setStartPlace(startModel);
        }
        PlaceDetails endModel =  getEndPlace();
        if(endModel != null){
            tripData.setEndPlace(endModel);
        }
        List<PlaceDetails> wayPoints = parseWayPoints();
        if(wayPoints != null){
            tripData.setWayPoints(wayPoints);
        }
        if(routes != null){
            tripData.setRoutes(routes);
        }
        boolean isDriver = (userType == null || !userType.equalsIgnoreCase("RIDER"));
        tripData.setDriver(isDriver);
        return tripData;
    }

    /**
     * Takes the RouteInfo's routes, then fills the places and way points from the first route's
     * coordinates. It does not set the polyline, bounds or distance. When the RouteInfo has no way
     * points, both way-point lists are emptied instead of nulled, so "wayPoints" is then sent as
     * [].
     */
    public void loadTrip(RouteInfo routeInfo){
        if(routeInfo != null){
            // Assigned before the size check, so an empty or null list still replaces the current
            // routes.
            routes  = routeInfo.getRoutes();
            if(routes != null && routes.size() > 0){
                Route first = routes.get(0);
                PlaceDetails startPlace = routeInfo.getStartPlace();
                if(startPlace != null){
                    setStartPlaceFrom(startPlace, first);
                }
                PlaceDetails endPlace = routeInfo.getEndPlace();
                if(endPlace != null){
                    setEndPlaceFrom(endPlace, first);
                }
                List<PlaceDetails> wayPoints = routeInfo.getWayPoints();
                if(wayPoints != null && wayPoints.size() > 0){
                    setWayPoints(wayPoints, first);
                }
                else{
                    if(this.wayPoints == null){
                        this.wayPoints = new ArrayList<>();
                    }
                    this.wayPoints.clear();
                    if(this.wayPointLocations == null){
                        this.wayPointLocations = new ArrayList<>();
                    }
                    this.wayPointLocations.clear();
                }
            }

        }

    }

    /**
     * In the listeners shown, isExpected is true only for a status-0 reply carrying the server's
     * message.
     */
    public interface PostRideCallback{
        public void onSuccess(Map<String, Object> response);
        public void onError2(Exception e, boolean isExpected);
    }

}
