/*
 * Keeps ride preference state in one lazily created shared instance. requestPreferences sends a
 * network-only request. responseListener parses the reply into a map, and on status 1 with a
 * result it records the fetch time and passes that result to loadRidePreference.
 * loadRidePreference saves it asynchronously, then on the main thread reads the stored RideRoute
 * back by its ridePreferenceId for the callback. refreshIfStale sends the same request without a
 * callback once the last fetch is older than the configured hours. The class also turns a
 * RideRoute into outgoing request maps for the forward and return trips, holds chosen start and
 * end places, and converts stored place maps into PlaceDetails.
 */
package unnamed;

import android.os.Handler;

import co.soldario.application.MainApplication;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang3.time.DateUtils;
import org.json.JSONException;

public class RideMapper {
    /**
     * Start and end place values are set together by setStartPlace and setEndPlace and read back
     * by getStartPlace and getEndPlace.
     */
    private LatLng endLatLng;
    private String endAddress;
    private String endPlaceId;
    private LatLng startLatLng;
    private String startAddress;
    private String startPlaceId;

    /**
     * One callback is shared by every pending request, so a later requestPreferences or
     * setListener call decides who hears an earlier request's result.
     */
    private RidePreferenceCallback callback;

    private ApiCalls.ResponseCallback<JsonObject> responseListener = new ApiCalls.ResponseCallback<JsonObject>() {
        @Override
        public void onResponse(JsonObject response) throws JSONException {
            // A null response returns without notifying the callback.
            if (response != null) {
                try {
                    // Gson turns JSON numbers in an untyped map into Double, hence the Number cast
                    // and intValue below.
                    Map rideResponse = GsonInstrumentation.fromJson(new Gson(), response.toString(), new TypeToken<Map<String, Object>>() {
                    }.getType());
                    if (rideResponse != null) {
                        Number status = (Number) rideResponse.get("status");
                        // Only a status equal to 1 (1.0 from Gson) counts; 0 or a missing status
                        // reports "No data Found".
                        if (status != null && status.intValue() == 1) {
                            Map result = (Map) rideResponse.get("result");
                            if (result != null) {
                                // The fetch time is stored before the save starts, so
                                // refreshIfStale counts this fetch even if saving later fails.
                                saveLastFetchTime();
                                loadRidePreference(result);
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(null, new Exception("No data Found"));
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onResult(null, new Exception("No data Found"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onResult(null, e);
                    }
                }
            }
        }

        @Override
        public void onError(Exception error) {
            if (callback != null) {
                callback.onResult(null, error);
            }
            error.printStackTrace();
        }
    };

    /**
     * Example: lastFetched at 10:00 with 24 expiry hours expires at 10:00 the next day. Only a
     * time strictly after that returns true.
     */
    private boolean isFetchExpired(long lastFetched) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(lastFetched);

        int expiryHours = AppConfig.getInstance().getRidePrefExpiryHours();

        Date expiryDate = DateUtils.addHours(cal.getTime(), expiryHours);

        Date now = new Date();

        return now.after(expiryDate);
    }

    private void saveLastFetchTime() {
        long millis = new Date().getTime();

        // Current epoch millis, stored under the key refreshIfStale reads.
        PreferenceStore.getInstance().putLong("lastRidePrefFetched", millis);
    }

    private void saveStartLocation(RideRoute route) {
        SessionManager.getInstance().setRidePrefStartLatitude(route.getStartLocationLng());
        SessionManager.getInstance().setRidePrefStartLongitude(route.getStartLocationLat());
    }

    /** Replaces (or with null, drops) the callback of the pending preference request. */
    public void setListener(RidePreferenceCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback is replaced before the request is sent. NETWORK_ONLY sends each call to the
     * server.
     */
    public void requestPreferences(RidePreferenceCallback callback) {
        this.callback = callback;

        RidePreferenceRequest preferenceRequest = RidePreferenceRequest.create(CachePolicy.NETWORK_ONLY, responseListener);
        RequestManager.execute(preferenceRequest);
    }

    public void refreshIfStale() {
        long lastFetched = PreferenceStore.getInstance().getLong("lastRidePrefFetched");
        if (isFetchExpired(lastFetched)) {
            Logger3.debug("RidePreferenceHelper", "Ride Pref update calling");
            // Passing null also clears any callback that an earlier requestPreferences call set.
            requestPreferences(null);
        } else {
            Logger3.debug("RidePreferenceHelper", "Ride Pref last call : " + StaticUtils.formatDateTimeStamp(new Date(lastFetched)));

        }
    }

    public Route getFirstItem(List<Route> routes) {
        // Returns null for a null or empty list instead of throwing.
        if (routes != null && routes.size() > 0) {
            return routes.get(0);
        }

        return null;
    }

    public PlaceDetails getEndPlace() {
        // A new PlaceDetails is built on each call, with the stored place id passed to setCity.
        PlaceDetails endPlace = new PlaceDetails();
        endPlace.setAddress(endAddress);
        endPlace.setLocation(endLatLng);
        endPlace.setCity(endPlaceId);

        return endPlace;
    }


    /**
     * realmList must be non-null. Each day becomes one map with "rideTime" and "dayOfWeek", and an
     * empty list gives an empty result.
     */
    public List<Map<String, Object>> toRideTimeMaps(RealmList<RideSelectedDay> realmList) {
        List<Map<String, Object>> polylines = new ArrayList<>();

        for (RideSelectedDay rideSelectedDay : realmList) {
            Map<String, Object> rideTime = new HashMap<>();
            rideTime.put("rideTime", rideSelectedDay.getTime());
            rideTime.put("dayOfWeek", rideSelectedDay.getDay());

            polylines.add(rideTime);
        }

        return polylines;
    }

    /**
     * Each step becomes a one-entry map keyed "overviewPolyline", in list order; realmList must be
     * non-null.
     */
    public List<Map<String, Object>> toPolylineSteps(RealmList<RouteStep2> realmList) {
        List<Map<String, Object>> polylines = new ArrayList<>();

        for (RouteStep2 step : realmList) {
            Map<String, Object> rideTime = new HashMap<>();
            rideTime.put("overviewPolyline", step.getOverviewPolyline());
            polylines.add(rideTime);
        }

        return polylines;
    }

    public PlaceDetails getStartPlace() {
        PlaceDetails startPlace = new PlaceDetails();
        startPlace.setAddress(startAddress);
        startPlace.setLocation(startLatLng);
        startPlace.setCity(startPlaceId);

        return startPlace;
    }

    /**
     * A null input returns null, not an empty list. Every place map yields one PlaceDetails, even
     * when it has neither location nor address.
     */
    public List<PlaceDetails> toPlaces(List<Map<String, Object>> homePlaces) {
        List<PlaceDetails> placeDetailsList = null;
        if (homePlaces != null) {
            placeDetailsList = new ArrayList<>();

            for (Map<String, Object> place : homePlaces) {
                PlaceDetails placeDetails = new PlaceDetails();

                List<Number> location = (List<Number>) place.get("location");

                // location is stored as [lng, lat]
                if (location != null && location.size() > 1) {
                    // For [77.59, 12.97] this gives LatLng(12.97, 77.59). A list with fewer than
                    // two entries leaves the location unset.
                    Number lat = location.get(1);
                    Number lng = location.get(0);
                    LatLng latLng = new LatLng(lat.doubleValue(), lng.doubleValue());
                    placeDetails.setLocation(latLng);
                }

                String address = (String) place.get("address");
                if (address != null) {
                    placeDetails.setAddress(address);
                }

                placeDetailsList.add(placeDetails);
            }

        }

        return placeDetailsList;
    }

    /**
     * A null route gives an empty map. Points are sent as [lat, lng] lists, the reverse of the
     * order toPlaces reads.
     */
    public Map<String, Object> toRidePreferenceRequest(RideRoute rideRoute) {
        Map<String, Object> fields = new HashMap<>();

        if (rideRoute != null) {
            fields.put("startAddress", rideRoute.getStartAddress());
            fields.put("endAddress", rideRoute.getEndAddress());
            fields.put("overviewPolyline", rideRoute.getOverviewPolyline());
            RealmList<RouteStep2> steps = rideRoute.getSteps();
            if (steps != null) {
                List<Map<String, Object>> stepsArray = toPolylineSteps(steps);
                if (stepsArray != null) {
                    fields.put("steps", stepsArray);
                }
            }

            List<Double> northEastPoint = new ArrayList<>();
            northEastPoint.add(rideRoute.getNorthEastLocationLat());
            northEastPoint.add(rideRoute.getNorthEastLocationLng());
            fields.put("northEastPoint", northEastPoint);

            List<Double> southWespoint = new ArrayList<>();
            southWespoint.add(rideRoute.getSouthWestLocationLat());
            southWespoint.add(rideRoute.getSouthWestLocationLng());
            fields.put("southWestPoint", southWespoint);

            List<Double> startLocation = new ArrayList<>();
            startLocation.add(rideRoute.getStartLocationLat());
            startLocation.add(rideRoute.getStartLocationLng());
            fields.put("startLocation", startLocation);

            List<Double> endLocation = new ArrayList<>();
            endLocation.add(rideRoute.getEndLocationLat());
            endLocation.add(rideRoute.getEndLocationLng());
            fields.put("endLocation", endLocation);

            fields.put("distanceInMeter", rideRoute.getDistanceInMeter());

            if (rideRoute.getRidePreferenceId() != null) {
                fields.put("ridePreferenceId", rideRoute.getRidePreferenceId());
            }

            // Sent only within [-1, 1]: 0.25 is included, 1.5 is left out.
            if (rideRoute.getCostPercentage() >= -1.00 && rideRoute.getCostPercentage() <= 1.00) {
                fields.put("costPercentage", rideRoute.getCostPercentage());
            }

            // userId and costId are added only when a current user exists.
            UserProfile userInformation = UserInformationHelper.getInstance().getCurrentUser();
            if (userInformation != null) {
                fields.put("userId", userInformation.getUserIdAlias());
            }

            fields.put("userType", rideRoute.getUserType());

            if (rideRoute.getVehicleType() != null) {
                fields.put("vehicleType", rideRoute.getVehicleType());
            }

            if (rideRoute.getStartViaAddress() != null) {
                fields.put("startViaAddress", rideRoute.getStartViaAddress());
            }

            fields.put("seats", rideRoute.getSeats());
            fields.put("homeCity", rideRoute.getHomeCity());
            fields.put("officeCity", rideRoute.getOfficeCity());
            // The device's default zone id is sent alongside the route.
            fields.put("localTimezone", TimeZone.getDefault().getID());

            fields.put("routeDetails", true);

            if (userInformation != null && userInformation.getCostIdAlias() != null) {
                fields.put("costId", userInformation.getCostIdAlias());
            }
        }


        return fields;
    }

    /**
     * Builds the return trip by swapping ends: the forward end becomes returnStartAddress and
     * returnStartLocation, and the forward start becomes their returnEnd counterparts. The
     * bounding corners are reused from the forward route unswapped, and a null route gives an
     * empty map.
     */
    public Map<String, Object> toReturnRideRequest(RideRoute rideRoute) {
        Map<String, Object> fields = new HashMap<>();

        if (rideRoute != null) {
            fields.put("returnStartAddress", rideRoute.getEndAddress());
            fields.put("returnEndAddress", rideRoute.getStartAddress());
            fields.put("returnOverviewPolyline", rideRoute.getReturnOverviewPolyline());
            RealmList<RouteStep2> steps = rideRoute.getReturnSteps();
            if (steps != null) {
                List<Map<String, Object>> stepsArray = toPolylineSteps(steps);
                if (stepsArray != null) {
                    fields.put("returnSteps", stepsArray);
                }
            }

            List<Double> northEastPoint = new ArrayList<>();
            northEastPoint.add(rideRoute.getNorthEastLocationLat());
            northEastPoint.add(rideRoute.getNorthEastLocationLng());
            fields.put("returnNorthEastPoint", northEastPoint);

            List<Double> southWespoint = new ArrayList<>();
            southWespoint.add(rideRoute.getSouthWestLocationLat());
            southWespoint.add(rideRoute.getSouthWestLocationLng());
            fields.put("returnSouthWestPoint", southWespoint);

            List<Double> startLocation = new ArrayList<>();
            startLocation.add(rideRoute.getEndLocationLat());
            startLocation.add(rideRoute.getEndLocationLng());
            fields.put("returnStartLocation", startLocation);

            List<Double> endLocation = new ArrayList<>();
            endLocation.add(rideRoute.getStartLocationLat());
            endLocation.add(rideRoute.getStartLocationLng());
            fields.put("returnEndLocation", endLocation);

            fields.put("returnDistanceInMeter", rideRoute.getReturnDistanceInMeter());

            if (rideRoute.getEndViaAddress() != null) {
                fields.put("endViaAddress", rideRoute.getEndViaAddress());
            }

            fields.put("returnRoute", true);
        }

        return fields;
    }

    /**
     * A null map does nothing, and the callback is not called.
     */
    public void loadRidePreference(final Map<String, Object> ridePreference) {
        if (ridePreference != null) {

            RidePreferenceManager.getInstance().saveRidePreferenceAsync(ridePreference, new CacheCallback() {
                @Override
                public void onError(Exception ex) {
                    if (callback != null) {
                        callback.onResult(null, ex);
                    }
                }

                @Override
                public void onSuccess() {
                    // The stored route is read and the callback invoked on the main looper, not on
                    // the thread that finished the save.
                    Handler handle = new Handler(MainApplication.getAppContext().getMainLooper());
                    handle.post(new Runnable() {
                        @Override
                        public void run() {
                            String ridePreferenceId = (String) ridePreference.get("ridePreferenceId");

                            if (ridePreferenceId != null) {
                                RideRoute rideRoute = RidePreferenceManager.getInstance().getRidePreference(ridePreferenceId);

                                // With no callback set, the preference is still saved but the
                                // session start location is not updated.
                                if (callback != null) {
                                    saveStartLocation(rideRoute);
                                    callback.onResult(rideRoute, null);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onResult(null, new Exception("No Ride Preference Id Found"));
                                }
                            }
                        }
                    });
                }
            });

        }
    }

    public interface RidePreferenceCallback {
        void onResult(RideRoute rideRoute, Exception ex);
    }

    /**
     * The instance is created on the first getInstance call, and class initialisation makes that
     * happen once.
     */
    private static class InstanceHolder {
        public static RideMapper instance = new RideMapper();
    }

    public static RideMapper getInstance() {
        return InstanceHolder.instance;
    }

    private RideMapper() {

    }

    /**
     * Values are kept until the next call replaces them, and are read back by getStartPlace.
     */
    public void setStartPlace(LatLng startLatLng, String startAddress, String startPlaceId) {
        this.startLatLng = startLatLng;
        this.startAddress = startAddress;
        this.startPlaceId = startPlaceId;
    }


    public void setEndPlace(LatLng endLatLng, String endAddress, String endPlaceId) {
        this.endLatLng = endLatLng;
        this.endAddress = endAddress;
        this.endPlaceId = endPlaceId;
    }
}
