package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One page of the user's wallet transactions, in the backend's envelope
 * ({"status":1,"result":[...]} or an "error").
 */
class TransactionListResponse {

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("result")
    var data: List<ItemViewModel3>? = null

    @SerializedName("error")
    var error: ApiError? = null

    val isSuccess: Boolean
        get() = status == 1 && error == null
}
