package unnamed

import android.content.Context
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Remote data source of ride matches on the match server (RidesService on the "service" Retrofit).
 */
class MatchesRemoteDataSource(
    private val ridesService: RidesService,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    suspend fun getMatches(request: Map<String, Any?>) = safeApiCall {
        ridesService.getMatches(StaticUtils.mapToJson(request).toRequestBody("application/json".toMediaType()))
    }
}
