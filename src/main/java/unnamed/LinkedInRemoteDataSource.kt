package unnamed

import android.content.Context

/**
 * Remote data source of the LinkedIn connect call (LinkedInApi).
 */
class LinkedInRemoteDataSource(
    private val linkedInApi: LinkedInApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor,
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    suspend fun connect(request: LinkedInRequest): DataResult<LinkedInConnectResponse> = execute {
        linkedInApi.connect(request)
    }
}
