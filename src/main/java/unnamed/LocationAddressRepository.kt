/*
 * Resolves a device location to an address by geocoding a request URL, and reuses a stored
 * response until it is the configured number of days old. getAddressDetailsFromLocation stores the
 * request code and listener in shared fields. fetchData then replays the cached JsonObject or runs
 * the remote request. Both paths end in processResponse, which unwraps the payload through
 * parseResponse and parseResult to parseAddressDetails. Results reach the caller only through the
 * stored listener. A second call made before the first finishes sends the first call's later
 * results to the second listener with the second code.
 */
package unnamed

import android.location.Location
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Date
import org.apache.commons.lang3.time.DateUtils
import org.json.JSONException
import org.json.JSONObject

class LocationAddressRepository(private val locationAddressRemoteDataSource: GeoLookupRemoteDataSource) {
    /**
     * Replaced on every call to getAddressDetailsFromLocation and read by all later callbacks;
     * while it is null, results and errors are dropped.
     */
    private var listener: AddressResultCallback? = null
    /**
     * Passed back unchanged as the first argument of every onResult call.
     */
    private var requestCode: Int? = null
    /**
     * The timestamp that loadFromCache checks is written before the asynchronous CacheStore write
     * starts. If that write later fails, the timestamp is still set.
     */
    private fun saveToCache(key: String, data: Any?) {
        val currentMillis = Calendar.getInstance().timeInMillis
        PreferenceStore.instance().putLong(key, currentMillis)
        Logger3.info("LocationAddressRouteRepository", "Data Cached")
        // Drop the "_v2" entry for the same key before storing the new data
        val cacheKey = "${key}_v2"
        if (CacheStore.exists(cacheKey)) {
            CacheStore.remove(cacheKey)
        }
        CacheStore.save(key, data, object : CacheStore.WriteCallback {
            override fun onSuccess() {
                Logger3.info("LocationAddressRouteRepository", "Data Saved")
            }

            override fun onFailure(exception: Exception?) {
                Logger3.info("LocationAddressRouteRepository", "Data Saved Failure " + exception?.message)
            }
        })
    }
    // Uses the cached response while it is still valid, otherwise runs the request
    private fun fetchData(
        requestUrl: String,
        cacheInDays: Int,
        type: Type,
        fetch: suspend () -> DataResult<JsonObject?>,
        onResponse: (JsonObject, Boolean) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // The full request URL is the cache key. Locations whose coordinates round to the same
        // values therefore share one cached response.
        loadFromCache(requestUrl, cacheInDays, type) { cached: Any? ->
            if (cached != null) {
                deliverJsonResponse(cached, onResponse)
            } else {
                // A network response goes on with isCache false, so processResponse may save it;
                // an error message is wrapped in an Exception for notifyError.
                RequestHelper.request(
                    { fetch() },
                    { apiResponse: JsonObject -> onResponse(apiResponse, false) },
                    { msg: String? -> onError(Exception(msg)) }
                )
            }
        }
    }
    /**
     * A hit needs a non-zero saved time whose value plus cacheDays lies strictly after now. For
     * example, data saved on day 0 with cacheDays 7 hits on day 6 and misses from the same time on
     * day 7. With cacheDays 0 the expiry equals the save time, so the entry is treated as expired.
     * Every miss or load failure calls back with null, and fetchData then goes to the network.
     */
    private fun loadFromCache(key: String, cacheDays: Int, type: Type, callback: (Any?) -> Unit) {
        val lastFetchMillis = PreferenceStore.instance().getLong(key, 0)
        if (lastFetchMillis != 0L) {
            val currentDate = Calendar.getInstance().time
            val cacheExpiryDate = DateUtils.addDays(Date(lastFetchMillis), cacheDays)
            if (cacheExpiryDate.time > currentDate.time) {
                Logger3.info("LocationAddressRouteRepository", "$key : Cache Valid")
                CacheStore.load(key, type, object : CacheStore.CacheCallback {
                    override fun onSuccess(data: Any?) {
                        callback(data)
                    }
                    override fun onFailure(exception: Exception) {
                        Logger3.error("LocationAddressRouteRepository", "Cache fetch failed for $key", exception)
                        callback(null)
                    }
                })
            } else {
                Logger3.info("LocationAddressRouteRepository", "$key : Cache Expired")
                callback(null)
            }
        } else {
            Logger3.info("LocationAddressRouteRepository", "$key : No Cache Found")
            callback(null)
        }
    }
    fun getAddressDetailsFromLocation(
        requestCode: Int?, location: Location?,
        locationAddressHelperListener: AddressResultCallback?
    ) {
        this.requestCode = requestCode
        listener = locationAddressHelperListener
        // With a null location the URL ends at "latlng=" with no coordinates. That bare URL still
        // serves as both the request and the cache key.
        var requestUrl = "${AppConfig2.instance.geocodeUrl()}?latlng="
        location?.let {
            val latitude = LastKnownLocation.round(it.latitude)
            val longitude = LastKnownLocation.round(it.longitude)
            requestUrl += "$latitude,$longitude"
        }
        fetchData(
            requestUrl,
            AppConfig2.instance.cacheDays(),
            object : TypeToken<JsonObject?>() {}.type,
            { locationAddressRemoteDataSource.getAddressDetails(requestUrl) },
            { apiResponse: JsonObject, isCache: Boolean ->
                processResponse(requestUrl, apiResponse, isCache)
            },
            { exception: Exception ->
                notifyError(exception)
            }
        )
    }
    /**
     * Does nothing, not even an error callback, when "geometry" is absent. A missing
     * "formatted_address", or a "geometry" that is not an object, throws JSONException. The
     * listener then receives that exception with all data arguments null.
     */
    private fun parseAddressDetails(json: JSONObject) {
        if (json.has("geometry")) {
            try {
                val formattedAddress = json.getString("formatted_address")
                var addressComponentsJson: String? = null
                val result = JSONObject()
                if (json.has("address_components")) {
                    val addressComponentsArray = json.getJSONArray("address_components")
                    result.put("address_components", addressComponentsArray)
                    // The raw array goes into the result object. The string that
                    // NetworkUtils.formatComponents builds from it is passed separately as the
                    // fifth onResult argument.
                    addressComponentsJson = NetworkUtils.formatComponents(addressComponentsArray)
                }
                if (json.has("name")) {
                    result.put("name", json.getString("name"))
                } else {
                    result.put("name", formattedAddress)
                }
                if (json.has("vicinity")) {
                    result.put("vicinity", json.getString("vicinity"))
                }
                var coordinate: LatLng? = null
                val geometry = json.getJSONObject("geometry").takeUnless { it.length() == 0 }
                if (geometry != null) {
                    val location = geometry.optJSONObject("location")
                    if (location != null) {
                        // optDouble yields NaN for a missing or non-numeric value, and NaN is
                        // mapped to null. A coordinate is built only when both values are usable,
                        // so lat 12.5 with no lng gives no LatLng.
                        val latitude = location.optDouble("lat").takeUnless { it.isNaN() }
                        val longitude = location.optDouble("lng").takeUnless { it.isNaN() }
                        if (latitude != null && longitude != null) {
                            coordinate = LatLng(latitude, longitude)
                        }
                    }
                }
                listener?.onResult(
                    requestCode, result, coordinate,
                    formattedAddress, addressComponentsJson, null
                )
            } catch (e: JSONException) {
                val ex = e
                ex.printStackTrace(System.err)
                listener?.onResult(requestCode, null, null, null, null, ex)
            }
        }
    }
    /**
     * Cached data that is not a JsonObject triggers no onResponse call, so neither a result nor an
     * error reaches the listener.
     */
    private fun deliverJsonResponse(data: Any?, onResponse: (JsonObject, Boolean) -> Unit) {
        if (data is JsonObject) {
            onResponse(data, true)
        }
    }
    /**
     * The listener gets a new Exception that keeps only t.message. The original stack trace goes
     * to stderr and the debug log.
     */
    private fun notifyError(t: Throwable) {
        logError(t)
        listener?.onResult(requestCode, null, null, null, null, Exception(t.message))
    }
    private fun parseResult(json: JSONObject) {
        json.takeIf { it.length() != 0 }?.let { safeJson ->
            parseAddressDetails(safeJson)
        } ?: deliverError(null)
    }
    private fun logError(exception: Throwable) {
        exception.printStackTrace(System.err)
        Logger3.debug("LocationAddressRouteRepository",
            Log.getStackTraceString(exception)
        )
    }
    /**
     * The Gson object is reparsed through its string form so that cached and network responses
     * follow the same org.json path. A missing status counts as success because optInt defaults to
     * 1. Parse errors and anything thrown while parsing or saving are reported through
     * notifyError.
     */
    private fun processResponse(url: String, json: JsonObject, isFromCache: Boolean) {
        try {
            val root = JSONObject(json.toString())
            // A status of 0 marks a failed lookup
            if (root.optInt("status", 1) == 0) {
                val errorJson = root.optJSONObject("error")
                val message = errorJson?.optString("errorMessage", "Failed to get location details. Retry in a moment.")
                    ?: "Failed to get location details. Retry in a moment."
                notifyError(Exception(message))
                return
            }
            // The response is cached only after parsing and only when it has a "result" object; a
            // parse failure that throws skips the save, but one reported through the listener does not.
            val result = root.optJSONObject("result")
            parseResponse(result)
            if (!isFromCache && result != null) saveToCache(url, json)
        } catch (e: Exception) {
            notifyError(e)
        }
    }
    private fun deliverError(exception: Exception?) {
        listener?.onResult(
            requestCode, null, null, null, null,
            exception ?: Exception("Failed to get location details. Retry in a moment.")
        )
    }
    /**
     * Receives the root "result" field and looks inside it for a nested "result" object or a
     * "results" array, of which only element 0 is parsed. A null or empty payload, an empty array,
     * or neither key gives the default failure message. A JSONException here, such as "result" not
     * being an object, is passed through as the error.
     */
    private fun parseResponse(json: JSONObject?) {
        if (json?.takeIf { it.length() != 0 } == null) {
            deliverError(null)
        } else {
            try {
                when {
                    json.has("result") -> {
                        parseResult(json.getJSONObject("result"))
                    }
                    json.has("results") -> {
                        val results = json.getJSONArray("results")
                        if (results.length() > 0) {
                            parseResult(results.getJSONObject(0))
                        } else {
                            deliverError(null)
                        }
                    }
                    else -> {
                        deliverError(null)
                    }
                }
            } catch (e: JSONException) {
                val ex = e
                ex.printStackTrace(System.err)
                deliverError(ex)
            }
        }
    }
    companion object
}
