/*
 * Sends payout detail bodies to PayoutApi, with the inherited execute turning the call's outcome
 * into a DataResult of RouteResponse.
 */
package unnamed

import android.content.Context
import okhttp3.RequestBody

class PayoutRemoteDataSource(
    private val payoutApi: PayoutApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor,
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    suspend fun addPayoutDetail(body: RequestBody): DataResult<RouteResponse> = execute {
        payoutApi.addPayoutDetail(body)
    }
}
