package unnamed

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Payment orders: starts one for the payment summary (the gateway then takes the user's money)
 * and acknowledges it with the gateway's answer.
 */
interface PaymentSummaryApi {
    @POST("/payment/initiate")
    suspend fun initiatePayment(@Body body: RequestBody): Response<PaymentInitiateResponseModel>

    @POST("/payment/acknowledge")
    suspend fun acknowledgePayment(@Body body: RequestBody): Response<PaymentAcknowledgeResponseModel>
}
