package unnamed

import android.content.Context
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Remote data source of the ride-request lists on the match server (RidesService on the "service"
 * Retrofit).
 */
class RidesRemoteDataSource(
    private val ridesService: RidesService,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    suspend fun getRequests(request: Map<String, Any?>) = safeApiCall {
        ridesService.getRequests(StaticUtils.mapToJson(request).toRequestBody("application/json".toMediaType()))
    }
}
