/*
 * Builds the trip record and the tracking configuration used for live location tracking of a ride.
 * A trip record comes either from a ride and trip id or from a trip JSON string. Its expiry time
 * is estimated from the trip distance and a start time stored per trip in SessionManager.
 * getTrackingConfig fills a TrackingConfig2 from TrackingConfig, the session token and the current
 * user. toRequestConfig copies its location fields into a LocationConfig. parseTrackingResponse
 * turns a server response keyed by tracking ids back into a RouteTrack.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class RideTrackingAdapter {

    /**
     * Returns null when no user is signed in.
     */
    private String getExternalClientId() {
        String externalClientId = null;
        UserProfile profile = UserInformationHelper.getInstance().getCurrentUser();
        if (profile != null) {
            externalClientId = profile.getExternalClientIdAlias();
        }
        return externalClientId;
    }

    private Map<String, Object> parseJsonMap(String tripInfoJson) {
        // A null string gives an empty map. The JSON text "null" makes Gson return null, which
        // fillTripInfo checks for.
        Map<String, Object> result = new HashMap<>();
        if (tripInfoJson != null) {
            result = GsonInstrumentation.fromJson(new Gson(), tripInfoJson, new TypeToken<Map<String, Object>>() {
            }.getType());
        }
        return result;
    }

    private RouteTrack fillTripInfo(String tripInfoJson, RouteTrack info) {
        Map<String, Object> tripMap = parseJsonMap(tripInfoJson);
        if (tripMap != null) {
            String userType = (String) tripMap.get("userType");
            String vehicleType = (String) tripMap.get("vehicleType");
            String userTripId = (String) tripMap.get("userTripId");
            info.setUserType(userType);
            info.setVehicleType(vehicleType);
            info.setUserTripId(userTripId);

            // Driver, trip and tracking ids are set only when driverTrip is a JSON object.
            // Otherwise they stay unset.
            if (tripMap.containsKey("driverTrip") && tripMap.get("driverTrip") instanceof Map) {
                Map<String, Object> driverTrip = (Map<String, Object>) tripMap.get("driverTrip");
                if (driverTrip != null) {
                    String driverTripId = (String) driverTrip.get("tripId");
                    info.setDriverTripId(driverTripId);
                    info.setTripId(driverTripId);
                    // Driver and riders track the same session: the driver's trip.
                    info.setTrackingId(driverTripId);
                }
            }

            RideMatch ride = RideRepository.getInstance().getTripById(userTripId);
            if (ride != null && ride.isValidTrip() && ride.getTripDateValue() != null) {
                // The start time is stored under "<tripId>_StartTime", and 0 means none is stored.
                // The first call records the current time, and later calls reuse it, so the expiry
                // stays fixed across rebuilds.
                long startTime = SessionManager.getInstance().getLong(ride.getTripIdValue() + "_StartTime");
                if (startTime == 0) {
                    startTime = System.currentTimeMillis();
                    SessionManager.getInstance().putLong(ride.getTripIdValue() + "_StartTime", startTime);
                }
                info.setTrackingExpiredTime(TripListSorter.getEstimatedTime(startTime, ride.getDistanceInMeterValue()));
            }
        }
        return info;
    }

    private void applyPriority(String tripInfoJson, TrackingConfig2 config) {
        // "high" maps to high accuracy and "low" to low power. Any other value, or none, keeps the
        // balanced priority.
        int priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
        String accuracy = TrackingConfig.getInstance().getAccuracy(tripInfoJson);
        if (accuracy != null) {
            switch (accuracy) {
                case "high":
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
                    break;
                case "low":
                    priority = LocationRequest.PRIORITY_LOW_POWER;
                    break;
            }
        }
        config.setPriority(priority);
    }

    private void applyEnabledFlag(TrackingConfig2 config) {
        boolean enabled;
        UserProfile profile = UserInformationHelper.getInstance().getCurrentUser();
        // Test users always have tracking enabled; all other users follow
        // AppFlags.fallbackEnabled.
        if (profile.isTestUserAlias()) {
            enabled = true;
        } else {
            enabled = AppFlags.fallbackEnabled.booleanValue();
        }
        config.setEnabled(enabled);
    }

    private void applyTimings(TrackingConfig2 config) {
        config.setSendEnabled(TrackingConfig.getInstance().isEnableContinuousLocationSend());
        config.setReceiveEnabled(TrackingConfig.getInstance().isEnableContinuousLocationReceive());
    }

    private void applyAuthParams(TrackingConfig2 config) {
        Map<String, Object> authParams = new HashMap<>();
        String token = SessionManager.getInstance().getToken();
        // The token is always added, even when null. externalClientId is added only when the user
        // has one.
        authParams.put("token", token);
        String externalClientId = getExternalClientId();
        if (externalClientId != null) {
            authParams.put("externalClientId", externalClientId);
        }
        config.setAuthParams(authParams);
    }

    private void applySmallestDisplacement(TrackingConfig2 config) {
        config.setSocketRetryCount(TrackingConfig.getInstance().getSocketRetryCount());
    }

    private void applyAccuracy(TrackingConfig2 config) {
        config.setSocketTimeout(TrackingConfig.getInstance().getSocketTimeout());
    }

    private void applyClientName(TrackingConfig2 config) {
        String serverUrl = TrackingConfig.getInstance().getServerUrl();
        // A null URL leaves the config's existing server URL in place.
        if (serverUrl != null) {
            config.setServerUrl(serverUrl);
        }
    }

    private void applyTimeout(String tripInfoJson, TrackingConfig2 config) {
        Number timeInterval = TrackingConfig.getInstance().getTimeInterval(tripInfoJson);
        if (timeInterval != null) {
            // The interval is read as a Number and truncated to long. For example, 5.0 gives 5.
            config.setTimeout(timeInterval.longValue());
        }
    }

    /**
     * Copies only accuracy priority, time interval, debug and dummy-data flags.
     */
    public LocationConfig toRequestConfig(TrackingConfig2 config) {
        LocationConfig locationConfig = new LocationConfig();
        locationConfig.setAccuracyPriority(config.getAccuracyPriority());
        locationConfig.setTimeInterval(config.getTimeInterval());
        locationConfig.setDebug(config.isDebug());
        locationConfig.setEnableDummyData(config.isEnableDummyData());
        return locationConfig;
    }

    /**
     * tripId becomes both the driver trip id and the trip id. No tracking id is set here. A null
     * ride still returns a record with these ids and the user id.
     */
    public RouteTrack buildTripInfo(RideMatch ride, String tripId) {
        RouteTrack info = new RouteTrack();
        UserProfile profile = UserInformationHelper.getInstance().getCurrentUser();
        if (profile != null) {
            info.setUserId(profile.getUserIdAlias());
        }
        if (ride != null) {
            info.setUserType(ride.getUserTypeValue());
            info.setVehicleType(ride.getVehicleTypeValue());
            info.setUserTripId(ride.getTripIdValue());

            long startTime = SessionManager.getInstance().getLong(ride.getTripIdValue() + "_StartTime");
            if (startTime == 0) {
                startTime = System.currentTimeMillis();
                SessionManager.getInstance().putLong(ride.getTripIdValue() + "_StartTime", startTime);
            }
            info.setTrackingExpiredTime(TripListSorter.getEstimatedTime(startTime, ride.getDistanceInMeterValue()));
        }
        info.setDriverTripId(tripId);
        info.setTripId(tripId);
        return info;
    }

    public RouteTrack buildTripInfoFromJson(String tripInfoJson) {
        RouteTrack info = null;
        // Null or empty JSON returns null instead of an empty record.
        if (!TextUtils.isEmpty(tripInfoJson)) {
            info = new RouteTrack();
            UserProfile profile = UserInformationHelper.getInstance().getCurrentUser();
            if (profile != null) {
                info.setUserId(profile.getUserIdAlias());
            }
            info = fillTripInfo(tripInfoJson, info);
        }
        return info;
    }

    public TrackingConfig2 getTrackingConfig(String tripInfoJson) {
        TrackingConfig2 config = new TrackingConfig2();
        // Steps run in this order. An exception stops the remaining steps, and the partly filled
        // config is still returned.
        try {
            applyPriority(tripInfoJson, config);
            applyAuthParams(config);
            applyTimeout(tripInfoJson, config);
            applyClientName(config);
            applySmallestDisplacement(config);
            applyAccuracy(config);
            applyTimings(config);
            applyEnabledFlag(config);
        } catch (Exception e) {
            e.printStackTrace();
            Analytics.getInstance().logException(e, "RideTrackingAdapter", "getTrackingConfig");
        }
        return config;
    }

    public RouteTrack parseTrackingResponse(Map<String, Object> response) {
        RouteTrack tripInfo = null;
        if (response != null) {
            Map<String, Object> data = (Map<String, Object>) response.get("data");
            if (data != null) {
                List<String> ids = (List<String>) data.get("trackingIds");
                if (ids != null) {
                    // Each tracking id that has data replaces tripInfo, so the last such id wins.
                    // The same "location" list is attached every time. The result is null when no
                    // id matches.
                    for (String id : ids) {
                        Map<String, Object> trackInfo = (Map<String, Object>) data.get(id);
                        if (trackInfo != null) {
                            String tripJson = GsonInstrumentation.toJson(new Gson(), trackInfo);
                            tripInfo = GsonInstrumentation.fromJson(new Gson(), tripJson, RouteTrack.class);
                            tripInfo.setLocations((List<Map<String, Object>>) data.get("location"));
                        }
                    }
                }
            }
        }
        return tripInfo;
    }
}
