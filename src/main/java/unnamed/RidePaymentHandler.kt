/*
 * Runs a single ride payment through the Razorpay route, keeping every piece of in-flight data in
 * fields of one shared object, so only one payment can be in progress at a time. startPayment
 * stores the caller's context and asks the payment repository to initiate a transaction, and
 * onPaymentResponse either handles a server error or opens Razorpay checkout through the caller's
 * launcher. The caller must forward the launcher's result to onActivityResult, which after a 2
 * second delay sends an acknowledgement and reports the outcome through analytics and the
 * listener. clearState empties the per-payment fields after each terminal outcome.
 */
package unnamed

import dagger.hilt.android.EntryPointAccessors
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import co.soldario.activity.BaseAppCompatActivity
import co.soldario.application.MainApplication
import org.json.JSONObject

object RidePaymentHandler {

    /**
     * Set by startPayment and emptied by clearState; while it is null, dialogs and checkout
     * launches are skipped without notice.
     */
    private var activity: AppCompatActivity? = null

    private var ride: RideMatch? = null

    private var userRide: RideMatch? = null

    /**
     * Filled from the txn_id extra of a completed checkout; it is sent with the acknowledgement
     * and added to trip analytics.
     */
    private var transactionId: String? = null

    /**
     * Response of the initiate call; the acknowledgement map and the success or failure report
     * both read it, so it must remain set until the acknowledgement returns.
     */
    private var paymentResult: PaymentTransaction? = null

    private var requestId: String? = null

    private var paymentApi: PaymentRepository? = null

    private var razorpayLauncher: ActivityResultLauncher<Intent>? = null

    private var ackListener: RidePaymentResponseListener? = null

    private var paymentType: String? = null

    private var extraData: String? = null

    private var userId: String? = null

    /**
     * Runs on first access to the object, so the repository is resolved from the application
     * context before any payment starts.
     */
    init {
        initPaymentApi()
    }

    // --- Payment Flow ---

    fun startPayment(
        ride: RideMatch?,
        userRide: RideMatch?,
        requestId: String?,
        context: AppCompatActivity,
        onAuthComplete: String?,
        paymentType: String?,
        razorpayActivityLauncher: ActivityResultLauncher<Intent>,
        ridePaymentResponseListener: RidePaymentResponseListener
    ) {
        this.activity = context
        this.ride = ride
        this.userRide = userRide
        // An explicit request id takes priority; otherwise it falls back to the matched ride's own
        // request id.
        this.requestId = requestId ?: ride?.rideRequestValue?.readRequestId()
        this.userId = userRide?.userValue?.userIdAlias
        this.extraData = onAuthComplete
        this.paymentType = paymentType
        this.razorpayLauncher = razorpayActivityLauncher
        this.ackListener = ridePaymentResponseListener

        // With no ride, no request is sent and the listener receives no callback.
        ride?.let { validRide ->
            val params = buildPaymentParams(validRide, userRide)
            paymentApi?.initiatePaymentRequest(params) { paymentTxn -> onPaymentResponse(paymentTxn) }
        }
    }

    /**
     * Called with the acknowledgement result; onFinish runs first so the progress state ends on
     * every branch. A null error with a response counts as success, a null error with no response
     * shows a toast, and an error with a message is logged and reported as a failure.
     */
    private fun onAckResponse(resp: PaymentAckResponse?, error: Exception?) {
        ackListener?.onFinish()

        if (error == null) {
            if (resp != null) {
                showPaymentResult(true)
                ackListener?.onSuccess()
            } else {
                StaticUtils.showShortToast("Technical Error. Please try again later !!")
            }
        } else if (error.message != null) {
            Logger3.warn("onPaymentAckAPIResponseReceived", error.message)
            if (error.message != null) showPaymentResult(false)
        } else {
            showExceptionMessage(error)
        }
        // Every branch ends here, so the next startPayment begins with empty per-payment fields.
        clearState()
    }

