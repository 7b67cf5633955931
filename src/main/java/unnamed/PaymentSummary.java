/*
 * Gson model for a payment summary: a list of items and a total payable amount, read from the JSON
 * keys summaryItems and totalPaybleAmount. It is Serializable and exposes only getters.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaymentSummary implements Serializable {
    @SerializedName("summaryItems")
    @Expose
    private List<PaymentSummaryItem> summaryItems;

    @SerializedName("totalPaybleAmount")
    @Expose
    private PayableAmount totalPaybleAmount;

    public List<PaymentSummaryItem> getSummaryItems() {
        return summaryItems;
    }

    public PayableAmount getTotalPaybleAmount() {
        return totalPaybleAmount;
    }
}
