/*
 * Builds the header map attached to API requests from session state, app and device details, and
 * the current time. Values come from SessionManager, StaticUtils, NetworkUtils and the app
 * database. Most optional headers are added only when their value is non-null, and device fields
 * must also be non-empty. Accept-Encoding, APP-VERSION-CODE, DEVICE-TYPE, LOCATION,
 * START-RIDE-PREFERENCE-LOCATION, SUBSCRIPTION and TIMESTAMP are always set. LAST-GEO-CITY comes
 * from lastGeoCity, which matches the user's last known coordinates against city circles in the
 * locally stored config.
 */
package unnamed

import android.content.Context
import android.location.Location
import android.text.TextUtils
import co.soldario.application.MainApplication
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/***
 * Builds the common headers sent with API requests.
 *
 */
class RequestHeaderBuilder(private var context: Context) {
    private val tag = "BaseHeaderUtil"

    /**
     * Gives the great-circle distance in kilometres between a city, given as [longitude, latitude]
     * in degrees, and the user's location. min(1.0, …) stops rounding from pushing the cosine
     * above 1, where acos would return NaN. Example: two points on the same meridian one degree of
     * latitude apart give an angle of 1 degree, and 1 × 60 × 1.1515 × 1.609344 ≈ 111.19 km.
     */
    private fun distanceKm(cityLocation: ArrayList<Double>, userLocation: Location): Double {
        val lat1 = cityLocation[1] * Math.PI / 180
        val lat2 = userLocation.latitude * Math.PI / 180
        val theta = (cityLocation[0] - userLocation.longitude) * Math.PI / 180

        // Spherical law of cosines; degrees -> nautical miles -> statute miles -> kilometres
        return acos(min(1.0, sin(lat1) * sin(lat2) + cos(lat1) * cos(lat2) * cos(theta))) * 180 / Math.PI * 60 * 1.1515 * 1.609344
    }

    /**
     * Walks the first cityArraySize entries in list order and returns the name of the first city
     * whose circle contains the user's last known position; entries without a location are
     * skipped.
     */
    private fun findCityName(cityConfigData: ArrayList<Any>, cityArraySize: Int): String? {
        if (cityConfigData.isNotEmpty()) {
            for (i in 0 until cityArraySize) {

                val cityDetailsMap = cityConfigData[i] as Map<String, Any>
                val cityLocation = cityDetailsMap["location"] as ArrayList<Double>?
                val lat = SessionManager.instance.lastLatitude
                val lng = SessionManager.instance.lastLongitude
                val userLocation = Location("")
                userLocation.longitude = lng
                userLocation.latitude = lat

                if (cityLocation != null) {
                    // Multiplying kilometres by 1000 gives metres, so each entry's radius is
                    // compared in metres.
                    val distance = distanceKm(cityLocation, userLocation) * 1000
                    if (distance <= cityDetailsMap["radius"] as Double) {
                        return cityDetailsMap["name"] as String?
                    }
                }
            }
        }
        // An empty string, not null, means no city matched or the list was empty; null arises only
        // from a matched entry that has no name.
        return ""
    }

    /***
     * Fetches details about the City user is in, from the config data stored locally
     *
     * @return String:
     *  City name where user is present depending on lat lng of user
     */
    val lastGeoCity: String?
        get() {
            var lastGeoCity: String? = ""
            val configHM = AppConfigStore.Companion.getInstance().configMap

            // Without cityLocationData in the config map, or without a config map at all, the
            // getter keeps its empty-string default.
            val locationData = configHM?.get("cityLocationData")
            if (locationData != null) {
                val cityConfigData = ArrayList(locationData as ArrayList<Any>)
                val cityArraySize = cityConfigData.size
                lastGeoCity = findCityName(cityConfigData, cityArraySize)
            }
            return lastGeoCity
        }

