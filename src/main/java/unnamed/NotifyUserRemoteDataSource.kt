package unnamed

import android.content.Context

/**
 * Remote data source of NotifyUserRepository: tells the rider of a trip request that the driver
 * has arrived for the pickup, or reminds them to share their location, through ProfileRequest.
 */
class NotifyUserRemoteDataSource(
    private val profileRequest: ProfileRequest,
    appContext: Context,
    interceptor: SoldarioInterceptor
) : BaseRemoteDataSource(appContext, interceptor) {

    suspend fun informUserForPickup(tripRequestId: String) = safeApiCall {
        profileRequest.getLocationArrival(tripRequestId)
    }

    suspend fun remindUserForLocation(tripRequestId: String) = safeApiCall {
        profileRequest.remindLocation(tripRequestId)
    }
}
