/*
 * Gson request body for payout bank details. Every field is nullable except the terms flag, which
 * defaults to false, and the flag's JSON key is spelled differently from the property name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PayoutDetailRequest(

    @SerializedName("accountNumber")
    var accountNumber: String? = null,

    @SerializedName("beneficiaryName")
    var beneficiaryName: String? = null,

    @SerializedName("ifscCode")
    var ifscCode: String? = null,

    @SerializedName("reAccountNumber")
    var reAccountNumber: String? = null,

    @SerializedName("isTermsAndConditionSlected")
    var isTermsAndConditionSelected: Boolean = false
)
