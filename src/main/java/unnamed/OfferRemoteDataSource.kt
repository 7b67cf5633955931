package unnamed

import android.content.Context

/**
 * Fetches the in-app offers from OfferApi, wrapped in a DataResult.
 */
class OfferRemoteDataSource(
    private val api: OfferApi,
    appContext: Context,
    interceptor: NetworkInterceptor,
) : BaseRemoteDataSource(appContext, interceptor) {

    suspend fun fetchOffers(): DataResult<List<Advertisement>> = safeApiCall { api.fetchOffers() }.let {
        if (it is DataResult.Success) DataResult.Success(it.data?.offers) else DataResult.Error(it.message)
    }
}
