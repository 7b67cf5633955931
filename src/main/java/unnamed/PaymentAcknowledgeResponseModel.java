package unnamed;

import com.google.gson.Gson;

/**
 * The backend's answer to a payment acknowledge call: its "result" is the acknowledgement of a
 * payment (the order's state once the gateway has answered).
 */
public class PaymentAcknowledgeResponseModel extends BaseResponse {

    /** The result as a {@link PaymentAckResponse}, or null when the answer carries none. */
    public PaymentAckResponse data() {
        Object result = getResult();
        if (result == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(result), PaymentAckResponse.class);
    }
}
