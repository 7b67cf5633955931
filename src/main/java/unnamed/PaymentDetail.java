package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * How a ride pass is paid for, handed on to the pass detail screen with the pass: the checkout's
 * payment summary (a PaymentSummaryModel as JSON) that buying the pass opens.
 */
public class PaymentDetail implements Serializable {

    @SerializedName("paymentSummary")
    private Map<String, Object> paymentSummary;

    public Map<String, Object> getPaymentSummary() {
        return paymentSummary;
    }
}
