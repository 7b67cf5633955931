package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The Paytm order that the backend started (PAYMENT_DATA of the Paytm screen, the checkout's
 * PaymentTransaction as JSON): the order and transaction ids, merchant id, token, callback URL,
 * payment mode (its subType) and the amount per mode (its deductions).
 */
public class PaytmTransactionResponse {

    @SerializedName("orderId")
    private String orderId;
    @SerializedName("txnId")
    private String txnId;
    @SerializedName("transactionType")
    private String txnType;
    @SerializedName("sourceTxnToken")
    private String txnToken;
    @SerializedName("mid")
    private String mid;
    @SerializedName("callbackUrl")
    private String callbackUrl;
    @SerializedName("subType")
    private String paymentMode;
    @SerializedName("deductions")
    private Map<String, Object> bodyMap;

    public String getOrderId() {
        return orderId;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getTxnType() {
        return txnType;
    }

    public String getTxnToken() {
        return txnToken;
    }

    public String getMid() {
        return mid;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    /** The payment mode: "UPI" or "Paytm". */
    public String getPaymentMode() {
        return paymentMode;
    }

    /** The amount to pay by mode ("upi", "paytm"). */
    public Map<String, Object> getBodyMap() {
        return bodyMap;
    }
}
