package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reads the PAYMENT_STATUS_DATA extra (a JSON object with the keys of {@link PaymentStatusData}).
 * Missing or unreadable data gives an empty result, which shows as not paid.
 */
public class PaymentStatusParser {

    public PaymentStatusData parse(String statusData) {
        PaymentStatusData data = null;
        if (statusData != null) {
            try {
                data = new Gson().fromJson(statusData, PaymentStatusData.class);
            } catch (JsonParseException e) {
                Logger3.error("PaymentStatusParser", e.getMessage());
            }
        }
        return data != null ? data : new PaymentStatusData();
    }
}
