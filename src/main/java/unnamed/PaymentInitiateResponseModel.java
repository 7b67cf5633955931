package unnamed;

import com.google.gson.Gson;

/**
 * The backend's answer to a payment initiate call: its "result" is the started payment order
 * (the transaction the gateway is opened with).
 */
public class PaymentInitiateResponseModel extends BaseResponse {

    /** The result as a {@link PaymentTransaction}, or null when the answer carries none. */
    public PaymentTransaction data() {
        Object result = getResult();
        if (result == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(result), PaymentTransaction.class);
    }
}
