/*
 * Turns a chosen route and the ride details held by postRidesHelper into one create-or-update ride
 * preference request, then chains asynchronous steps before reporting back. setRoute is the only
 * public entry: it resets both maps, fills outbound geometry, then return geometry, then the
 * remaining fields, and sends the request when online. A status of 1 from the server triggers a
 * user profile update, whose callback caches the saved result, and only the cache callback reports
 * success with the preference id. Some paths end without any listener call: being offline at build
 * time, a null response, or no trip routes.
 */
package co.soldario.postride

import co.soldario.application.MainApplication
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import java.util.TimeZone
import unnamed.Analytics
import unnamed.ApiCallbacks
import unnamed.ApiRequest
import unnamed.CacheCallback
import unnamed.CacheMode
import unnamed.DayUtils
import unnamed.DaySelectionAdapter
import unnamed.NetworkUtils
import unnamed.RequestManager
import unnamed.RidePreferenceManager
import unnamed.Route
import unnamed.StaticUtils
import unnamed.UserDataCallback
import unnamed.UserInformationHelper
import unnamed.UserProfile

/**
 * Handles saving and updating the ride preferences for a user who is posting a new ride.
 * It builds the request payload from the ride details, submits it to the server, and
 * caches the resulting ride preference.
 */
class PostRidePreferenceHelper(
    private val postRidesHelper: PostRidesHelper,
    private val daySelectionAdapter: DaySelectionAdapter,
    private val postRidePreferenceResponseListener: PostRidePreferenceResponseListener
) {

    /**
     * Receives the outcome of a setRoute chain. onSuccess comes only after the server accepted,
     * the profile updated and the cache write finished.
     */
    interface PostRidePreferenceResponseListener {
        fun onSuccess(ridePreferenceId: String)
        fun onError(error: Exception)
    }

    /**
     * The server's result map from a successful save, kept so cacheRidePreference can store it and
     * read its ridePreferenceId. It stays null until a status-1 response with a result arrives.
     */
    private var savedResult: Map<String, Any>? = null
    /**
     * Outbound request body, replaced by a new map at the start of each setRoute and merged with
     * returnRequestData just before sending.
     */
    private var requestData: HashMap<String, Any> = HashMap()
    /**
     * Return-leg fields, mostly under return-prefixed keys, copied into requestData by putAll only
     * when the device is online.
     */
    private var returnRequestData: HashMap<String, Any> = HashMap()

    /**
     * Handles the create/update reply. A null response is ignored, status 1 with a result
     * continues to the profile update, and anything else becomes a listener error.
     */
    private val responseCallback = object : ApiCallbacks.ApiCallback<JsonObject> {
        override fun onResponse(response: JsonObject?) {
            try {
                response?.let { result ->
                    trackRideSubmitted()
                    val resultMap = GsonInstrumentation.fromJson<Map<String?, Any?>>(
                        Gson(), result.toString(), RidePreferenceMapType().type
                    )
                    if (resultMap != null) {
                        // With a target of Any, Gson reads JSON numbers as Double, so the status
                        // is taken as Number and compared through toInt. For example, 1.0 passes.
                        val status = resultMap["status"] as Number?
                        if (status != null && status.toInt() == 1) {
                            // A missing result with status 1 ends the chain silently: neither the
                            // profile update nor any listener call happens.
                            val data = resultMap["result"] as Map<String, Any>?
                            data?.let {
                                // savedResult is assigned only after this call returns.
                                // cacheRidePreference, reached from the profile update callback,
                                // needs it set by then.
                                updateRidePreference()
                                savedResult = data
                            }
                        } else {
                            // The error may be a plain string or an object carrying errorMessage.
                            // An object without that key yields an Exception with a null message.
                            val errorMsg = when (val errorObj = resultMap["error"]) {
                                is String -> errorObj
                                is Map<*, *> -> (errorObj as? Map<String?, Any?>)?.get("errorMessage") as String?
                                else -> "Error occurred while saving your ride settings"
                            }
                            val error = Exception(errorMsg)
                            postRidePreferenceResponseListener.onError(error)
                        }
                    } else {
                        val error = Exception("Error occurred while saving your ride settings")
                        postRidePreferenceResponseListener.onError(error)
                    }
                }
            } catch (e: Exception) {
                // Any parse or cast failure, such as a non-map result, is logged here and
                // forwarded to the listener.
                e.printStackTrace()
                Analytics.getInstance().logException(e, "PostRidePreferenceHelper", "saveRidePreference : catch block")
                postRidePreferenceResponseListener.onError(e)
            }
        }

        // Transport-level failure: the listener is told first, then the error is logged.
        override fun onError(error: Exception) {
            postRidePreferenceResponseListener.onError(error)
            error.printStackTrace()
            Analytics.getInstance().logException(error, "PostRidePreferenceHelper", "ridePreferenceListener")
        }
    }

    /**
     * Passed to updateUserData; its callback continues the chain in onUserInfoResponse.
     */
    private val userInfoListener: UserDataCallback =
        UserDataCallback { user, e -> onUserInfoResponse(user, e) }

    /**
     * Writes savedResult to the local ride preference store. When savedResult is null nothing runs
     * and the listener is never called.
     */
    private fun cacheRidePreference() {
        savedResult?.let { result ->
            RidePreferenceManager.getInstance().saveRidePreferenceAsync(result, object: CacheCallback {
                override fun onSuccess() {
                    // Success needs a string ridePreferenceId in the server result. Without it,
                    // the listener gets an error even though the cache write succeeded.
                    val ridePreferenceId = savedResult!!["ridePreferenceId"] as String?
                    if (ridePreferenceId != null) {
                        postRidePreferenceResponseListener.onSuccess(ridePreferenceId)
                    } else {
                        postRidePreferenceResponseListener.onError(Exception("Error occurred while saving your ride settings"))
                    }
                }

                override fun onError(e: Exception) {
                    postRidePreferenceResponseListener.onError(e)
                    e.printStackTrace()
                    Analytics.getInstance().logException(e, "PostRidePreferenceHelper", "cacheRidePreference")
                }
            })
        }
    }

    /**
     * Gives one entry per day chosen in daySelectionAdapter, each with the same time. For example,
     * Monday and Wednesday at "8:30 am" yield two maps sharing that rideTime, and no selected days
     * gives an empty list.
     */
    private fun buildSelectedDays(time: String): ArrayList<Map<String, Any?>> {
        val selectedDays = ArrayList<Map<String, Any?>>()
        DayUtils.toSelectedDays(daySelectionAdapter.getSelectedDays()).forEach { day ->
            val dayMap = HashMap<String, Any?>()
            dayMap["dayOfWeek"] = day.dayOfWeek
            dayMap["rideTime"] = time
            selectedDays.add(dayMap)
        }
        return selectedDays
    }

    /**
     * Sends a create by default. If the current user has a preference id that postRidesHelper
     * resolves to ride details carrying their own id, it becomes an update with that id instead.
     * The cache mode is network only, so no stored reply is used.
     */
    private fun submitRidePreference() {
        val currentUser = UserInformationHelper.getInstance().getCurrentUser()
        var apiCode = ApiRequest.CREATE_RIDE_PREFERENCE
        val preferenceId = currentUser?.ridePreferenceId
        if (preferenceId != null) {
            val currentRide = postRidesHelper.getRideDetails(preferenceId)
            if (currentRide != null && currentRide.getRidePreferenceId() != null) {
                requestData["ridePreferenceId"] = currentRide.getRidePreferenceId()
                apiCode = ApiRequest.UPDATE_RIDE_PREFERENCE
            }
        }
        val request = ApiRequest.create(requestData, apiCode, CacheMode.NETWORK_ONLY, responseCallback)
        RequestManager.add(request)
    }

    /**
     * Fills every non-geometry field, then merges the return leg and submits when online. When
     * offline it only shows a toast and the listener hears nothing. Any exception while reading
     * postRidesHelper goes to the listener's onError.
     */
    private fun buildRequestData() {
        try {
            requestData["startAddress"] = postRidesHelper.getStartAddress()
            requestData["endAddress"] = postRidesHelper.getEndAddress()
            requestData["costPercentage"] = 0

            val profile = UserInformationHelper.getInstance().getCurrentUser()
            if (profile != null) {
                requestData["userId"] = profile.userId
            }
            requestData["userType"] = postRidesHelper.getUserType()

            // Riders never carry a vehicle type. For any other user type, including null, the
            // vehicle type is sent only when non-empty.
            if (postRidesHelper.getUserType() != null &&
                postRidesHelper.getUserType().equals("RIDER", ignoreCase = true)) {
                requestData.remove("vehicleType")
            } else {
                val vehicleType = postRidesHelper.getVehicleType()
                if (vehicleType != null && vehicleType.isNotEmpty()) {
                    requestData["vehicleType"] = vehicleType
                }
            }

            val wayPoints = postRidesHelper.getWayPointMaps()
            if (wayPoints != null && wayPoints.isNotEmpty()) {
                requestData["wayPoints"] = wayPoints
            }

            requestData["seats"] = postRidesHelper.getSeats()
            requestData["homeCity"] = postRidesHelper.getStartCity()
            requestData["officeCity"] = postRidesHelper.getEndCity()
            requestData["localTimezone"] = TimeZone.getDefault().id
            requestData["routeDetails"] = true

            // Dots are stripped from the displayed time, so "8:30 a.m." becomes "8:30 am". The
            // same text is reused as every selected day's rideTime.
            val startTimeInText = postRidesHelper.getStartTimeText().replace(".", "")
            requestData["startTime"] = startTimeInText
            requestData["enabled"] = true
            requestData["timeDetails"] = "true"
            requestData["createInitialTrips"] = "true"
            requestData["rideSelectedDays"] = buildSelectedDays(startTimeInText)

            // Return route
            returnRequestData["enabled"] = true
            returnRequestData["returnEndAddress"] = postRidesHelper.getStartAddress()
            returnRequestData["returnStartAddress"] = postRidesHelper.getEndAddress()
            val wayPoints1 = postRidesHelper.getWayPointMaps()
            if (wayPoints1 != null && wayPoints1.isNotEmpty()) {
                // The return leg reuses the outbound waypoints in the same order, copied into a
                // separate list.
                val wayPoints2 = ArrayList(postRidesHelper.getWayPointMaps())
                returnRequestData["returnWayPoints"] = wayPoints2.toList()
            }
            returnRequestData["returnRoute"] = true
            returnRequestData["returnUserType"] = postRidesHelper.getUserType()
            returnRequestData["returnSeats"] = postRidesHelper.getSeats()
            returnRequestData["returnEnabled"] = true
            val endTimeInText = postRidesHelper.getEndTimeText().replace(".", "")
            returnRequestData["returnTime"] = endTimeInText
            returnRequestData["returnRideSelectedDays"] = buildSelectedDays(endTimeInText)

            val context = MainApplication.getAppContext()
            // The network check happens after both maps are filled, so the return data is merged
            // only on the send path.
            if (context != null && NetworkUtils.isConnected(context)) {
                requestData.putAll(returnRequestData)
                val preferenceId = profile?.ridePreferenceId
                if (preferenceId != null) {
                    val currentRide = postRidesHelper.getRideDetails(preferenceId)
                    if (currentRide != null && currentRide.getRidePreferenceId() != null) {
                        requestData["ridePreferenceId"] = currentRide.getRidePreferenceId()
                    }
                }
                // Runs after the merge, so the logged values include the return leg.
                logBeforeCreate()
                submitRidePreference()
            } else {
                StaticUtils.showShortToast("Please turn on internet connection !!")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Analytics.getInstance().logException(e, "PostRidePreferenceHelper", "saveRidePreference")
            postRidePreferenceResponseListener.onError(e)
        }
    }

    /**
     * Logs the route fields before sending. Coordinates are stored longitude first, so each is
     * flipped into "latitude,longitude" text: [77.6, 12.9] becomes "12.9,77.6". Lists with fewer
     * than two entries are left out.
     */
    private fun logBeforeCreate() {
        val backupForLog = HashMap<String, Any?>()
        backupForLog["distanceInMeter"] = requestData["distanceInMeter"]
        (requestData["startLocation"] as List<*>?)?.let { startLocation ->
            if (startLocation.size > 1) {
                backupForLog["startLocation"] = "${startLocation[1]},${startLocation[0]}"
            }
        }
        (requestData["endLocation"] as List<*>?)?.let { endLocation ->
            if (endLocation.size > 1) {
                backupForLog["endLocation"] = "${endLocation[1]},${endLocation[0]}"
            }
        }
        backupForLog["startAddress"] = requestData["startAddress"]
        backupForLog["endAddress"] = requestData["endAddress"]
        backupForLog["returnDistanceInMeter"] = requestData["returnDistanceInMeter"]
        (requestData["returnStartLocation"] as List<*>?)?.let { returnStartLocation ->
            if (returnStartLocation.size > 1) {
                backupForLog["returnStartLocation"] = "${returnStartLocation[1]},${returnStartLocation[0]}"
            }
        }
        (requestData["returnEndLocation"] as List<*>?)?.let { returnEndLocation ->
            if (returnEndLocation.size > 1) {
                backupForLog["returnEndLocation"] = "${returnEndLocation[1]},${returnEndLocation[0]}"
            }
        }
        backupForLog["returnStartAddress"] = requestData["returnStartAddress"]
        backupForLog["returnEndAddress"] = requestData["returnEndAddress"]
        backupForLog["startTime"] = requestData["startTime"]
        backupForLog["returnTime"] = requestData["returnTime"]
        Analytics.getInstance().logEvent("Before Create : Client Preference Data", backupForLog)
    }

    /**
     * Logs the same fields as logBeforeCreate under capitalized names, sent as a tracked event. It
     * reads requestData at response time, when the map still holds the body that was sent.
     */
    private fun trackRideSubmitted() {
        val backupForLog = HashMap<String, Any?>()
        backupForLog["DistanceInMeter"] = requestData["distanceInMeter"]
        (requestData["startLocation"] as List<*>?)?.let { startLocation ->
            if (startLocation.size > 1) {
                backupForLog["StartLocation"] = "${startLocation[1]},${startLocation[0]}"
            }
        }
        (requestData["endLocation"] as List<*>?)?.let { endLocation ->
            if (endLocation.size > 1) {
                backupForLog["EndLocation"] = "${endLocation[1]},${endLocation[0]}"
            }
        }
        backupForLog["StartAddress"] = requestData["startAddress"]
        backupForLog["EndAddress"] = requestData["endAddress"]
        backupForLog["ReturnDistanceInMeter"] = requestData["returnDistanceInMeter"]
        (requestData["returnStartLocation"] as List<*>?)?.let { returnStartLocation ->
            if (returnStartLocation.size > 1) {
                backupForLog["ReturnStartLocation"] = "${returnStartLocation[1]},${returnStartLocation[0]}"
            }
        }
        (requestData["returnEndLocation"] as List<*>?)?.let { returnEndLocation ->
            if (returnEndLocation.size > 1) {
                backupForLog["ReturnEndLocation"] = "${returnEndLocation[1]},${returnEndLocation[0]}"
            }
        }
        backupForLog["ReturnStartAddress"] = requestData["returnStartAddress"]
        backupForLog["ReturnEndAddress"] = requestData["returnEndAddress"]
        backupForLog["Start Time"] = requestData["startTime"]
        backupForLog["End Time"] = requestData["returnTime"]
        Analytics.getInstance().trackEvent("Ride Preference Screen Submitted", backupForLog)
    }

    /**
     * Second step after a successful save: updates the user profile with user type, vehicle type
     * and cities. The start city goes under city and the end city under state, each only when
     * non-empty. When offline, the chain stops with a listener error.
     */
    private fun updateRidePreference() {
        if (MainApplication.getAppContext() != null &&
            NetworkUtils.isConnected(MainApplication.getAppContext())) {
            val params = HashMap<String, Any>()
            params["userType"] = postRidesHelper.getUserType()
            val vehicleType = postRidesHelper.getVehicleType()
            if (vehicleType != null) {
                params["vehicleType"] = vehicleType
            }
            val startCity = postRidesHelper.getStartCity()
            if (startCity != null && startCity.isNotEmpty()) {
                params["city"] = startCity
            }
            val endCity = postRidesHelper.getEndCity()
            if (endCity != null && endCity.isNotEmpty()) {
                params["state"] = endCity
            }
            params["profileUpdated"] = true
            UserInformationHelper.getInstance()
                .updateUserData(params, "updateRidePreference", userInfoListener)
        } else {
            postRidePreferenceResponseListener.onError(Exception("Please check your internet connection"))
        }
    }

    /**
     * Copies the passed route's geometry into return-prefixed keys, longitude before latitude. It
     * skips each absent part and any distance of zero or less, and always ends by calling
     * buildRequestData.
     */
    private fun addReturnRouteDetails(route: Route) {
        val northEast = route.northEastPoint
        if (northEast != null) {
            val northEastPoint: MutableList<Double?> = ArrayList()
            northEastPoint.add(northEast.longitude)
            northEastPoint.add(northEast.latitude)
            returnRequestData["returnNorthEastPoint"] = northEastPoint
        }
        if (route.getSouthWestPoint() != null) {
            val southWest = route.getSouthWestPoint()
            val southWestPoint: MutableList<Double?> = ArrayList()
            southWestPoint.add(southWest.longitude)
            southWestPoint.add(southWest.latitude)
            returnRequestData["returnSouthWestPoint"] = southWestPoint
        }
        if (route.getStartLocation() != null) {
            val point = route.getStartLocation()
            val startLocation: MutableList<Double?> = ArrayList()
            startLocation.add(point.longitude)
            startLocation.add(point.latitude)
            returnRequestData["returnStartLocation"] = startLocation
        }
        if (route.getEndLocation() != null) {
            val point = route.getEndLocation()
            val endLocation: MutableList<Double?> = ArrayList()
            endLocation.add(point.longitude)
            endLocation.add(point.latitude)
            returnRequestData["returnEndLocation"] = endLocation
        }
        if (route.getDistanceInMeter() > 0) {
            returnRequestData["returnDistanceInMeter"] = route.getDistanceInMeter()
        }
        if (route.getOverviewPolyline() != null) {
            returnRequestData["returnOverviewPolyline"] = route.getOverviewPolyline()
        }
        if (route.getSteps() != null) {
            returnRequestData["returnSteps"] = route.getSteps()
        }
        if (route.getViaAddress() != null) {
            // The return route's via address is stored as endViaAddress, pairing with the outbound
            // startViaAddress.
            returnRequestData["endViaAddress"] = route.getViaAddress()
        }

        buildRequestData()
    }

    /**
     * Third step: a successful profile update moves on to caching, and a failure ends the chain
     * with the listener's onError. The user argument is not read.
     */
    private fun onUserInfoResponse(user: UserProfile?, e: Exception?) {
        if (e == null) {
            cacheRidePreference()
        } else {
            Analytics.getInstance().logException(e, "PostRidePreferenceHelper", "userInformationResponseListener")
            postRidePreferenceResponseListener.onError(e)
        }
    }

    /**
     * Entry point. The outbound leg comes from the first route in postRidesHelper's trip data,
     * while the route argument supplies only the return leg. With no trip routes nothing further
     * happens: no request is sent and the listener is not called.
     */
    fun setRoute(route: Route) {
        // Fresh maps on each call, so fields from an earlier setRoute never carry into this
        // request.
        requestData = HashMap() // Reset
        returnRequestData = HashMap() // Reset

        val tripData = postRidesHelper.toTripData()
        val routes = tripData.routes
        if (routes != null && routes.isNotEmpty()) {
            val selectedRoute = routes[0]
            val northEast = selectedRoute.northEastPoint
            if (northEast != null) {
                val northEastPoint: MutableList<Double?> = ArrayList()
                northEastPoint.add(northEast.longitude)
                northEastPoint.add(northEast.latitude)
                requestData["northEastPoint"] = northEastPoint
            }
            if (selectedRoute.getSouthWestPoint() != null) {
                val southWest = selectedRoute.getSouthWestPoint()
                val southWestPoint: MutableList<Double?> = ArrayList()
                southWestPoint.add(southWest.longitude)
                southWestPoint.add(southWest.latitude)
                requestData["southWestPoint"] = southWestPoint
            }
            if (selectedRoute.getStartLocation() != null) {
                val point = selectedRoute.getStartLocation()
                val startLocation: MutableList<Double?> = ArrayList()
                startLocation.add(point.longitude)
                startLocation.add(point.latitude)
                requestData["startLocation"] = startLocation
            }
            if (selectedRoute.getEndLocation() != null) {
                val point = selectedRoute.getEndLocation()
                val endLocation: MutableList<Double?> = ArrayList()
                endLocation.add(point.longitude)
                endLocation.add(point.latitude)
                requestData["endLocation"] = endLocation
            }
            // A distance of zero or less is left out of the body.
            if (selectedRoute.getDistanceInMeter() > 0) {
                requestData["distanceInMeter"] = selectedRoute.getDistanceInMeter()
            }
            if (selectedRoute.getOverviewPolyline() != null) {
                requestData["overviewPolyline"] = selectedRoute.getOverviewPolyline()
            }
            if (selectedRoute.getSteps() != null) {
                requestData["steps"] = selectedRoute.getSteps()
            }
            if (selectedRoute.getViaAddress() != null) {
                requestData["startViaAddress"] = selectedRoute.getViaAddress()
            }
            addReturnRouteDetails(route)
        }
    }

    companion object
}
