package unnamed

import android.content.Context
import okhttp3.RequestBody

/**
 * Remote data source of the ride answers that go out from the ride menu (RidesService); ComponentFactory
 * builds it for ResponseModel.
 */
class ResponseRemoteDataSource(
    private val ridesService: RidesService,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    suspend fun sendEmergencyRequest(requestBody: RequestBody) = safeApiCall {
        ridesService.sendEmergencyRequest(requestBody)
    }
}
