package unnamed

import android.app.Activity
import android.widget.Toast

/**
 * Checks the payout form before it is sent: the account number, entered the same twice, the
 * beneficiary's name and the IFSC code must be filled in and the terms accepted; the first missing
 * one is shown as an error.
 */
object PayoutValidator {

    @JvmStatic
    fun validate(request: PayoutDetailRequest, activity: Activity?): Boolean {
        val error = when {
            request.accountNumber.isNullOrBlank() -> "Please enter the account number"
            request.reAccountNumber != request.accountNumber -> "The account numbers do not match"
            request.beneficiaryName.isNullOrBlank() -> "Please enter the beneficiary name"
            request.ifscCode.isNullOrBlank() -> "Please enter the IFSC code"
            !request.isTermsAndConditionSelected -> "Please accept the Terms & Conditions"
            else -> null
        }
        if (error != null && activity != null && !activity.isFinishing) {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
        }
        return error == null
    }
}
