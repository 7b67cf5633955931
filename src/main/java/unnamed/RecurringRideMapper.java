/*
 * Converts a loosely typed map, such as a parsed JSON response, into a RideInfo. toRideInfo reads
 * top-level fields and then delegates. parseRouteInfo builds origin, destination, one Route and
 * way-point PlaceDetails from the same flat map, and parseCoRiders builds one CoRider per entry of
 * the co-rider list. Coordinates arrive as two-element lists with longitude first and are swapped
 * into LatLng's latitude-first order. Keys are read only when present, but a present value of the
 * wrong type throws ClassCastException.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@Instrumented
public class RecurringRideMapper {
    /**
     * Returns an empty list when the key is absent. When present, the key must map to a non-null
     * list, and each entry becomes a CoRider with its own RideInfo and UserInfo.
     */
    private List<CoRider> parseCoRiders(Map<String, Object> responseMap) {
        List<CoRider> coRiders = new ArrayList<>();
        if (responseMap.containsKey("co-riders")) {
            List<Map<String, Object>> riders = (List<Map<String, Object>>) responseMap.get("co-riders");
            for (int i = 0; i < riders.size(); i++) {
                Map<String, Object> coRiderParse = riders.get(i);
                CoRider coRider = new CoRider();

                RideInfo rideInfo = new RideInfo();

                // Casts here are exact: seats and rideCost must already be Integer and the amounts
                // Double, whereas toRideInfo reads seats through Number. A value of another
                // numeric class throws ClassCastException.
                if (coRiderParse.containsKey("seats"))
                    rideInfo.setSeats((Integer) coRiderParse.get("seats"));
                if (coRiderParse.containsKey("tripStatus"))
                    rideInfo.setStatus((String) coRiderParse.get("tripStatus"));
                if (coRiderParse.containsKey("bikeDriverAmount"))
                    rideInfo.setBikeDriverAmount((Double) coRiderParse.get("bikeDriverAmount"));
                if (coRiderParse.containsKey("bikeRiderAmount"))
                    rideInfo.setBikeRiderAmount((Double) coRiderParse.get("bikeRiderAmount"));
                if (coRiderParse.containsKey("companyName"))
                    rideInfo.setCompanyName((String) coRiderParse.get("companyName"));
                if (coRiderParse.containsKey("deviceType"))
                    rideInfo.setDeviceType((String) coRiderParse.get("deviceType"));
                if (coRiderParse.containsKey("driverAmount"))
                    rideInfo.setDriverAmount((Double) coRiderParse.get("driverAmount"));
                if (coRiderParse.containsKey("rideCost"))
                    rideInfo.setRideCost((Integer) coRiderParse.get("rideCost"));
                if (coRiderParse.containsKey("riderAmount"))
                    rideInfo.setRiderAmount((Double) coRiderParse.get("riderAmount"));
                // tripId is stored as the object id, matching toRideInfo's use of the same key.
                if (coRiderParse.containsKey("tripId"))
                    rideInfo.setObjectId((String) coRiderParse.get("tripId"));
                if (coRiderParse.containsKey("userType"))
                    rideInfo.setUserType((String) coRiderParse.get("userType"));
                if (coRiderParse.containsKey("vehicleType"))
                    rideInfo.setVehicleType((String) coRiderParse.get("vehicleType"));
                if (coRiderParse.containsKey("userId"))
                    rideInfo.setUserId((String) coRiderParse.get("userId"));
                if (coRiderParse.containsKey("paymentMode"))
                    rideInfo.setPaymentMode((String) coRiderParse.get("paymentMode"));
                if (coRiderParse.containsKey("paymentStatus"))
                    rideInfo.setPaymentStatus((String) coRiderParse.get("paymentStatus"));

                // Set first so a missing key still leaves a non-null label; a key present with a
                // null value overwrites it with null.
                rideInfo.setPaymentStatusLabel("");
                if (coRiderParse.containsKey("paymentStatusLabel"))
                    rideInfo.setPaymentStatusLabel((String) coRiderParse.get("paymentStatusLabel"));
                if (coRiderParse.containsKey("paymentStatusText"))
                    rideInfo.setPaymentStatusText((String) coRiderParse.get("paymentStatusText"));

                if (coRiderParse.containsKey("rideCategory"))
                    rideInfo.setRideCategory((String) coRiderParse.get("rideCategory"));

                UserInfo userInfo = new UserInfo();
                if (coRiderParse.containsKey("firstName"))
                    userInfo.setFirstName((String) coRiderParse.get("firstName"));
                if (coRiderParse.containsKey("lastName"))
                    userInfo.setLastName((String) coRiderParse.get("lastName"));
                if (coRiderParse.containsKey("imageUrl"))
                    userInfo.setImageUrl((String) coRiderParse.get("imageUrl"));
                // isTrackingSupported must be a Boolean object; any other type throws
                // ClassCastException.
                if (coRiderParse.containsKey("isTrackingSupported"))
                    userInfo.setTrackingSupported((Boolean) coRiderParse.get("isTrackingSupported"));
                if (coRiderParse.containsKey("phoneNumber"))
                    userInfo.setPhoneNumber((String) coRiderParse.get("phoneNumber"));

                coRider.setRideInfo(rideInfo);
                coRider.setUserInfo(userInfo);
                coRiders.add(coRider);
            }

        }
        return coRiders;
    }

    /**
     * Reads to, endCity, endLocation and placeId; the same top-level placeId is also copied into
     * the origin by parseOrigin.
     */
    private PlaceDetails parseDestination(Map<String, Object> json) {
        final PlaceDetails destination = new PlaceDetails();

        if (json.containsKey("to")) destination.setAddress((String) json.get("to"));
        if (json.containsKey("endCity")) destination.setCity((String) json.get("endCity"));

        if (json.containsKey("endLocation")) {
            final ArrayList<Double> destinationCoords = (ArrayList<Double>) json.get("endLocation");
            // Index 1 is latitude and index 0 longitude, so [77.5, 12.9] becomes LatLng(12.9,
            // 77.5). A null list, or one of any other length, leaves the location unset.
            if (destinationCoords != null && destinationCoords.size() == 2) {
                destination.setLocation(new LatLng(destinationCoords.get(1), destinationCoords.get(0)));
            }
        }

        if (json.containsKey("placeId")) destination.setPlaceId((String) json.get("placeId"));

        return destination;
    }

    /**
     * Builds route info in a fixed order: origin, destination, driver flag, routes, then way
     * points. None of the helpers modifies the map, so each reads the same input.
     */
    private RouteInfo parseRouteInfo(Map<String, Object> requestResponseMap) {
        final RouteInfo routeInfo = new RouteInfo();
        // Origin and destination are parsed from the same map as the route, so keys such as
        // startLocation feed both the origin place and the Route.
        routeInfo.setOrigin(parseOrigin(requestResponseMap));
        routeInfo.setDestination(parseDestination(requestResponseMap));

        if (requestResponseMap.containsKey("userType")) {
            final String tempUserType = (String) requestResponseMap.get("userType");
            // Only a userType equal to RIDER, ignoring case, clears the driver flag. Any other
            // value, including null, sets it, and an absent key leaves RouteInfo's default. For
            // example, rider gives false and DRIVER gives true.
            if (tempUserType != null && tempUserType.equalsIgnoreCase("RIDER")) {
                routeInfo.setDriver(false);
            } else {
                routeInfo.setDriver(true);
            }
        }

        routeInfo.setRoutes(parseRoutes(requestResponseMap));
        routeInfo.setWayPoints(parseWayPoints(requestResponseMap));

        return routeInfo;
    }

    /**
     * Always returns a list of exactly one Route, even when none of the route keys is present.
     */
    private List<Route> parseRoutes(Map<String, Object> requestResponseMap) {
        final List<Route> routes = new ArrayList<>();
        final Route route = new Route();

        if (requestResponseMap.containsKey("startLocation")) {
            final ArrayList<Double> start = (ArrayList<Double>) requestResponseMap.get("startLocation");
            if (start != null && start.size() == 2)
                route.setStartLocation(new LatLng(start.get(1), start.get(0)));
        }

        if (requestResponseMap.containsKey("endLocation")) {
            final ArrayList<Double> end = (ArrayList<Double>) requestResponseMap.get("endLocation");
            if (end != null && end.size() == 2)
                route.setEndLocation(new LatLng(end.get(1), end.get(0)));
        }

        if (requestResponseMap.containsKey("viaAddress"))
            route.setViaAddress((String) requestResponseMap.get("viaAddress"));

        // Reading through Number accepts Integer, Long or Double; longValue truncates 1500.7 to
        // 1500.
        if (requestResponseMap.containsKey("distanceInMeter"))
            route.setDistanceInMeter(((Number) requestResponseMap.get("distanceInMeter")).longValue());

        if (requestResponseMap.containsKey("overviewPolyline"))
            route.setOverviewPolyline((String) requestResponseMap.get("overviewPolyline"));

        // The bounds corners use the same longitude-first order as the other coordinate lists.
        if (requestResponseMap.containsKey("northEastPoint")) {
            final ArrayList<Double> northEastPoint = (ArrayList<Double>) requestResponseMap.get("northEastPoint");
            if (northEastPoint != null && northEastPoint.size() == 2)
                route.setNorthEastPoint(new LatLng(northEastPoint.get(1), northEastPoint.get(0)));
        }

        if (requestResponseMap.containsKey("southWestPoint")) {
            final ArrayList<Double> southWestPoint = (ArrayList<Double>) requestResponseMap.get("southWestPoint");
            if (southWestPoint != null && southWestPoint.size() == 2)
                route.setSouthWestPoint(new LatLng(southWestPoint.get(1), southWestPoint.get(0)));
        }

        if (requestResponseMap.containsKey("steps")) {
            List<RouteStep> steps = new ArrayList<>();
            // Null entries and entries without overviewPolyline are skipped, so steps may be
            // shorter than the source list; an absent key leaves the route's steps unset.
            final List<Map<String, String>> parsedSteps = (List<Map<String, String>>) requestResponseMap.get("steps");
            for (int i = 0; i < parsedSteps.size(); i++) {
                final Map<String, String> tempStep = parsedSteps.get(i);
                if (tempStep != null && tempStep.containsKey("overviewPolyline")) {
                    final String polyline = tempStep.get("overviewPolyline");
                    final RouteStep step = new RouteStep();
                    step.setOverviewPolyline(polyline);
                    steps.add(step);
                }
            }
            route.setSteps(steps);
        }

        if (requestResponseMap.containsKey("wayPoints")) {
            List<LatLng> wayPoints = new ArrayList<>();
            // Keeps only entries with a valid two-element location, whereas parseWayPoints reads
            // the same key and keeps every entry, even one with no location.
            final List<Map<String, ArrayList<Double>>> parsedWayPoints = (List<Map<String, ArrayList<Double>>>) requestResponseMap.get("wayPoints");
            for (int i = 0; i < parsedWayPoints.size(); i++) {
                final Map<String, ArrayList<Double>> obj = parsedWayPoints.get(i);
                if (obj != null && obj.containsKey("location")) {
                    final ArrayList<Double> parsedLocation = obj.get("location");
                    if (parsedLocation != null && parsedLocation.size() == 2) {
                        final LatLng wayPoint = new LatLng(parsedLocation.get(1), parsedLocation.get(0));
                        wayPoints.add(wayPoint);
                    }
                }
            }
            route.setWayPoints(wayPoints);
        }

        routes.add(route);

        return routes;
    }

    private PlaceDetails parseOrigin(Map<String, Object> json) {
        final PlaceDetails origin = new PlaceDetails();

        if (json.containsKey("from")) origin.setAddress((String) json.get("from"));
        if (json.containsKey("startCity")) origin.setCity((String) json.get("startCity"));

        if (json.containsKey("startLocation")) {
            final ArrayList<Double> originCoords = (ArrayList<Double>) json.get("startLocation");

            if (originCoords != null && originCoords.size() == 2)
                origin.setLocation(new LatLng(originCoords.get(1), originCoords.get(0)));
        }

        if (json.containsKey("placeId")) origin.setPlaceId((String) json.get("placeId"));

        return origin;
    }

    /**
     * Emits one PlaceDetails per source entry, including null entries and ones without location or
     * address, so list positions match the source.
     */
    private List<PlaceDetails> parseWayPoints(Map<String, Object> json) {
        final List<PlaceDetails> wayPointList = new ArrayList<>();

        if (json.containsKey("wayPoints")) {
            // As in parseRoutes, a present wayPoints key must map to a non-null list.
            final List<Map<String, Object>> wayPoints = (List<Map<String, Object>>) json.get("wayPoints");

            for (int i = 0; i < wayPoints.size(); i++) {
                final PlaceDetails wayPoint = new PlaceDetails();

                final Map<String, Object> wayPointMap = wayPoints.get(i);
                if (wayPointMap != null && wayPointMap.containsKey("location")) {
                    final ArrayList<Double> parsedWayPoint = (ArrayList<Double>) wayPointMap.get("location");
                    if (parsedWayPoint != null && parsedWayPoint.size() == 2)
                        wayPoint.setLocation(new LatLng(parsedWayPoint.get(1), parsedWayPoint.get(0)));
                }

                if (wayPointMap != null && wayPointMap.containsKey("address")) {
                    final String wayPointAddress = (String) wayPointMap.get("address");
                    if(wayPointAddress != null)
                    wayPoint.setAddress(wayPointAddress);
                }

                wayPointList.add(wayPoint);
            }
        }

        return wayPointList;
    }

    public RideInfo toRideInfo(Map<String, Object> responseMap) {
        // A null map yields a RideInfo with nothing set, not even the enabled default applied
        // below.
        RideInfo rideInfo = new RideInfo();
        if (responseMap != null) {
            rideInfo.setRouteInformation(parseRouteInfo(responseMap));

            if (responseMap.containsKey("bikeDriverAmount"))
                rideInfo.setBikeDriverAmount((Double) responseMap.get("bikeDriverAmount"));
            if (responseMap.containsKey("vehicleType"))
                rideInfo.setVehicleType((String) responseMap.get("vehicleType"));
            if (responseMap.containsKey("userType"))
                rideInfo.setUserType((String) responseMap.get("userType"));
            if (responseMap.containsKey("status"))
                rideInfo.setStatus((String) responseMap.get("status"));
            // Number.intValue accepts any numeric type, truncating 3.0 or 3.9 to 3.
            if (responseMap.containsKey("seatsLeft"))
                rideInfo.setSeatsLeft(((Number) responseMap.get("seatsLeft")).intValue());
            if (responseMap.containsKey("seats"))
                rideInfo.setSeats(((Number) responseMap.get("seats")).intValue());
            if (responseMap.containsKey("rideType"))
                rideInfo.setRideType((String) responseMap.get("rideType"));
            if (responseMap.containsKey("rideStatusText"))
                rideInfo.setRideStatusText((String) responseMap.get("rideStatusText"));
            if (responseMap.containsKey("riderAmount"))
                rideInfo.setRiderAmount((Double) responseMap.get("riderAmount"));
            if (responseMap.containsKey("date")) {
                String parsedDate = (String) responseMap.get("date");
                // A blank or missing date leaves rideDate unset; non-empty text must match the
                // pattern with milliseconds and a literal Z.
                if (parsedDate != null && !TextUtils.isEmpty(parsedDate))
                    rideInfo.setRideDate(StaticUtils.parseDateWithZone(parsedDate,
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            true));
            }
            if (responseMap.containsKey("origin"))
                rideInfo.setOrigin((String) responseMap.get("origin"));
            if (responseMap.containsKey("tripId"))
                rideInfo.setObjectId((String) responseMap.get("tripId"));
            // index also goes through Number, so a Double from the parser is accepted.
            if (responseMap.containsKey("index"))
                rideInfo.setIndex(((Number) responseMap.get("index")).intValue());
            // enabled defaults to true when the key is absent, so only an explicit value can
            // disable the ride.
            if (responseMap.containsKey("enabled"))
                rideInfo.setEnabled((Boolean) responseMap.get("enabled"));
            else
                rideInfo.setEnabled(true);
            if (responseMap.containsKey("editRideDisableReason"))
                rideInfo.setEditRideDisableReason((String) responseMap.get("editRideDisableReason"));
            if (responseMap.containsKey("isEditable"))
                rideInfo.setEditable((Boolean) responseMap.get("isEditable"));
            if (responseMap.containsKey("driverAmount"))
                rideInfo.setDriverAmount((Double) responseMap.get("driverAmount"));
            if (responseMap.containsKey("currencySymbol"))
                rideInfo.setCurrencySymbol((String) responseMap.get("currencySymbol"));
            // The time zone comes from StaticUtils, not from the response map.
            if (StaticUtils.getTimeZoneId() != null) {
                rideInfo.setTimezone(StaticUtils.getTimeZoneId());
            }

            rideInfo.setCoRiders(parseCoRiders(responseMap));

            // Starts as an immutable empty list, so callers must not add to it unless the Gson
            // branch below replaces it.
            rideInfo.setRideSelectedDays(Collections.<RideDay>emptyList());
            if (responseMap.containsKey("rideSelectedDays") && responseMap.get("rideSelectedDays") != null) {
                Gson gson = new Gson();
                // The raw list is turned back into a JSON tree and deserialized as List<RideDay>.
                // getAsJsonArray throws IllegalStateException if the value is not an array. The
                // ArrayList cast works because Gson builds an ArrayList for a List target.
                JsonElement element = gson.toJsonTree(responseMap.get("rideSelectedDays")).getAsJsonArray();
                if (element != null) {
                    Type listType = new TypeToken<List<RideDay>>() {
                    }.getType();
                    rideInfo.setRideSelectedDays((ArrayList<RideDay>) GsonInstrumentation.fromJson(gson, element.toString(), listType));
                }
            }

            // Any non-empty day list goes to RideDaysFormatter; an empty or missing one falls back
            // to the fixed Weekdays label.
            if (rideInfo.getRideSelectedDays() != null && !rideInfo.getRideSelectedDays().isEmpty())
                rideInfo.setRideDays(RideDaysFormatter.INSTANCE.formatDays(rideInfo.getRideSelectedDays()));
            else
                rideInfo.setRideDays("Weekdays");

            if (responseMap.containsKey("distanceInMeter")) {
                Number distanceInMeter = (Number) responseMap.get("distanceInMeter");
                // Narrowed to int here, while Route keeps distanceInMeter as a long; 1500.7
                // becomes 1500.
                if (distanceInMeter != null)
                    rideInfo.setDistanceInMeter(distanceInMeter.intValue());
            }

            if (responseMap.containsKey("updatedPrice")) {
                Number updatedPrice = (Number) responseMap.get("updatedPrice");
                // A null value is skipped; otherwise the price is truncated to int, so 99.5
                // becomes 99.
                if (updatedPrice != null)
                    rideInfo.setUpdatedPrice(updatedPrice.intValue());
            }
        }
        return rideInfo;
    }
}
