/*
 * Sends payment initiate and acknowledge requests and reports each outcome through the caller's
 * callback. Each public method stores its callback in a field, serializes the params map to a JSON
 * body and passes the call to RequestHelper.execute along with a success handler and a failure
 * handler. Failures, whether an unsuccessful response or a failed call, are logged, sent to
 * Analytics and returned as a response object whose error field carries the code, message and
 * data. Because each kind of callback lives in a single field, a second call of the same kind
 * before the first finishes replaces the callback that both results go to.
 */
package unnamed

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class PaymentRepository(
    private val paymentRemoteDataSource: PaymentRemoteDataSource,
) {

    private var initiateCallback: ((PaymentTransaction) -> Unit)? = null
    private var ackCallback: ((PaymentAckResponse) -> Unit)? = null

    private fun buildAckErrorResponse(code: Int, message: String?, data: Map<String, Any>?): PaymentAckResponse {
        return PaymentAckResponse().also {
            it.error = DefaultBase().also { error ->
                error.errorCode = code
                error.errorMessage = message
                error.data = data
            }
        }
    }

    private fun buildInitiateErrorResponse(code: Int, message: String?, data: Map<String, Any>?): PaymentTransaction {
        return PaymentTransaction().also {
            it.error = DefaultBase().also { error ->
                error.errorCode = code
                error.errorMessage = message
                error.data = data
            }
        }
    }

    private fun handlePaymentAckResponse(response: PaymentAcknowledgeResponseModel) {
        if (response.isSuccess()) {
            // A successful response with null data invokes no callback at all.
            response.data()?.let { ackCallback?.invoke(it) }
        } else {
            // Missing error details become code 0 and a null message, which reportAckError
            // replaces with its default text.
            reportAckError(response.error()?.errorCode ?: 0, response.error()?.errorMessage, response.error()?.data)
        }
    }

    private fun handlePaymentInitiateResponse(response: PaymentInitiateResponseModel) {
        if (response.isSuccess()) {
            response.data()?.let { initiateCallback?.invoke(it) }
        } else {
            reportInitiateError(response.error()?.errorCode ?: 0, response.error()?.errorMessage, response.error()?.data)
        }
    }

    private fun reportAckError(code: Int, message: String?, data: Map<String, Any>?) {
        val errorMessage = message ?: "Unable to acknowledge payment. Please try again later."
        Logger.log("PaymentRepository", Exception(errorMessage))
        Analytics.getInstance().logException(Exception(errorMessage), "PaymentRepository", "AckPaymentError")
        ackCallback?.invoke(buildAckErrorResponse(code, errorMessage, data))
    }

    private fun reportInitiateError(code: Int, message: String?, data: Map<String, Any>?) {
        val errorMessage = message ?: "Unable to initiate payment. Please try again later."
        Logger.log("PaymentRepository", Exception(errorMessage))
        Analytics.getInstance().logException(Exception(errorMessage), "PaymentRepository", "InitiatePaymentError")
        initiateCallback?.invoke(buildInitiateErrorResponse(code, errorMessage, data))
    }

    fun initiatePaymentRequest(params: Map<String, Any?>, callback: (PaymentTransaction) -> Unit) {
        initiateCallback = callback
        // The body is JSON, whatever the variable name says, and is sent with media type
        // application/json.
        val urlEncodedPayload = params.toJson2().toRequestBody("application/json".toMediaType())
        // Transport failures report code 0 with the message that RequestHelper supplies and no
        // data.
        RequestHelper.execute(
            { paymentRemoteDataSource.initiate(urlEncodedPayload) },
            ::handlePaymentInitiateResponse,
            { reportInitiateError(0, it, null) },
        )
    }

    fun requestForPaymentAck(params: Map<String, Any?>, callback: (PaymentAckResponse) -> Unit) {
        ackCallback = callback
        val urlEncodedPayload = params.toJson2().toRequestBody("application/json".toMediaType())
        RequestHelper.execute(
            { paymentRemoteDataSource.acknowledge(urlEncodedPayload) },
            ::handlePaymentAckResponse,
            { reportAckError(0, it, null) },
        )
    }

    companion object
}
