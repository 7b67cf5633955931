/*
 * Runs a Razorpay Checkout payment screen. It reads order, contact, amount and API key extras from
 * the launching Intent, builds a JSON options object and opens Checkout on first creation only.
 * Checkout then calls back into onPaymentSuccess, onPaymentError or onExternalWalletSelected,
 * which log analytics and may close the activity with a result code and a txn_id extra. The
 * options field, set just before Checkout opens, is shared by every analytics call, which turns
 * its string form into a map. Error paths can show an AlertDialog whose OK button finishes the
 * activity with result code 2 or 3.
 */
package co.soldario.razorpay.view.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import co.soldario.R

import com.google.gson.Gson
import com.razorpay.Checkout
import com.razorpay.ExternalWalletListener
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener

import java.util.HashMap

import org.json.JSONObject

import unnamed.Analytics
import unnamed.Logger
import unnamed.StaticUtils

class RazorpayActivity : AppCompatActivity(), PaymentResultWithDataListener,
    ExternalWalletListener {
    companion object {
        private const val TAG = "RazorpayActivity"
    }

    /**
     * Assigned only after startCheckout returns, and read by handleCheckoutError to set the result
     * and finish.
     */
    private var activity: Activity? = null
    /**
     * These fields default to an empty string when the matching Intent extra is absent.
     */
    private var txnId = ""
    private var orderId = ""
    private var userEmail = ""
    private var userContact = ""
    private var organizationName = ""
    private var amount = ""
    /**
     * Null when the extra is absent; startCheckout then reports a missing key and does not open
     * Checkout.
     */
    private var apiKey: String? = null
    /**
     * Stays null after the activity is recreated, because startCheckout runs only when there is no
     * saved state.
     */
    private var options: JSONObject? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_razorpay)
        Checkout.preload(this.applicationContext)

        txnId = intent.getStringExtra("txn_id") ?: ""
        orderId = intent.getStringExtra("order_id") ?: ""
        userEmail = intent.getStringExtra("user_email") ?: ""
        userContact = intent.getStringExtra("user_contact") ?: ""
        organizationName = intent.getStringExtra("organization_name") ?: ""
        amount = intent.getStringExtra("amount") ?: ""
        apiKey = intent.getStringExtra("razorpay_api_key")

        // Skipping this on recreation keeps a rotated or restored activity from opening a second
        // Checkout.
        if (savedInstanceState == null) {
            startCheckout()
        }
        activity = this
    }

    /**
     * Create payment options json object
     */
    private fun buildOptions(): JSONObject {
        // orderId fills both description and order_id, the amount string is passed on as received,
        // currency is fixed to INR and retry is turned off.
        val paymentOptions = JSONObject()
        paymentOptions.put("name", organizationName)
        paymentOptions.put("description", orderId)
        paymentOptions.put("order_id", orderId)
        paymentOptions.put("currency", "INR")
        paymentOptions.put("amount", amount)
        paymentOptions.put("send_sms_hash", true)
        val preFill = JSONObject()
        preFill.put("email", userEmail)
        preFill.put("contact", userContact)
        paymentOptions.put("prefill", preFill)
        val retryObj = JSONObject()
        retryObj.put("enabled", false)
        paymentOptions.put("retry", retryObj)

        Logger.verbose("RazorpayActivity", paymentOptions.toString())
        return paymentOptions
    }

    /**
     * Starts checkout for Razorpay
     */
    private fun startCheckout() {
        // Copying the mutable property into a local val lets the null check smart-cast it for
        // setKeyID.
        val key = apiKey
        if (key != null) {
            val co = Checkout()
            co.setKeyID(key)
            try {
                // Must run before trackCheckoutOpen, which reads the options field.
                options = buildOptions()
                trackCheckoutOpen()
                co.open(this, options)
            } catch (e: Exception) {
                // Any exception from building options, tracking or opening Checkout ends here: it
                // is reported and logged, a toast is shown and the activity finishes.
                reportStartPaymentError(e)
                Logger.error(TAG, e)
                Toast.makeText(this, "Error in payment: " + e.message, Toast.LENGTH_LONG).show()
                finish()
            }
        } else {
            // Unlike the exception path, this branch does not finish the activity.
            reportMissingApiKey()
            StaticUtils.showToast("Error in payment.")
        }
    }

    // Log checkout open event before opening Razorpay.
    private fun trackCheckoutOpen() {
        Logger.debug(TAG, "Razorpay Checkout Params = $options ")
        Analytics.getInstance()
            .logEvent(
                "Razorpay_Screen_Open",
                StaticUtils.jsonToMap(options.toString())
            )
    }

    // Report exceptions thrown while starting payment.
    private fun reportStartPaymentError(e: Exception) {
        Analytics.getInstance()
            .logException(Exception(e), RazorpayActivity::class.java.getName(), "startPayment")
    }

    // Report missing API key configuration.
    private fun reportMissingApiKey() {
        Analytics.getInstance().logException(
            Exception("Does not found API key"),
            RazorpayActivity::class.java.name, "startPayment"
        )
    }

    // Log successful payment summary to analytics.

    private fun trackPaymentSuccess(paymentId: String?, paymentData: PaymentData?) {
        // Logging failures are only warned about, so onPaymentSuccess still goes on to
        // finishWithSuccess.
        try {
            Logger.debug(
                TAG, (("Transaction Success : RazorpayPaymentId = ") + paymentId
                        + " , paymentData = " + Gson().toJson(paymentData))
            )
            Analytics.getInstance().logEvent(
                "Razorpay_Transaction_Success",
                StaticUtils.jsonToMap(options.toString())
            )

        } catch (exception: Exception) {
            Logger.warning(TAG, exception)
        }
    }

    // Report analytics whenever processing a payment error fails.
    private fun reportPaymentError(e: Exception) {
        Analytics.getInstance()
            .logException(Exception(e), RazorpayActivity::class.java.getName(), "onPaymentError")
    }

    // Report analytics whenever processing success payment fails.
    private fun reportPaymentSuccessError(e: Exception) {
        Analytics.getInstance()
            .logException(Exception(e), RazorpayActivity::class.java.getName(), "onPaymentSuccess")
    }

    // Log payment error details in analytics.

    private fun trackPaymentError(errorCode: Int, response: String?, paymentData: PaymentData?) {
        // For example, code 2 with response "x" gives "Error Code : 2,\n Error Response : x,\n
        // Payment Data" followed by the Gson JSON of paymentData.
        val errorMessage =
            ("Error Code : " + errorCode + ",\n Error Response : " + response + ",\n Payment Data" + Gson().toJson(
                paymentData
            ))
        val args = StaticUtils.jsonToMap(options.toString())
        // Copies the options map so the three error keys are added next to the checkout
        // parameters; an options key with the same name would be overwritten.
        val map = HashMap<String, Any?>(
            args
        )
        map["errorCode"] = errorCode
        map["errorResponse"] = response
        map["responsePaymentData"] = paymentData

        Logger.debug(TAG, ("Payment Error :" + errorMessage))
        Analytics.getInstance().logEvent("Razorpay_payment_Error_Occurred", map)
        // The same failure is sent both as an event with the map and as an exception carrying the
        // message text.
        Analytics.getInstance().logException(
            Exception(errorMessage),
            RazorpayActivity::class.java.name, "paymentErrorOccurred"
        )
    }

    // Log wallet selection information for analytics.
    private fun trackExternalWallet(wallet: String?, paymentData: PaymentData?) {
        // As on the success path, logging failures here are only warned about.
        try {
            Logger.debug(
                TAG, ("onExternalWalletSelected : RazorpayPaymentId = ") + wallet
                        + " , paymentData = " + Gson().toJson(paymentData)
            )
            Analytics.getInstance().logEvent(
                "Razorpay_external_wallet_selected",
                StaticUtils.jsonToMap(options.toString())
            )

        } catch (exception: Exception) {
            Logger.warning(TAG, exception)
        }
    }


    // Emit success completion back to the caller.
    private fun finishWithSuccess() {
        val intent = Intent()
        // The txn_id extra is added only when it is non-empty; the activity finishes with result
        // code 1.
        if (txnId.isNotEmpty()) {
            intent.putExtra("txn_id", txnId)
        }
        setResult(1, intent)
        finish()
        Logger.info("RazorpayActivity", "RazorpayActivity closed")
    }

    // Emit error completion back to the caller with the error code.
    private fun finishWithResult(resultCode: Int) {
        val intent = Intent()
        // Unlike finishWithSuccess, txn_id is always added here, even when it is empty.
        intent.putExtra("txn_id", txnId)
        setResult(resultCode, intent)
        finish()
    }

    // Show error dialogs for Razorpay issues.
    private fun handleCheckoutError(code: Int, response: String?) {
        // Code 0 is the only path that parses the response as JSON with an "error" object holding
        // "description"; a non-JSON body or a missing key throws, and onPaymentError catches it
        // and shows the raw response in an error dialog.
        if (code == 0) {
            // When code is 0 and the response is null, nothing happens: no dialog is shown and the
            // activity stays open.
            response?.let {
                val jObj = JSONObject(it)
                val errorDesc = jObj.getJSONObject("error").getString("description")
                if (errorDesc != null) {
                    // A parsed description is shown with result code 2 for the OK button.
                    showErrorDialog(Exception(errorDesc), 2)
                } else {
                    val intent = Intent()
                    intent.putExtra("status", false)
                    activity?.setResult(200, intent)
                    activity?.finish()
                    return
                }
            }
        } else {
            // Any non-zero code shows the raw response with the default result code 3; a null
            // response ends up as the message "Error".
            showErrorDialog(Exception(response))
        }
    }

    // Render an error dialog that finishes with the given result code on OK.
    private fun showErrorDialog(e: Exception, errorCode: Int = 3) {
        // Falls back to "Error" when the exception has no message, for example when it was built
        // from a null response.
        val errorMessage = e.localizedMessage ?: "Error"
        // No dialog is shown once the activity is finishing, so no result is set from this path.
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this)
                .setMessage(errorMessage)
                .setPositiveButton("OK") { _, _ -> finishWithResult(errorCode) }
            builder.show()
        }
    }

    override fun onExternalWalletSelected(wallet: String?, paymentData: PaymentData?) {
        // Only logs the selection; the activity is neither finished nor given a result.
        trackExternalWallet(wallet, paymentData)
    }

    override fun onPaymentError(errorCode: Int, response: String?, paymentData: PaymentData?) {
        // Tracking is not guarded on its own: if it throws, handleCheckoutError is skipped and the
        // catch shows the error dialog instead.
        try {
            trackPaymentError(errorCode, response, paymentData)
            handleCheckoutError(errorCode, response)
        } catch (e: Exception) {
            reportPaymentError(e)
            Logger.error(TAG, e)
            // The fallback dialog always uses the default result code 3, whatever errorCode
            // Checkout reported.
            showErrorDialog(Exception(response))
        }
    }

    override fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?) {
        try {
            trackPaymentSuccess(paymentId, paymentData)
            finishWithSuccess()
        } catch (e: Exception) {
            // trackPaymentSuccess handles its own failures, so this catch mostly sees errors from
            // finishWithSuccess; it logs them and does not finish the activity.
            reportPaymentSuccessError(e)
            Logger.error(TAG, e)
        }
    }
}
