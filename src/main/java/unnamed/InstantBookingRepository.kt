/*
 * Sends an instant-booking confirmation request to the server and reports the outcome through a
 * BookingConfirmationCallback. confirmInstantBooking turns buildRequestMap's result into a JSON
 * body. That map combines the session user's fields from currentUserFields, a trip map from
 * buildTripMap, exclusions, filters, friend and block lists, and a transport-mode entry. The
 * request runs on the IO dispatcher and its result is handled on the main thread. An API error
 * goes to the callback, and returned ride data is passed to BookingService.submitUserRide, whose
 * outcome then reaches the callback. The callback is kept in a field that these later steps read,
 * so it is set before the request starts.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class InstantBookingRepository(
    private val ridesActionRemoteDataSource: RidesActionRemoteDataSource
) {
    /**
     * Set by confirmInstantBooking and read by processBookingConfirmationResponse and its save
     * callback, so results go to whichever callback the most recent call stored.
     */
    private var bookingConfirmationCallback: BookingConfirmationCallback? = null

    /**
     * Snapshot of the session user as a map, rebuilt on each read; null when there is no user or
     * the user is not valid, and companyName is left out when it is null.
     */
    private val currentUserFields: Map<String, Any>?
        get() {
            val map = mutableMapOf<String, Any>()
            val currentUser = SessionManager.getInstance().currentUser
            if (currentUser?.isValid == true) {
                map["currentUserId"] = currentUser.userIdAlias
                map["ridePreferenceId"] = currentUser.ridePreferenceIdAlias
                map["currentUserGender"] = currentUser.genderAlias
                if (currentUser.companyNameAlias != null) {
                    map["currentUserCompanyName"] = currentUser.companyNameAlias
                }
                map["isCurrentUserPassEnable"] = currentUser.isPassEnableAlias
                map["isTestUser"] = currentUser.isTestUserAlias
            } else {
                return null
            }
            return map
        }

    /**
     * When ride is null the trip is looked up by tripId; if that also fails, "tripData" is omitted
     * and the rest of the request is still built.
     */
    private fun buildRequestMap(
        ride: RideMatch?,
        requestTripIdList: List<String>,
        matchesFilterModel: Map<String, Any>?,
        transportMode: String?,
        tripId: String?,
        isInstantBookingEnable: Boolean
    ): Map<String, Any>? {
        val map = mutableMapOf<String, Any>()
        val currentUserFields = currentUserFields
        val buildTripMap = if (ride != null) {
            buildTripMap(ride, currentUserFields)
        } else {
            val tripById = RideRepository.getInstance().getTripById(tripId)
            if (tripById != null) {
                buildTripMap(tripById, currentUserFields)
            } else {
                null
            }
        }
        // Null when there is no valid user, in which case "userId" is omitted and the friend,
        // block and user lookups below receive null.
        val str = currentUserFields?.get("currentUserId") as? String
        if (buildTripMap != null) {
            map["tripData"] = buildTripMap
        }
        if (str != null) {
            map["userId"] = str
        }
        if (requestTripIdList.isNotEmpty()) {
            map["excludeTripIdList"] = requestTripIdList
        }
        if (matchesFilterModel != null && matchesFilterModel.isNotEmpty()) {
            map["filters"] = matchesFilterModel
        }
        val friendBlockManager = FriendBlockManager.getInstance()
        val friendList = friendBlockManager.getFriendList(str)
        if (friendList != null && friendList.isNotEmpty()) {
            map["friendList"] = friendList
        }
        val blockList = friendBlockManager.getBlockList(str)
        if (blockList != null && blockList.isNotEmpty()) {
            map["blockList"] = blockList
        }
        // False when no user is found for the id.
        map["showQualityDescription"] =
            UserRepository.getInstance().getUser(str)?.isTestUserAlias ?: false
        map.putAll(transportModeMap(transportMode))
        map["instantConfirmEnabled"] = isInstantBookingEnable
        return map
    }

    /**
     * For transportMode "CAR" this yields {"transportModes": [{"type": "CAR", "limit": 30, "skip":
     * 0}]}; a null mode is kept as a null "type" because the inner map allows nulls.
     */
    private fun transportModeMap(transportMode: String?): Map<String, Any> {
        val map = mutableMapOf<String, Any?>()
        map["type"] = transportMode
        map["limit"] = 30
        map["skip"] = 0
        return mutableMapOf(Pair("transportModes", listOf(map)))
    }

    companion object

    private fun handleBookingActionError(errorMsg: String?) {
        logError(Exception(errorMsg), "handleBookingActionError")
    }

    /**
     * Every failure goes both to Logger3 and to Analytics, with the class name as source and the
     * tag naming the step that failed.
     */
    private fun logError(ex: Exception, tag: String) {
        Logger3.log("InstantBookingRepository", ex)
        Analytics.getInstance()
            .logException(ex, "InstantBookingRepository", tag)
    }

    /**
     * Serialises a ride into the trip payload, adding optional fields only when they are set;
     * returns null only when rides is null.
     */
    private fun buildTripMap(rides: RideMatch?, currentUserMap: Map<String, Any>?): Map<String, Any>? {
        var str: String? = null
        var linkedHashMap: LinkedHashMap<String, Any>? = null
        if (rides != null) {
            linkedHashMap = LinkedHashMap()
            val tripIdValue = rides.tripIdValue
            var z: Boolean
            var str2: String?
            var str3: String?
            var str4: String?
            var z2 = false
            if (currentUserMap != null) {
                str2 = currentUserMap["ridePreferenceId"] as? String
                str3 = currentUserMap["currentUserGender"] as? String
                str4 = currentUserMap["currentUserCompanyName"] as? String
                val bool = currentUserMap["isCurrentUserPassEnable"] as? Boolean
                z2 = bool ?: false
            } else {
                str2 = null
                str3 = null
                str4 = null
            }
            if (tripIdValue != null) {
                // z is true when the trip id equals the user's ridePreferenceId, ignoring case;
                // that case suppresses the fare amounts below.
                val equals = tripIdValue.equals(str2, ignoreCase = true)
                z = equals
                linkedHashMap["tripId"] = tripIdValue
            } else {
                z = false
            }
            val linkedHashMap2 = LinkedHashMap<String, Any?>()
            linkedHashMap2["isPassEnable"] = z2
            if (str3 != null) {
                linkedHashMap2["gender"] = str3
                // isBikePoolEnable is sent only together with a known gender.
                linkedHashMap2["isBikePoolEnable"] = true
            }
            linkedHashMap["user_id"] = linkedHashMap2
            if (str4 != null) {
                linkedHashMap["companyName"] = str4
            }
            // locations are sent as [lng, lat]
            val firstLocationValue = rides.startLatValue
            val firstLocationValue2 = rides.startLngValue
            // A coordinate of exactly 0.0 counts as unset, so the location is sent only when both
            // latitude and longitude are non-zero.
            if (firstLocationValue != 0.0 && firstLocationValue2 != 0.0) {
                linkedHashMap["startLocation"] = listOf(firstLocationValue2, firstLocationValue)
            }
            val endLatValue = rides.endLatValue
            val endLngValue = rides.endLngValue
            if (endLatValue != 0.0 && endLngValue != 0.0) {
                linkedHashMap["endLocation"] = listOf(endLngValue, endLatValue)
            }
            val overviewPolylineValue = rides.overviewPolylineValue
            if (overviewPolylineValue != null) {
                linkedHashMap["overviewPolyline"] = overviewPolylineValue
            }
            val userTypeValue = rides.userTypeValue
            if (userTypeValue != null) {
                linkedHashMap["userType"] = userTypeValue
                // Amounts are sent only for a RIDER trip that is not the user's own ride
                // preference; for example, "rider" with a different trip id includes all four
                // amounts.
                if (userTypeValue.equals("RIDER", ignoreCase = true) && !z) {
                    linkedHashMap["bikeDriverAmount"] = rides.bikeDriverAmountValue
                    linkedHashMap["bikeRiderAmount"] = rides.bikeRiderAmountValue
                    linkedHashMap["riderAmount"] = rides.riderAmountValue
                    linkedHashMap["driverAmount"] = rides.driverAmountValue
                }
            }
            val vehicleTypeValue = rides.vehicleTypeValue
            if (vehicleTypeValue != null) {
                linkedHashMap["vehicleType"] = vehicleTypeValue
            }
            val tripStatusValue = rides.tripStatusValue
            if (tripStatusValue != null) {
                linkedHashMap["tripStatus"] = tripStatusValue
            }
            linkedHashMap["seats"] = rides.seatsValue
            linkedHashMap["seatsLeft"] = rides.seatsLeftValue
            val tripDateValue = rides.tripDateValue
            if (tripDateValue != null) {
                linkedHashMap["tripDate"] = StaticUtils.formatIsoDateTime(tripDateValue)
            }
            val distanceInMeterValue = rides.distanceInMeterValue
            if (distanceInMeterValue != 0.0) {
                linkedHashMap["distanceInMeter"] = distanceInMeterValue
            }
            // A negative value such as -5.0 is sent as the integer 0; any other value is sent
            // unchanged as a Double.
            linkedHashMap["costPercentage"] =
                if (rides.costPercentageValue < 0.0) 0 else rides.costPercentageValue
            val stepList = rides.stepList
            if (stepList != null) {
                val arrayList = ArrayList<Map<String, String>>()
                for (basicRouteStep in stepList) {
                    val linkedHashMap3 = LinkedHashMap<String, String>()
                    // A step without a polyline still adds an empty map, so "steps" keeps one
                    // entry per element of stepList.
                    if (!(basicRouteStep?.overviewPolyline == null)) {
                        linkedHashMap3["overviewPolyline"] = basicRouteStep.overviewPolyline
                    }
                    arrayList.add(linkedHashMap3)
                }
                linkedHashMap["steps"] = arrayList
            }
            if (rides.infraChargesValue > 0.0) {
                linkedHashMap["infraChargesPerSeat"] = rides.infraChargesValue
            }
            val serverDataValue = rides.serverDataValue
            if (serverDataValue != null) {
                // An empty serverData string is skipped; a non-empty one is parsed into a map
                // rather than sent as raw text.
                if (serverDataValue.length > 0) {
                    str = serverDataValue
                }
                if (str != null) {
                    linkedHashMap["serverData"] = StaticUtils.parseJsonToMap(str)
                }
            }
        }
        return linkedHashMap
    }

    /**
     * Runs on the main thread, because it shows a toast.
     */
    private fun processBookingConfirmationResponse(response: DataResult<RouteResponse>) {
        // Default text, used when the API error has no message or when the response has no ride
        // data.
        var errorMsg = "Sorry, couldn't complete Instant Booking request. Please try again later."
        val routeResponse = response.data
        if (routeResponse != null) {
            val apiError = routeResponse.error
            if (apiError != null) {
                val errorMessage = apiError.message
                if (errorMessage != null) {
                    errorMsg = errorMessage
                }
                // An API error ends processing here: the user sees a toast and the callback gets
                // the message, even if ride data was also returned.
                StaticUtils.showShortToast(errorMsg)
                bookingConfirmationCallback?.onResult(null, Exception(errorMsg))
                return
            }
        }
        val map = routeResponse?.rideData
        if (map != null) {
            // The returned ride data is saved under the key "userRide", and the callback is
            // notified only after that save succeeds or fails.
            BookingService.submitUserRide(
                dataMap = mapOf("userRide" to map), callback = object : RideSaveCallback {
                    override fun onError(ex: Exception?) {
                        bookingConfirmationCallback?.onResult(null, ex)
                        ex?.let { logError(it, "processBookingConfirmationResponse") }
                    }

                    override fun onSuccess(ride: RideMatch?, dataMap: Map<String, Any>?, transportMode: String?) {
                        bookingConfirmationCallback?.onResult(ride, null)
                    }
                })
        } else {
            // With neither an error nor ride data the failure is only logged, and the callback is
            // not called on this path.
            handleBookingActionError(errorMsg)
        }
    }

    fun confirmInstantBooking(
        tripId: String?,
        ride: RideMatch?,
        transportMode: String?,
        requestTripIdList: List<String>,
        matchesFilterModel: Map<String, Any>?,
        isInstantBookingEnable: Boolean,
        bookingConfirmationCallback: BookingConfirmationCallback
    ) {
        // Stored before the request is sent, because the asynchronous response handling reads the
        // field rather than the parameter.
        this.bookingConfirmationCallback = bookingConfirmationCallback
        val create = toJson(
            buildRequestMap(
                ride,
                requestTripIdList,
                matchesFilterModel,
                transportMode,
                tripId,
                isInstantBookingEnable
            )
        ).toRequestBody("application/json".toMediaType())
        // A new scope is created for each call; the network call runs on IO, and the results are
        // handled on Main.
        CoroutineScope(Dispatchers.IO).launch {
            val result: DataResult<RouteResponse>?
            try {
                result = ridesActionRemoteDataSource.confirmInstantBooking(create)
            } catch (e: Throwable) {
                e.printStackTrace()
                handleBookingActionError(e.message)
                withContext(Dispatchers.Main) {
                    // A Throwable that is not an Exception, such as an Error, is wrapped so the
                    // callback always receives an Exception.
                    bookingConfirmationCallback?.onResult(null, e as? Exception ?: Exception(e))
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                // A null result, or a result that is neither Success nor Error, is ignored.
                when (result) {
                    is DataResult.Success -> {
                        processBookingConfirmationResponse(result)
                    }

                    is DataResult.Error -> {
                        handleBookingActionError(result.errorMessage())
                        bookingConfirmationCallback?.onResult(null, Exception(result.errorMessage()))
                    }

                    else -> {}
                }
            }
        }
    }
}
