/*
 * Builds an Intent for RazorpayActivity from a PaymentTransaction and the session user, then
 * starts it through the caller's launcher. If the transaction data has no "clientSecret" string,
 * it shows a toast, reports the error and stops. Any exception thrown while building the Intent is
 * logged, not rethrown.
 */
package unnamed

import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import co.soldario.R
import co.soldario.razorpay.view.ui.RazorpayActivity

object RazorpayUtils {

    @JvmStatic
    fun redirectToRazorpayPayment(context : AppCompatActivity, paymentTransaction : PaymentTransaction?, callback : ActivityResultLauncher<Intent>?){
        try {
            // A null transaction returns silently, with no toast and no report.
            paymentTransaction ?: return
            val intent = Intent(context, RazorpayActivity::class.java)
            val razorPayApiKey = paymentTransaction.data["clientSecret"] as String?
            if(razorPayApiKey == null || intent.putExtra("razorpay_api_key", razorPayApiKey) == null){
                StaticUtils.showLongToast("Technical Error. Please try again later !!")
                reportMissingApiKey()
                return
            }
            paymentTransaction.customerId?.let { intent.putExtra("cust_id", it) }
            if(paymentTransaction.isRecurring){
                intent.putExtra("recurring", true)
            }
            paymentTransaction.orderId?.let { intent.putExtra("order_id", it) }
            paymentTransaction.txnId?.let { intent.putExtra("txn_id", it) }
            // The amount is multiplied by 100 and sent as a Double's string, so 12.5 becomes
            // "1250.0". When no amount is found, this extra is left out.
            extractAmount(paymentTransaction)?.let { amountInDouble ->
                intent.putExtra("amount", (amountInDouble.toDouble() * 100).toString())
            }
            intent.putExtra("transaction_type", paymentTransaction.transactionType)

            val currentUser = SessionManager.getInstance().currentUser
            val userEmail = currentUser.emailAlias ?: ""
            var contact = ""
            // Every occurrence of the dialing code is removed, so "+911234567890" with code "+91"
            // becomes "1234567890". A missing or blank number leaves contact empty.
            SessionManager.getInstance().userPhoneNumber?.let {
                if (!TextUtils.isEmpty(it)) {
                    // Strip the dialing code from the stored phone number
                    contact = it.replace(currentUser.dialingCodeAlias, "")
                }
            }
            val organizationName = NetworkUtils.getStringResource(R.string.app_name)

            intent.putExtra("user_email", userEmail)
            intent.putExtra("user_contact", contact)
            intent.putExtra("organization_name", organizationName)

            // With a null launcher the Intent is built but never started.
            callback?.launch(intent)
        } catch (e: Exception) {
            Logger.logException("RazorpayUtils", e)
        }
    }

    ///////////////////////////////// HELPER /////////////////////////////////

    private fun extractAmount(paymentTransaction: PaymentTransaction) : Number? {
        // Returns the "razorpay" deduction only when deductions exist and subType equals
        // "razorpay" in any letter case; every other path gives null. A non-Number value throws,
        // and the caller's catch logs it.
        paymentTransaction.deductions?.let {
            if (paymentTransaction.subType.equals("razorpay", ignoreCase = true)) {
                it["razorpay"]?.let { amount ->
                    return amount as Number
                }
            }
        } ?:  return null

        return null
    }

    private fun reportMissingApiKey() {
        ErrorReporter.getInstance().logException(Exception("Does not found API key"), "RazorpayUtils", "redirectToRazorpayPayment")
    }

}
