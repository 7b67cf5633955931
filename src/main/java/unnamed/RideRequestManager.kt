package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Answers the ride requests the user received (from RidesFragment or a request notification):
 * accepts or declines them through RideRequestActions, stores the answer through
 * RideRequestRepository and tells the RequestCallback.
 */
class RideRequestManager(
    private val rideRequestActions: RideRequestActions,
    private val rideRequestRepository: RideRequestRepository
) : RideRequestApi {

    override fun acceptRequest(
        requestId: String?, matchedUserId: String?, matchedUserTripId: String?, userId: String?,
        userTripId: String?, source: String?, callback: RequestCallback?
    ) = answer(requestId, params(matchedUserId, matchedUserTripId, userId, userTripId, source, null, null), userTripId, true, callback)

    override fun acceptRouteRequest(
        requestId: String?, matchedUserId: String?, matchedUserTripId: String?, userId: String?,
        userTripId: String?, source: String?, callback: RequestCallback?
    ) = answer(requestId, params(matchedUserId, matchedUserTripId, userId, userTripId, source, "Route", null), userTripId, true, callback)

    override fun declineRouteRequest(
        requestId: String?, matchedUserId: String?, matchedUserTripId: String?, userId: String?,
        userTripId: String?, reason: String?, source: String?, callback: RequestCallback?
    ) = answer(requestId, params(matchedUserId, matchedUserTripId, userId, userTripId, source, "Route", reason), userTripId, false, callback)

    private fun params(
        matchedUserId: String?, matchedUserTripId: String?, userId: String?, userTripId: String?,
        source: String?, paymentSystem: String?, reason: String?
    ): Map<String, Any?> {
        val params = LinkedHashMap<String, Any?>()
        params["matchedUserId"] = matchedUserId
        params["matchedUserTripId"] = matchedUserTripId
        params["userId"] = userId
        params["userTripId"] = userTripId
        params["source"] = source
        paymentSystem?.let { params["paymentSystem"] = it }
        reason?.let { params["declineReason"] = it }
        return params
    }

    private fun answer(
        requestId: String?, params: Map<String, Any?>, userTripId: String?, accept: Boolean, callback: RequestCallback?
    ) {
        if (requestId == null) {
            report(callback, accept, null, 0, "No request to answer", null)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val result = try {
                if (accept) rideRequestActions.accept(requestId, params) else rideRequestActions.decline(requestId, params)
            } catch (e: Exception) {
                DataResult.Error<BaseResponse>(e.message)
            }
            withContext(Dispatchers.Main) {
                val response = result.data
                if (result is DataResult.Success && response != null && response.isSuccess()) {
                    rideRequestRepository.saveAnsweredRequest(response, userTripId) { ride ->
                        // A ride this phone does not hold (answered from a push) is still the one
                        // answered: null stands for the server's error.
                        report(callback, accept, ride ?: RideMatch().apply { tripId = userTripId }, 0, null, null)
                    }
                } else {
                    val error = response?.error()
                    @Suppress("UNCHECKED_CAST")
                    val status = (error?.data as? Map<String, Any?>)?.get("requestStatus") as? String
                    report(callback, accept, null, error?.code ?: 0, error?.message ?: result.message, status)
                }
            }
        }
    }

    private fun report(callback: RequestCallback?, accept: Boolean, ride: RideMatch?, code: Int, message: String?, status: String?) {
        if (callback == null) return
        if (accept) {
            callback.onAccepted(ride, code, message, status, "cancelled".equals(status, ignoreCase = true))
        } else {
            callback.onDeclined(ride, code, message)
        }
    }
}
