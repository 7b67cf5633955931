package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The acknowledged state of a payment order; [error] is set when the order was not paid or the
 * acknowledgement failed.
 */
class PaymentAckResponse : Serializable {

    @SerializedName("error")
    var error: ApiError? = null
}
