/*
 * Fetches subscription data by posting a request body through the API, wrapping the call in the
 * base class's safeApiCall so callers receive a DataResult.
 */
package unnamed

import android.content.Context
import okhttp3.RequestBody

class SubscriptionRemoteDataSource(
    private val subscriptionApi: SubscriptionApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {


    suspend fun fetchSubscriptionData(body: RequestBody): DataResult<RouteResponse> {
        return safeApiCall { subscriptionApi.getSubscriptionData(body) }
    }


}
