package unnamed

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Accept and decline of a ride request the user received, over the rides-action data source.
 */
class RideRequestActions(private val ridesActionRemoteDataSource: RidesActionRemoteDataSource) {

    suspend fun accept(requestId: String, params: Map<String, Any?>) =
        ridesActionRemoteDataSource.confirmRideRequest(requestId, json(params))

    suspend fun decline(requestId: String, params: Map<String, Any?>) =
        ridesActionRemoteDataSource.declineRideRequest(requestId, json(params))

    private fun json(params: Map<String, Any?>) =
        StaticUtils.mapToJson(params).toRequestBody("application/json".toMediaType())
}
