package unnamed

/**
 * Turns SendRequestModels into the bodies of the ride-request calls (POST /request and
 * /request/bulk). Keeps the model of the last single request it built.
 */
class SendRequestAdapter {

    var sendRequestModel: SendRequestModel? = null
        private set

    /** Body of one request, or null when the model names no ride. */
    fun buildParams(model: SendRequestModel, appliedFilterMap: Map<String, Any?>?): Map<String, Any?>? {
        sendRequestModel = model.copy()
        val params = requestParams(model) ?: return null
        if (!appliedFilterMap.isNullOrEmpty()) params["filters"] = appliedFilterMap
        return params
    }

    /** Body of a bulk request: the ride ids and one entry per ride, or null when no model names a ride. */
    fun buildBulkParams(models: List<SendRequestModel>, appliedFilterMap: Map<String, Any?>?): Map<String, Any?>? {
        val requests = models.mapNotNull { requestParams(it) }
        if (requests.isEmpty()) return null
        val params = LinkedHashMap<String, Any?>()
        params["rideIds"] = requests.map { it["rideId"] }
        params["requests"] = requests
        models.firstOrNull()?.userTripId?.let { params["userTripId"] = it }
        models.firstOrNull()?.requestOrigin?.let { params["requestOrigin"] = it }
        if (!appliedFilterMap.isNullOrEmpty()) params["filters"] = appliedFilterMap
        return params
    }

    private fun requestParams(model: SendRequestModel): MutableMap<String, Any?>? {
        val rideId = model.ride?.tripId ?: return null
        val params = LinkedHashMap<String, Any?>()
        params["rideId"] = rideId
        params["matchedUserTripId"] = rideId
        model.userTripId?.let { params["userTripId"] = it }
        model.ride?.userType?.let { params["matchedUserType"] = it }
        params["requestType"] = model.requestType ?: "ride"
        model.requestOrigin?.let { params["requestOrigin"] = it }
        return params
    }
}