    /**
     * Generates header map with device id, version code, app version, location,
     * subscription state and Accept-Encoding for requests.
     * @param appScreen screen name, sent only when it is a known source label
     * @param requestId request id, sent when present
     * @return header map
     */
    fun buildHeaders(appScreen: String?, requestId: String?): Map<String, String> {

        val headerMap = HashMap<String, String>()

        headerMap["Accept-Encoding"] = "gzip"

        val userAgent = System.getProperty("http.agent")
        if (userAgent != null) {
            headerMap["User-Agent"] = userAgent
        }

        val accessToken = SessionManager.instance.authToken
        // Without a token the request still goes out with no X-SOLDARIO-AUTH header; only a warning
        // is logged.
        if (null != accessToken) {
            headerMap["X-SOLDARIO-AUTH"] = accessToken
        } else {
            Logger3.warn("RequestHeader", "Access Token Null")
        }
        val versionName = NetworkUtils.getVersionName(MainApplication.getAppContext())
        if (null != versionName) {
            headerMap["APP-VERSION"] = versionName
        }

        val versionCode = NetworkUtils.getVersionCode(MainApplication.getAppContext())
        headerMap["APP-VERSION-CODE"] = versionCode.toString()

        val clientUserId = SessionManager.instance.currentUserId
        val biometricCryptotoken = SessionManager.instance.getUserCodeValue(clientUserId)
        // USER-CODE is sent Base64-encoded, and only when the stored code for the current user
        // exists and encodes to a non-empty string.
        if (null != biometricCryptotoken) {
            val userCodeBase64Value = StaticUtils.base64Encode(biometricCryptotoken)
            if (!TextUtils.isEmpty(userCodeBase64Value)) {
                headerMap["USER-CODE"] = userCodeBase64Value
            }
        }

        val externalClientUserId = SessionManager.instance.externalClientId
        if (null != externalClientUserId) {
            headerMap["USER-ID"] = externalClientUserId
        }

        val deviceId = StaticUtils.getAndroidId(MainApplication.getAppContext())
        if (null != deviceId && !TextUtils.isEmpty(deviceId)) {
            headerMap["DEVICE-ID"] = deviceId
        }

        val deviceName = StaticUtils.getDeviceModel()
        if (null != deviceName && !TextUtils.isEmpty(deviceName)) {
            headerMap["DEVICE-MODEL"] = deviceName
        }

        val osVersion = StaticUtils.getOSVersion()
        if (null != osVersion && !TextUtils.isEmpty(osVersion)) {
            headerMap["DEVICE-OS"] = osVersion
        }

        val manufacturer = StaticUtils.getDeviceManufacturer()
        if (null != manufacturer && !TextUtils.isEmpty(manufacturer)) {
            headerMap["DEVICE-MANUFACTURER"] = manufacturer
        }
        headerMap["DEVICE-TYPE"] = "android"

        val identifier = StaticUtils.getPackageName(MainApplication.getAppContext())
        if (null != identifier) {
            headerMap["APP-IDENTIFIER"] = identifier
        }

       MainApplication.getInstance().database.getAdvertisingId()?.let {
           headerMap["ADVERTISING-ID"] =
               it
       }


        if (null != requestId) {
            headerMap["REQUEST-ID"] = requestId
        }

        if (null != appScreen && !appScreen.isEmpty()) {
            //Only screens listed in the source labels are sent in the header
            if (SourceLabels.isTrackedScreen(appScreen)) {
                headerMap["app-screen"] = appScreen
            } else {
                Logger3.debug(tag, "app-screen = $appScreen")
            }
        }
        // Both location headers have the form "latitude,longitude" and are built with
        // Double.toString; for example, 12.97 and 77.59 give "12.97,77.59".
        headerMap["LOCATION"] =
            SessionManager.instance.lastLatitude.toString() + "," + SessionManager.instance.lastLongitude
        headerMap["START-RIDE-PREFERENCE-LOCATION"] =
            SessionManager.instance.ridePrefStartLatitude.toString() + "," + SessionManager.instance.ridePrefStartLongitude
        // An empty city name still produces the header, with an empty value; only null skips it.
        val lastCity = lastGeoCity
        if (null != lastCity) {
            headerMap["LAST-GEO-CITY"] = lastCity
        }
        val isSubscriptionAvailable: Boolean = SessionManager.instance.hasSubscription()
        // Defaults to inactive and is overwritten only when the session reports a subscription.
        headerMap["SUBSCRIPTION"] = "inactive"
        if (isSubscriptionAvailable) {
            headerMap["SUBSCRIPTION"] = "active"
        }

        // Milliseconds since the epoch, taken when the map is finished rather than when building
        // started.
        headerMap["TIMESTAMP"] = System.currentTimeMillis().toString()
        return headerMap
    }
}
