/*
 * Runs place auto-complete and driving-route lookups along one shared path. Each request builds a
 * URL, checks a time-stamped cache keyed by that URL, and otherwise fetches remotely through
 * CoroutineLauncher. PreferenceStore holds the time each entry was saved, which decides freshness,
 * while CacheStore holds the response body. A response is written back only when it was fetched
 * live and carries results. Parsed results and parse failures go to the listener stored in a
 * mutable field, so a newer request of the same kind takes over the listener of an older pending
 * one.
 */
package unnamed

import android.net.Uri
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Date
import org.apache.commons.lang3.time.DateUtils
import org.json.JSONObject

class SearchAddressRouteRepository(
    private val searchAddressRouteRemoteDataSource: SearchAddressRemoteDataSource
) {

    /**
     * Replaced on every call of the matching public method; response handlers read these fields
     * later, not the listener passed with the request.
     */
    private var searchListener: SearchResultCallback? = null
    private var routeListener: RouteResultCallback? = null

    // AUTO COMPLETE

    private fun buildAutoCompleteUrl(
        baseUrl: String,
        text: String,
        cityFilter: Boolean,
        countryCode: String?,
        location: String?
    ): String {
        // Only the text is URL-encoded; countryCode and location are appended as given. For
        // example, text "new york" with cityFilter true and countryCode "us" gives
        // base?input=new%20york&types=(cities)&components=country:us.
        val params = mutableListOf("input=${Uri.encode(text)}")
        if (cityFilter) params.add("types=(cities)")
        countryCode?.let { params.add("components=country:$it") }
        location?.let { params.add("location=$it") }
        return "$baseUrl?${params.joinToString("&")}"
    }

    private fun onAutoCompleteResponse(
        requestUrl: String,
        apiResponse: JsonObject,
        isFromCache: Boolean
    ) {
        val parsed = ApiResponseParser(apiResponse)
        // A parsed error takes precedence over any predictions, and a null error message falls
        // back to a fixed text.
        val adapterError = parsed.parseErrorResponse()
        if (adapterError != null) {
            val msg = adapterError.errorMessage ?: "No results found. Please try again with different input."
            notifyFailure(Exception(msg), searchListener)
        } else {
            val results = parsed.parsePredictions()
            if (!results.isNullOrEmpty()) {
                // Only live responses with at least one prediction are cached, so empty results
                // and cache hits never refresh the timestamp.
                if (!isFromCache) cacheResponse(requestUrl, apiResponse)
                searchListener?.onResult(results, null)
            } else {
                notifyFailure(
                    Exception("Unable to search for the address. Please try again later."),
                    searchListener
                )
            }
        }
    }

    fun getAutoCompletePlacesForText(
        text: String,
        cityFilter: Boolean,
        countryCode: String?,
        location: String?,
        listener: SearchResultCallback?
    ) {
        searchListener = listener
        // The full URL doubles as the cache key, so identical parameters reuse the same entry.
        val url = buildAutoCompleteUrl(MapsConfig.instance.autoCompleteUrl, text, cityFilter, countryCode, location)
        val cacheDays = MapsConfig.instance.autoCompleteCacheDays

        val type = object : TypeToken<JsonObject>() {}.type
        fetchData<JsonObject>(
            requestUrl = url,
            cacheDays = cacheDays,
            type = type,
            fetch = { searchAddressRouteRemoteDataSource.fetchAutoComplete(url) },
            onSuccess = { response, isFromCache -> onAutoCompleteResponse(url, response, isFromCache) },
            onError = { error -> notifyFailure(error, listener) }
        )
    }

    // ROUTE

    private fun buildRouteUrl(
        startPlace: PlaceDetails?,
        endPlace: PlaceDetails?,
        wayPoints: List<PlaceDetails>?
    ): String {
        val origin = toPlaceParam(startPlace)
        val destination = toPlaceParam(endPlace)
        // A null place yields an empty origin or destination value via toPlaceParam; sensor,
        // alternatives and mode are always fixed.
        var url = "${MapsConfig.instance.directionsUrl}" +
                "?origin=$origin&destination=$destination" +
                "&sensor=false&alternatives=true&mode=driving"
        if (!wayPoints.isNullOrEmpty()) {
            // Waypoints are joined by '|'; for example, two coordinate places give
            // waypoints=lat1,lng1|lat2,lng2.
            val waypointsStr = wayPoints.joinToString("|") { toPlaceParam(it) }
            url += "&waypoints=$waypointsStr"
        }
        return url
    }

    private fun onRouteResponse(
        requestUrl: String,
        response: RouteResponse,
        isFromCache: Boolean,
        requestCode: Int
    ) {
        if (response.isSuccess) {
            // A null data string gives a null JSONObject, which is still handed to RouteParser.
            val jsonObj = response.data?.let { JSONObject(it) }
            val parser = RouteParser(jsonObj)
            val routes = parser.parseRoutes()
            if (!routes.isNullOrEmpty()) {
                // Parses the routes a second time; the list already checked is in routes.
                val routeList = parser.parseRoutes()
                // The whole RouteResponse is stored, so a cache hit replays it through this same
                // handler.
                if (!isFromCache) cacheResponse(requestUrl, response)
                routeListener?.onResult(routeList, null, requestCode)
            } else {
                notifyFailure(
                    Exception("Route not found. Please try searching the addresses again!"),
                    routeListener,
                    requestCode
                )
            }
        } else {
            notifyFailure(
                Exception(response.error?.message ?: "Route not found. Please try searching the addresses again!"),
                routeListener,
                requestCode
            )
        }
    }

    fun getRoutesForPlaces(
        startPlace: PlaceDetails?,
        endPlace: PlaceDetails?,
        wayPoints: List<PlaceDetails>?,
        listener: RouteResultCallback?,
        requestCode: Int
    ) {
        routeListener = listener
        val url = buildRouteUrl(startPlace, endPlace, wayPoints)
        val cacheDays = MapsConfig.instance.routeCacheDays

        val type = object : TypeToken<RouteResponse>() {}.type
        fetchData<RouteResponse>(
            requestUrl = url,
            cacheDays = cacheDays,
            type = type,
            fetch = { searchAddressRouteRemoteDataSource.fetchRoutes(url) },
            onSuccess = { response, isFromCache -> onRouteResponse(url, response, isFromCache, requestCode) },
            onError = { error -> notifyFailure(error, listener, requestCode) }
        )
    }

    private fun <T> fetchData(
        requestUrl: String,
        cacheDays: Int,
        type: Type,
        fetch: suspend () -> DataResult<T>,
        onSuccess: (T, Boolean) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // Cache first: a non-null cached value goes to onSuccess with isFromCache true, and no
        // network call is made. A null from readCache, whether the entry is missing, expired or
        // unreadable, starts a remote fetch instead.
        readCache(requestUrl, cacheDays, type) { cachedData ->
            if (cachedData != null) {
                notifyListener(cachedData, onSuccess)
            } else {
                CoroutineLauncher.launch(
                    doInBackground = { fetch() },
                    onSuccess = { onSuccess(it, false) },
                    onError = { msg -> onError(Exception(msg)) }
                )
            }
        }
    }

    private fun readCache(key: String, expiresDays: Int, type: Type, listener: (Any?) -> Unit) {
        // The stored value is the save time written by cacheResponse; 0 is treated as no cache
        // entry.
        val timeInMillis = PreferenceStore.getInstance().getLong(key, 0)
        if (timeInMillis != 0L) {
            // Suppose an entry was saved at time D with expiresDays 7. It stays valid while now is
            // before D plus 7 days, and counts as expired from then on. An expiresDays of 0 makes
            // every entry expired at once.
            val futureDate = DateUtils.addDays(Date(timeInMillis), expiresDays)
            val currentDate = Calendar.getInstance().time
            if (futureDate.time > currentDate.time) {
                Logger.info("SearchAddressAndRouteRepository", "$key : Cache Valid")
                // A read failure is logged and reported as null, so fetchData falls through to the
                // network.
                CacheStore.get(key, type, object : CacheStore.CacheCallback {
                    override fun onSuccess(data: Any?) {
                        listener(data)
                    }

                    override fun onFailure(e: Exception) {
                        Logger.error("SearchAddressAndRouteRepository", "Cache fetch failed for $key", e)
                        listener(null)
                    }
                })
                // Stops the expired branch below from calling listener a second time.
                return
            }
            Logger.info("SearchAddressAndRouteRepository", "$key : Cache Expired")
            listener(null)
        } else {
            Logger.info("SearchAddressAndRouteRepository", "$key : No Cache Found")
            listener(null)
        }
    }

    private fun cacheResponse(requestUrl: String, data: Any?) {
        // The timestamp is written before CacheStore.put and whatever its outcome; readCache
        // relies on this timestamp alone to judge expiry.
        PreferenceStore.getInstance().putLong(requestUrl, Calendar.getInstance().timeInMillis)
        Logger.info("SearchAddressAndRouteRepository", "Data Cached")
        // Any entry stored under the URL plus a _v2 suffix is removed before the body is saved
        // under the plain URL.
        val oldKey = "${requestUrl}_v2"
        if (CacheStore.contains(oldKey)) {
            CacheStore.remove(oldKey)
        }
        CacheStore.put(requestUrl, data, object : CacheStore.SaveCallback {
            override fun onSuccess() {
                Logger.info("SearchAddressAndRouteRepository", "Data Saved")
            }

            override fun onFailure(e: Exception?) {
                Logger.info("SearchAddressAndRouteRepository", "Data Saved Failure ${e?.message}")
            }
        })
    }

    private fun toPlaceParam(place: PlaceDetails?): String =
        place?.let {
            // A place id takes precedence over coordinates, giving place_id:<id> rather than
            // formatted latitude,longitude.
            if (it.placeId != null) "place_id:${it.placeId}"
            else "${LocationHelper.format(it.location.latitude)},${LocationHelper.format(it.location.longitude)}"
        } ?: ""

    // Only cached auto-complete or route responses are passed on to the listener.
    @Suppress("UNCHECKED_CAST")
    private fun <T> notifyListener(data: Any?, onSuccess: (T, Boolean) -> Unit) {
        // Both branches perform the same unchecked cast; data of any other type matches neither
        // branch, so onSuccess is not called.
        when (data) {
            is JsonObject? -> onSuccess(data as T, true)
            is RouteResponse? -> onSuccess(data as T, true)
        }
    }

    private fun notifyFailure(exception: Throwable, listener: Any?, requestCode: Int? = null) {
        logError(exception)
        // A null listener matches no branch, so the failure is only logged. The route branch
        // asserts that requestCode is non-null, and every route caller passes one.
        when (listener) {
            is SearchResultCallback -> listener.onResult(null, Exception(exception.message))
            is RouteResultCallback -> listener.onResult(null, Exception(exception.message), requestCode!!)
        }
    }

    private fun logError(e: Throwable) {
        // The trace goes both to stderr and to the debug log as a full stack-trace string.
        e.printStackTrace(System.err)
        Logger.debug("SearchAddressAndRouteRepository", android.util.Log.getStackTraceString(e))
    }

    companion object
}
