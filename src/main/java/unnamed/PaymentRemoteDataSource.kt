package unnamed

import android.content.Context
import okhttp3.RequestBody

/**
 * Sends the payment summary's order calls (initiate, acknowledge); failures come back wrapped in
 * a DataResult rather than thrown.
 */
class PaymentRemoteDataSource(
    private val paymentSummaryApi: PaymentSummaryApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    suspend fun initiate(body: RequestBody): DataResult<PaymentInitiateResponseModel> =
        safeApiCall { paymentSummaryApi.initiatePayment(body) }

    suspend fun acknowledge(body: RequestBody): DataResult<PaymentAcknowledgeResponseModel> =
        safeApiCall { paymentSummaryApi.acknowledgePayment(body) }
}
