/*
 * Sends instant and bulk ride requests to a remote data source, saves the returned request records
 * through RideRepository marked as sent, and reports the resulting rides or an error to a
 * listener. Network calls run in coroutines on Dispatchers.IO and switch to Dispatchers.Main
 * before response handling and listener callbacks. Each entry point stores its listener in a
 * field. The instant path also stores the built params and the SendRequestModel, which the
 * analytics code reads back later. Instant sends also fire analytics events built from the first
 * returned request.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class RidesActionRepository(private val ridesActionRemoteDataSource: RidesActionRemoteDataSource) {

    companion object {
        private const val TAG = "RidesActionRepository"
    }

    private var requestSentListener: RequestSentListener? = null
    /**
     * Each call overwrites these fields. Bulk errors and results go to whichever bulk listener was
     * stored last, while the instant path captures its own listener in locals.
     */
    private var bulkRequestSentListener: BulkRequestSentListener? = null
    private var sendRequestModel: SendRequestModel? = null
    /**
     * Params of the most recent instant request, read back for the Origin event value; this map
     * stays empty until an instant request builds params.
     */
    private var requestParams: Map<String, Any?> = HashMap()

    /**
     * Check whether the current request is a cabpool request.
     * Uses the stored sendRequestModel to check requestType.
     */
    private fun isCabpoolRequest(): Boolean {
        // True only when a model is stored and its requestType equals cabpool ignoring case, so
        // "CABPOOL" counts, while a null model or requestType gives false.
        return sendRequestModel?.requestType?.equals("cabpool", ignoreCase = true) == true
    }

    fun sendBulkRequestToServer(
        bulkSendRequestModel: ArrayList<SendRequestModel>, appliedFilterMap: Map<String, Any?>?,
        bulkRequestSentListener: BulkRequestSentListener
    ) {
        Logger3.debug(TAG, "sendBulkRequestToServer Called")
        this.bulkRequestSentListener = bulkRequestSentListener
        // trip ids of the requested rides, used to load them once the requests are saved
        val bulkList: ArrayList<String> = ArrayList()
        for (sendRequestModel in bulkSendRequestModel) {
            // Null rides or trip ids are skipped, so bulkList can be shorter than the model list
            // or empty; saveBulkSentRequests reports an empty list as an error after saving.
            sendRequestModel.ride?.tripId?.let { bulkList.add(it) }
        }
        // A null from buildBulkParams means nothing is sent and the bulk listener gets the generic
        // error.
        val requestParams = buildBulkRequestParams(bulkSendRequestModel, appliedFilterMap)
        if (requestParams != null) {
            // The body is serialized on the calling thread, and the execution lambda only captures
            // the finished body.
            val jsonData = StaticUtils.mapToJson(requestParams).toRequestBody("application/json".toMediaType())

            executeRequest(
                execution = { ridesActionRemoteDataSource.sendBulkRideRequest(jsonData) },
                onSuccess = { data -> handleBulkResponseData(data, bulkList) },
                onError = { message -> notifyError(null, message ?: "Sorry, couldn't send request. Please try again later.", null) }
            )
        } else {
            notifyError(null, "Sorry, couldn't send request. Please try again later.", null)
        }
    }

    fun sendInstantRideRequest(
        sendRequestModel: SendRequestModel, appliedFilterMap: Map<String, Any?>?,
        requestSentListener: RequestSentListener
    ) {
        Logger3.debug(TAG, "sendInstantRideRequest Called")
        val sendRequestAdapter = SendRequestAdapter()
        this.requestSentListener = requestSentListener
        // buildParams returning null reports an error to the listener and sends nothing.
        requestParams = sendRequestAdapter.buildParams(sendRequestModel, appliedFilterMap) ?: run {
            handleRequestError(0, "Sorry, couldn't send request. Please try again later.", null)
            return
        }
        // The model is read back from the adapter rather than taken from the argument;
        // isCabpoolRequest later checks this stored copy.
        this.sendRequestModel = sendRequestAdapter.sendRequestModel
        // Trip id of the ride the instant request is sent for. A later call overwrites the fields, so
        // the completion below is handed this request's own listener and trip id.
        val userTripId = sendRequestModel.ride?.tripId

        val jsonData = StaticUtils.mapToJson(requestParams).toRequestBody("application/json".toMediaType())
        // This path does not use executeRequest. runCatching also catches thrown failures, and a
        // Success with null data is reported through handleRequestError.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching { ridesActionRemoteDataSource.sendInstantRideRequest(jsonData) }
                .onSuccess { result ->
                    withContext<Unit>(Dispatchers.Main) {
                        when (result) {
                            is DataResult.Success -> result.data?.let { handleInstantResponseData(it, requestSentListener, userTripId) }
                                ?: handleRequestError(0, "Sorry, couldn't send request. Please try again later.", null, requestSentListener)
                            is DataResult.Error -> handleRequestError(0,
                                result.message ?: "Sorry, couldn't send request. Please try again later.", null, requestSentListener)
                        }
                    }
                }
                .onFailure {
                    // The thrown failure's message goes to the listener, and the generic text is
                    // used when that message is null.
                    it.printStackTrace()
                    // This branch switches to the main thread, like the success path.
                    withContext<Unit>(Dispatchers.Main) {
                        handleRequestError(0, it.message ?: "Sorry, couldn't send request. Please try again later.", null, requestSentListener)
                    }
                }
        }
    }

    /**
     * Runs the call off the main thread and hands its body to onSuccess, or its error message to
     * onError, on the main thread.
     */
    private fun <T> executeRequest(
        execution: suspend () -> DataResult<T>,
        onSuccess: (T) -> Unit,
        onError: (String?) -> Unit
    ) {
        // A new CoroutineScope is created for each call, so the launched job is not tied to any
        // caller's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            val result = try {
                execution()
            } catch (e: Exception) {
                // A thrown exception becomes an Error result, so onError receives its message
                // instead of the exception escaping the coroutine.
                DataResult.Error<T>(e.message)
            }
            withContext(Dispatchers.Main) {
                val data = result.data
                // A Success whose data is null also goes to onError, carrying result.message,
                // which may be null; each caller supplies its own fallback text.
                if (result is DataResult.Success && data != null) onSuccess(data) else onError(result.message)
            }
        }
    }

    private fun handleBulkResponseData(data: BaseResponse, bulkList: ArrayList<String>) {
        if (data.isSuccess()) {
            val responseData = data.responseData() as Map<String, Any?>?
            val requests = responseData?.get("requests") as? List<Map<String, Any?>>
            // A success response without a "requests" list is reported as an error.
            if (requests != null) {
                // An empty list gets the same generic error as a missing one.
                if (requests.isNotEmpty()) {
                    saveBulkSentRequests(requests, bulkList)
                } else {
                    notifyError(null, "Sorry, couldn't send request. Please try again later.", null)
                }
            } else {
                notifyError(null, "Sorry, couldn't send request. Please try again later.", null)
            }
        } else {
            // On a failed response the error message is shown as a toast and sent to the bulk
            // listener, with the error's data serialized to JSON when present.
            val error = data.error()
            error?.let {
                val finalMessage = it.message ?: "Sorry, couldn't send request. Please try again later."
                val final_data = it.data?.let { it1 -> StaticUtils.mapToJson(it1) }
                StaticUtils.showShortToast(finalMessage)
                notifyError(null, finalMessage, final_data)
            } ?: run {
                notifyError(null, "Sorry, couldn't send request. Please try again later.", null)
            }
        }
    }

    private fun handleInstantResponseData(data: RideRequestResponse, sentListener: RequestSentListener?, tripId: String?) {
        // Here success is judged by responseData being present, unlike the bulk path, which checks
        // isSuccess.
        val responseData = data.responseData() as Map<String, Any?>?
        responseData?.let {
            val requests = it["requests"] as? List<MutableMap<String, Any?>>
            if (!requests.isNullOrEmpty()) saveSentRequests(requests, sentListener, tripId) else handleRequestError(0, "Sorry, couldn't send request. Please try again later.", null, sentListener)
            // Tracking runs even when requests is empty and an error was already reported;
            // trackInstantRequestSent catches its own exceptions.
            trackInstantRequestSent(it)
        } ?: run {
            data.error()?.let { err ->
                val errorMessage = err.message ?: "Sorry, couldn't send request. Please try again later."
                val errorPayload = err.data?.let { data1 -> StaticUtils.mapToJson(data1) }
                StaticUtils.showShortToast(errorMessage)
                // Forward the error code to the listener
                handleRequestError(err.code, errorMessage, errorPayload, sentListener)
            } ?: run {
                handleRequestError(0, "Sorry, couldn't send request. Please try again later.", null, sentListener)
            }
        }
    }

    private fun trackInstantRequestSent(responseData: Map<String, Any?>) {
        // Any exception from building params, looking up the ride or tracking is logged and
        // dropped, so analytics cannot change what the listener receives.
        try {
            val eventParams = buildRequestEventParams(responseData)
            val userTripIdFromResponse = extractUserTripId(responseData)
            trackRequestSent(eventParams, userTripIdFromResponse)
        } catch (e: Exception) {
            Logger3.error(TAG, e)
        }
    }

    /**
     * sentListener defaults to the stored requestSentListener; the instant-response paths pass
     * their captured listener explicitly.
     */
    private fun handleRequestError(errorCode: Int, finalMessage: String?, finalData: String?, sentListener: RequestSentListener? = requestSentListener) {
        val exception = Exception(finalMessage)
        Logger3.error(TAG, exception)
        Analytics.getInstance().logError(exception, TAG, "handleRidesRequestError : ${exception.message}")
        sentListener?.onError(errorCode, finalMessage, finalData)
    }

    /**
     * Reports only to bulkRequestSentListener, always with code 0. When an exception is given, it
     * is printed and logged, and its message is preferred over finalMessage.
     */
    private fun notifyError(exception: Exception?, finalMessage: String?, finalData: String?) {
        exception?.let {
            it.printStackTrace()
            val defaultMessage = it.message ?: finalMessage
            Analytics.getInstance().logError(it, TAG, defaultMessage)
        }
        bulkRequestSentListener?.onError(0, finalMessage, finalData)
    }

    private fun extractUserTripId(responseData: Map<String, Any?>?): String {
        // Takes userTripId from the first returned request; a missing or non-string value at any
        // step yields an empty string.
        return (responseData?.get("requests") as? List<Map<String, Any?>>)?.firstOrNull()?.get("userTripId") as? String ?: ""
    }

    private fun buildBulkRequestParams(bulkSendRequestModel: ArrayList<SendRequestModel>, appliedFilterMap: Map<String, Any?>?): Map<String, Any?>? {
        val sendRequestAdapter = SendRequestAdapter()
        return sendRequestAdapter.buildBulkParams(bulkSendRequestModel, appliedFilterMap)
    }

    private fun saveBulkSentRequests(requests: List<Map<String, Any?>>, bulkList: ArrayList<String>) {
        // Each entry is copied into a new mutable map with type set to sent, so the response maps
        // stay untouched, unlike in saveSentRequests.
        val processedRequests: MutableList<MutableMap<String, Any?>> = requests.map { entry ->
            entry.toMutableMap().apply { put("type", "sent") }
        }.toMutableList()

        RideRepository.getInstance().updateMatchedTripRequests(processedRequests, object : RepositoryCallback {
            override fun onTaskError(e: Exception) {
                e.printStackTrace()
                Analytics.getInstance().logError(e, TAG, "saveBulkSentRequests : onTaskError")
                notifyError(e, "Sorry, couldn't send request. Please try again later.", null)
            }

            override fun onTaskComplete() {
                // Rides are looked up by the trip ids collected before sending, not by ids from
                // the response.
                if (bulkList.isNotEmpty()) {
                    val rides = RideRepository.getInstance().getTripsByIds(bulkList)
                    bulkRequestSentListener?.onSuccess(rides)
                } else {
                    val e = Exception("saveBulkSentRequests : no user trip Id")
                    Analytics.getInstance().logError(e, TAG, "no user trip Id")
                    notifyError(e, "Sorry, couldn't send request. Please try again later.", null)
                }
            }
        })
    }

    private fun saveSentRequests(requests: List<MutableMap<String, Any?>>, sentListener: RequestSentListener?, tripId: String?) {
        // Writes type=sent into the response maps themselves before saving them.
        requests.forEach { it["type"] = "sent" }
        RideRepository.getInstance().updateMatchedTripRequests(requests, object : RepositoryCallback {
            override fun onTaskError(e: Exception) {
                e.printStackTrace()
                Analytics.getInstance().logError(e, TAG, "saveSentRequests : onTaskError")
                sentListener?.onError(0, "Sorry, couldn't send request. Please try again later.", null)
            }

            override fun onTaskComplete() {
                sentListener?.let { listener ->
                    tripId?.takeIf { it.isNotEmpty() }?.let {
                        val ride = RideRepository.getInstance().getTripById(it)
                        listener.onSuccess(ride)
                    } ?: run {
                        val e = Exception("saveSentRequests : No userTripId found")
                        Analytics.getInstance().logError(e, TAG, "No userTripId found")
                        listener.onError(0, "Sorry, couldn't send request. Please try again later.", null)
                    }
                }
            }
        })
    }

    private fun buildRequestEventParams(responseData: Map<String, Any?>?): MutableMap<String, Any?> {
        // Only the first returned request feeds the event. Each key that is present is copied
        // under its event name, so requestId 42 becomes RequestId 42, and absent or null keys are
        // left out.
        val eventParams = mutableMapOf<String, Any?>()
        (responseData?.get("requests") as? List<*>)?.firstOrNull()?.let { request ->
            val requestMap = request as Map<*, *>
            requestMap["requestId"]?.let { eventParams["RequestId"] = it }
            requestMap["userTripId"]?.let { eventParams["UserRideId"] = it }
            requestMap["matchedUserTripId"]?.let { eventParams["MatchedUserRideId"] = it }
            requestMap["requestStatus"]?.let { eventParams["RequestStatus"] = it }
            requestMap["type"]?.let { eventParams["Type"] = it }
            requestMap["transportMode"]?.let { eventParams["TransportMode"] = it }
            requestMap["cabpoolStatus"]?.let { eventParams["CabpoolStatus"] = it }
        }
        // Add origin from request params
        requestParams["requestOrigin"]?.let { eventParams["Origin"] = it }
        return eventParams
    }

    /**
     * Tracks request sent event with appropriate analytics events and user type.
     * Fires two events:
     * 1. "Request_Sent" - generic event with Origin parameter
     * 2. User type specific event (Driver_Request_Sent/Rider_Request_Sent/Cabpool_Rider_Request_Sent)
     */
    private fun trackRequestSent(eventParams: MutableMap<String, Any?>, userTripId: String) {
        val rideRepository = RideRepository.getInstance()
        val ride = rideRepository.getTripById(userTripId)
        val userType = ride.userType

        // addUserType writes UserType into eventParams itself and returns the same map, so the
        // second event also carries UserType.
        val addUserType = addUserType(eventParams, userType)
        Analytics.getInstance().trackEvent("Request_Sent", addUserType)

        val isRider = ride.userType.equals("RIDER", true)
        // userType "rider" with a stored cabpool model gives Cabpool_Rider_Request_Sent. Any
        // userType other than RIDER, ignoring case, gives Driver_Request_Sent. The cabpool check
        // reads the model stored by the latest sendInstantRideRequest.
        val eventName = when {
            isRider && isCabpoolRequest() -> "Cabpool_Rider_Request_Sent"
            isRider -> "Rider_Request_Sent"
            else -> "Driver_Request_Sent"
        }
        Analytics.getInstance().trackEvent(eventName, eventParams)
    }

    private fun addUserType(eventParameters: MutableMap<String, Any?>, userType: String): Map<*, *> {
        // Changes the caller's map and returns that same map rather than a copy.
        eventParameters["UserType"] = userType
        return eventParameters
    }
}