    /**
     * Receives the Razorpay launcher result. A result code of 1 with no data does nothing and
     * leaves the state in place, and with no network the error is reported without clearing state.
     */
    fun onActivityResult(result: ActivityResult) {
        val resultCode = result.resultCode
        val data = result.data
        Logger3.info("Razorpay Response : ", data?.toString() ?: "")

        // Built before the branch because the cancel and failure paths send it to analytics.
        val tripInfo = buildAckJson()

        // 1: payment completed, 2: cancelled by the user
        when (resultCode) {
            1 -> {
                if (data != null) {
                    transactionId = data.getStringExtra("txn_id")
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        postAckDelayed(transactionId, buildRazorpayAckMap())
                    } else {
                        activity?.let {
                            ErrorReporter.report(it, Exception("There is a network issue. Please try later"), true)
                        }
                    }
                }
            }
            2 -> {
                trackPaymentEvent(tripInfo, "Ride_Payment_Cancelled", "Transaction canceled by user")
                clearState()
            }
            else -> {
                trackPaymentEvent(tripInfo, "Ride_Payment_Failure", "Transaction failed, try again later")
                clearState()
            }
        }
    }

    /**
     * Handles the initiate response. When an error is present, it is shown and the state is
     * cleared; otherwise checkout opens.
     */
    private fun onPaymentResponse(transaction: PaymentTransaction) {
        ackListener?.onFinish()
        paymentResult = transaction

        val error = transaction.error
        var handled = false

        if (error != null) {
            val message = error.errorMessage
            val code = error.errorCode

            if (message != null) {
                when (code) {
                    // Logs a subscription event based on the user's role, then opens
                    // authentication with the stored extra data; any exception, including a failed
                    // cast of the activity, is logged, and the toast still appears.
                    101 -> {
                        handled = true
                        try {
                            val data = error.data
                            if (data != null) {
                                val role = userRide?.userValue?.userTypeAlias
                                if (role != null) {
                                    val event = if (role == "DRIVER") "Subscription_open_driver" else "Subscription_open_rider"
                                    Analytics.getInstance().logEventWithJson(event, null)
                                }
                                val baseActivity = activity as BaseAppCompatActivity
                                AuthHolder.getAuthHandler().showAuth(baseActivity, true, extraData)
                            }
                        } catch (e: Exception) {
                            Logger3.error("RidePaymentHandler", e)
                        }
                        StaticUtils.showShortToast(message)
                    }
                    106 -> {
                        handled = true
                        RoleNavigator.getNavigator().navigateTo(activity, "DRIVER", false)
                    }
                    else -> {
                        handled = true
                        showErrorDialog(message)
                    }
                }
            }

            // An error without a message still gets a generic dialog, and the dialog is shown
            // before clearState nulls the activity it needs.
            if (!handled) {
                handled = true
                showErrorDialog("Technical Error. Please try again later !!")
            }
            clearState()
        }

        // Reached only when the response has no error.
        if (!handled) {
            launchRazorpayCheckout(transaction)
        }
    }

    // --- Internal Helpers ---

    private fun buildPaymentParams(ride: RideMatch?, userRide: RideMatch?): Map<String, Any?> {
        val params = hashMapOf<String, Any?>(
            "subType" to "razorpay",
            "paymentSystem" to "route",
            "userId" to userRide?.userValue?.userIdAlias,
            "userTripId" to userRide?.tripIdValue,
            "matchedUserId" to ride?.userValue?.userIdAlias,
            "matchedUserTripId" to ride?.tripIdValue,
            "requestId" to requestId,
            "type" to paymentType,
            "data" to HashMap<String, Any>()
        )
        return params
    }

    /**
     * Copies only non-null fields, so with no stored response the map is empty; transactionType
     * goes under the key type.
     */
    private fun buildRazorpayAckMap(): Map<String, Any?> {
        val map: MutableMap<String, Any?> = HashMap()
        paymentResult?.let { res ->
            res.paymentSystem?.let { map["paymentSystem"] = it }
            res.subType?.let { map["subType"] = it }
            res.transactionType?.let { map["type"] = it }
        }
        Logger3.debug("RidePaymentHandler", "razorpayPaymentAckDataMap : $map")
        return map
    }

    /**
     * The amount comes only from deductions["razorpay"] when subType equals razorpay, ignoring
     * case. For example, subType "Razorpay" with a deduction of 150 launches checkout, while a
     * deduction of 0 or a non-number value shows the zero-amount toast, and a missing subType does
     * nothing.
     */
    private fun launchRazorpayCheckout(transaction: PaymentTransaction?) {
        transaction?.let { res ->
            res.subType?.let { subType ->
                val deductions = res.deductions
                val amount = if (deductions != null && subType.equals("razorpay", ignoreCase = true)) {
                    deductions["razorpay"] as? Number
                } else {
                    null
                }

                if (amount != null && amount.toDouble() > 0) {
                    activity?.let {
                        RazorpayUtils.redirectToRazorpayPayment(it, res, razorpayLauncher)
                    }
                } else if (activity != null) {
                    StaticUtils.showShortToast("Amount cannot be 0")
                }
            }
        }
    }

    // --- ACK Handling ---

    private fun postAckDelayed(transactionId: String?, paymentDataMap: Map<String, Any?>) {
        // onStart marks progress before the 2000 ms wait on the main looper; the transaction id
        // and map are captured now, but userId is read when the send runs.
        ackListener?.onStart()
        Handler(Looper.getMainLooper()).postDelayed({
            sendPaymentAck(transactionId, paymentDataMap)
        }, 2000L)
    }

    private fun sendPaymentAck(transactionId: String?, ackMap: Map<String, Any?>) {
        val api = paymentApi
        if (api != null) {
            // Adds userId and txnId to the response fields; on a key clash the right-hand values
            // win, and either may be null.
            val params = ackMap + mapOf(
                "userId" to userId,
                "txnId" to transactionId
            )
            api.requestForPaymentAck(params) { response ->
                val errorMessage = response.error?.errorMessage
                // A non-null error message is turned into an exception, so onAckResponse treats
                // the reply as a failure even though the response is also passed.
                val exc = if (errorMessage != null) Exception(errorMessage) else null
                onAckResponse(response, exc)
            }
        } else {
            // Without a repository, only the progress state ends and the stored fields are kept.
            ackListener?.onFinish()
        }
    }

    private fun showPaymentResult(isSuccess: Boolean) {
        Logger3.debug("callUpiSuccessActivity", "isSuccess : $isSuccess")

        val currentUser = SessionManager.getInstance().getCurrentUser()
        val orderId = paymentResult?.orderId

        val creditAmount = paymentResult?.let {
            val razorpayAmount = it.deductions?.get("razorpay") as? Number
            "${currentUser.getCurrencySymbolOrDefault()}${razorpayAmount?.toInt()}"
        }

        val properties = JSONObject().apply {
            try {
                put("Credit Amount", creditAmount)
                put("OrderId", orderId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val tripInfo = buildTripJson()

        // Both outcomes log the same event name to Analytics, as a map, and to EventLogger, but
        // EventLogger is called only while an activity is still held.
        if (isSuccess) {
            tripInfo?.let {
                Analytics.getInstance().logEventWithJson("Ride_Payment_Success", StaticUtils.parseJsonToMap(it.toString()))
            }
            activity?.let {
                EventLogger.getInstance(it).logEvent("Ride_Payment_Success", tripInfo)
                Logger3.info("RidePaymentHandler", "Ride_Payment_Success")
            }
        } else {
            tripInfo?.let {
                Analytics.getInstance().logEventWithJson("Ride_Payment_Failure", StaticUtils.parseJsonToMap(it.toString()))
            }
            activity?.let {
                EventLogger.getInstance(it).logEvent("Ride_Payment_Failure", tripInfo)
                Logger3.info("RidePaymentHandler", "Ride_Payment_Failure")
            }
        }
    }

    /**
     * Adds only the values that are present; requestId is taken from the matched ride rather than
     * from the stored field.
     */
    private fun buildTripJson(): JSONObject? {
        return try {
            JSONObject().apply {
                userRide?.tripIdValue?.let { put("userTripId", it) }
                ride?.userValue?.userIdAlias?.let { put("matchedUserId", it) }
                ride?.tripIdValue?.let { put("matchedUserTripId", it) }
                ride?.rideRequestValue?.readRequestId()?.let { put("requestId", it) }
                transactionId?.let { put("TransactionId", it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Uses the key UserTripId, capitalised unlike buildTripJson, and a null value puts nothing
     * under its key.
     */
    private fun buildAckJson(): JSONObject? {
        return try {
            JSONObject().apply {
                put("UserTripId", userRide?.tripIdValue)
                put("matchedUserTripId", ride?.tripIdValue)
                val requestId = ride?.rideRequestValue?.readRequestId()
                put("requestId", requestId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun initPaymentApi() {
        paymentApi = EntryPointAccessors
            .fromApplication(MainApplication.getAppContext().applicationContext, PaymentApi::class.java)
            .createRepository()
    }

    /**
     * Skipped when there is no activity or it is finishing; the dialog cannot be dismissed by back
     * or outside taps, and OK cancels it.
     */
    private fun showErrorDialog(message: String?) {
        activity?.let { act ->
            if (!act.isFinishing) {
                val dialog = ConfirmDialog(act) { _, d -> d.cancel() }
                dialog.setMessage(message)
                dialog.setGravity(Gravity.CENTER)
                dialog.setPositiveButtonText("OK")
                dialog.build()
                dialog.setCancelable(false)
                dialog.show()
            }
        }
    }

    /**
     * RequestId, userId, type and extra data stay set until the next startPayment.
     */
    private fun clearState() {
        // With the activity, launcher and listener nulled, later UI or listener calls for this
        // payment do nothing.
        activity = null
        razorpayLauncher = null
        ackListener = null
        ride = null
        userRide = null
        transactionId = null
        paymentResult = null
    }

    /**
     * Sends the event to Analytics only when tripInfo exists, then always logs it and shows the
     * message; callers run it before clearState so the activity is still held.
     */
    private fun trackPaymentEvent(tripInfo: JSONObject?, event: String, message: String) {
        tripInfo?.let {
            Analytics.getInstance().logEventWithJson(event, StaticUtils.parseJsonToMap(it.toString()))
        }
        EventLogger.getInstance(activity).logEvent(event, tripInfo)
        Logger3.info("RidePaymentHandler", event)
        StaticUtils.showShortToast(message)
    }

    private fun showExceptionMessage(e: Exception) {
        // Falls back to the generic message when the exception has none.
        StaticUtils.showShortToast(e.message ?: "Technical Error. Please try again later !!")
    }
}
