package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the user's transaction history, as the backend lists it in a
 * {@link TransactionListResponse} page.
 */
public class ItemViewModel3 {

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("amount")
    private Number amount;

    @SerializedName("subType")
    private String subType;

    @SerializedName("status")
    private String status;

    public Number getAmount() {
        return amount;
    }

    /** The gateway or wallet the money went through, e.g. "razorpay". */
    public String getSubType() {
        return subType;
    }

    public String getStatus() {
        return status;
    }

    /** When the transaction happened, ISO-8601 UTC ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"). */
    public String getTimestamp() {
        return timestamp;
    }
}
