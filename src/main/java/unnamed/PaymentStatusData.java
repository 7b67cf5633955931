package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * What the payment result screen shows of one payment: amount, time, date, order id, the
 * gateway's message or exception text, and whether it was paid.
 */
public class PaymentStatusData {

    @SerializedName("txnAmount")
    private String txnAmount;
    @SerializedName("txnTime")
    private String txnTime;
    @SerializedName("txnDate")
    private String txnDate;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("txnMessage")
    private String txnMessage;
    @SerializedName("exceptionMessage")
    private String exceptionMessage;
    @SerializedName("isSuccess")
    private boolean isSuccess;

    public String getTxnAmount() {
        return txnAmount;
    }

    public String getTxnTime() {
        return txnTime;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTxnMessage() {
        return txnMessage;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
