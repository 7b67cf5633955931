package unnamed;

import android.location.Location;
import android.text.TextUtils;

import co.soldario.application.MainApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RequestHeaderBuilder2 {

    /**
     * Great-circle distance in kilometres by the spherical law of cosines. cityLocation holds
     * longitude at index 0 and latitude at index 1. The arc in degrees is turned into nautical
     * miles (×60), then statute miles (×1.1515), then km (×1.609344). For example, 1° of arc gives
     * 69.09 mi, which is about 111.2 km.
     */
    private double distanceKm(ArrayList<Double> cityLocation, Location location) {
        double dist;
        double lat1 = cityLocation.get(1);
        double long1 = cityLocation.get(0);
        double lat2 = location.getLatitude();
        double long2 = location.getLongitude();

        double lat1InRad = (lat1 * Math.PI) / (180);
        double lat2InRad = (lat2 * Math.PI) / (180);
        double diffInLong = ((long1 - long2) * Math.PI) / (180);

        dist = Math.sin(lat1InRad) * Math.sin(lat2InRad) + Math.cos(lat1InRad) * Math.cos(lat2InRad) * Math.cos(diffInLong);
        dist = (Math.acos(Math.min(1.0, dist)) * 180) / Math.PI;
        dist = dist * 60 * 1.1515;
        return (dist * 1.609344);

    }


    /**
     * Returns the name of the first city, in list order, whose radius contains the last known
     * position. Returns "" when the list is empty or no city matches. Entries without "location"
     * are skipped.
     */
    private String findCityName(ArrayList<Object> cityList, int cityListSize) {

        if (cityList.isEmpty())
            return "";

        String cityName = "";
        for (int i = 0; i < cityListSize; i++) {
            Map<String, Object> data = (Map<String, Object>) cityList.get(i);
            double lat = SessionManager.getInstance().getLastLatitude();
            double lng = SessionManager.getInstance().getLastLongitude();

            Location userLocation = new Location("");
            userLocation.setLongitude(lng);
            userLocation.setLatitude(lat);
            ArrayList<Double> cityLocation = (ArrayList<Double>) data.get("location");

            if (cityLocation != null) {
                double dist = distanceKm(cityLocation, userLocation);

                // The distance is in km and "radius" is in metres, so 2.5 km becomes 2500 before
                // the comparison.
                if (dist * 1000 <= (double) data.get("radius")) {
                    cityName = (String) data.get("name");
                    break;
                }

            }


        }

        return cityName;
    }

    public static RequestHeaderBuilder2 getInstance () { return InstanceHolder.instance;
    }

    public String getCityName() {

        String cityName = "";

        Map<String, Object> configMap = AppConfigStore.getInstance().getConfigMap();
        ArrayList<Object> cityList = (ArrayList<Object>) configMap.get("cityLocationData");

        if (cityList != null) {
            // Iterates a shallow snapshot, so the size passed always matches the list being read.
            ArrayList<Object> cityListCopy = new ArrayList<>(cityList);
            cityName = findCityName(cityListCopy, cityListCopy.size());
        }

        return cityName;
    }




    /**
     * Optional headers are added only when their source value is present. Accept-Encoding,
     * APP-VERSION-CODE, DEVICE-TYPE, LOCATION, START-RIDE-PREFERENCE-LOCATION, LAST-GEO-CITY,
     * SUBSCRIPTION and TIMESTAMP are always set.
     */
    public Map<String, String> buildHeaders(String requestId , String screenName) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept-Encoding", "gzip");

        String sysUserAgent = System.getProperty("http.agent");
        if (sysUserAgent != null) {
            headers.put("User-Agent", sysUserAgent);
        }

        String token = SessionManager.getInstance().getAccessToken();
        if (token != null)
            headers.put("X-SOLDARIO-AUTH", token);
        else
            Logger3.info("RequestHeader", "Access Token Null");

        String appVersion = NetworkUtils.getAppVersionName(MainApplication.getAppContext());
        if (appVersion != null)
            headers.put("APP-VERSION", appVersion);

        headers.put("APP-VERSION-CODE", String.valueOf(NetworkUtils.getAppVersionCode(MainApplication.getAppContext())));

        String user = SessionManager.getInstance().getCurrentUserId();
        String userCodeBase64 =SessionManager.getInstance().getUserCodeValue(user);

        if (userCodeBase64 != null) {
            // The stored user code is base64-encoded again before sending; an empty result is left
            // out.
            String encodedUserCode = StaticUtils.base64Encode(userCodeBase64);
            if (!TextUtils.isEmpty(encodedUserCode))
                headers.put("USER-CODE", encodedUserCode);
        }

        String userId = SessionManager.getInstance().getExternalClientId();
        if (userId != null)
            headers.put("USER-ID", userId);


        String deviceId = StaticUtils.getAndroidId(MainApplication.getAppContext());
        if (deviceId != null && !TextUtils.isEmpty(deviceId))
            headers.put("DEVICE-ID", deviceId);

        String deviceModel = StaticUtils.getDeviceModel();
        if (deviceModel != null && !TextUtils.isEmpty(deviceModel))
            headers.put("DEVICE-MODEL", deviceModel);


        String osVersion = StaticUtils.getOsVersion();
        if (osVersion != null && !TextUtils.isEmpty(osVersion))
            headers.put("DEVICE-OS", osVersion);

        String manufacturer = StaticUtils.getDeviceManufacturer();
        if (manufacturer != null && !TextUtils.isEmpty(manufacturer))
            headers.put("DEVICE-MANUFACTURER", manufacturer);

        headers.put("DEVICE-TYPE", "android");

        String appIdentifier = StaticUtils.getPackageName(MainApplication.getAppContext());
        if (appIdentifier != null)
            headers.put("APP-IDENTIFIER", appIdentifier);

        String advertisingId = MainApplication.getInstance().database.getAdvertisingId();
        if (advertisingId != null)
            headers.put("ADVERTISING-ID", advertisingId);

        if (requestId != null) {
            headers.put("REQUEST-ID", requestId);
        }

        if(screenName != null &&  !TextUtils.isEmpty(screenName)){
            // Unrecognised screen names are only logged, never sent.
            if(SourceLabels.isValid(screenName))
                headers.put("app-screen", screenName);
            else
                Logger3.debug("RequestHeaderAdapter", "app-screen = " + screenName);
        }
        // Formatted as "lat,lng" using Double's default string form.
        headers.put("LOCATION", SessionManager.getInstance().getLastLatitude() + "," + SessionManager.getInstance().getLastLongitude());

        headers.put("START-RIDE-PREFERENCE-LOCATION", SessionManager.getInstance().getRidePrefStartLatitude() + "," + SessionManager.getInstance().getRidePrefStartLongitude());

        String cityName = getCityName();
        if(cityName != null)
            headers.put("LAST-GEO-CITY", cityName);

        boolean isSubscriptionActive = SessionManager.getInstance().hasSubscription();
        // Written as inactive first; the second put on the same key replaces it when active.
        headers.put("SUBSCRIPTION" , "inactive");
        if(isSubscriptionActive)
            headers.put("SUBSCRIPTION", "active");


        headers.put("TIMESTAMP" , String.valueOf(System.currentTimeMillis()));

        String userType = SessionManager.getInstance().getCurrentUserType();
        if (userType != null)
            headers.put("USER-TYPE", userType);

        return headers;
    }

    private RequestHeaderBuilder2() {

    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates the single instance exactly once.
     */
    private static class InstanceHolder {
        public static  RequestHeaderBuilder2 instance = new RequestHeaderBuilder2();
    }
}
