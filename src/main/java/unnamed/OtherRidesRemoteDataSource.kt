package unnamed

import android.content.Context

/**
 * Remote data source of the user's own rides (OtherRidesApi) behind ApiClient.
 */
class OtherRidesRemoteDataSource(
    private val otherRidesApi: OtherRidesApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    suspend fun getRides(tab: String, startIndex: Int?, count: Int?) = safeApiCall {
        otherRidesApi.getRides(tab, startIndex, count)
    }
}
