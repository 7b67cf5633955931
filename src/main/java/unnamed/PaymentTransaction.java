/*
 * Gson model of a payment transaction response. Each private field is filled from the JSON key
 * named in its SerializedName. Absent keys leave object fields null and the two primitive booleans
 * false. error is the only field with a setter, so callers can attach an error after parsing.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class PaymentTransaction {

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("userId")
    private String userId;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("txnId")
    private String txnId;

    @SerializedName("mid")
    private String mid;

    @SerializedName("paymentSystem")
    private String paymentSystem;

    @SerializedName("paytmAmount")
    private Number paytmAmount;

    /**
     * A Number that is null when the key is missing. buildOrderJson writes Amount only when it is
     * non-null.
     */
    @SerializedName("amount")
    private Number amount;

    @SerializedName("sourceTxnToken")
    private String sourceTxnToken;

    @SerializedName("checksumHash")
    private String checksumHash;

    /**
     * Boxed Boolean, so a missing key stays null, unlike the primitive recurring flags below,
     * which default to false.
     */
    @SerializedName("requiredTransactionSuccessStatus")
    private Boolean requiredTransactionSuccessStatus;

    /**
     * Maps payment method keys to amounts. getValidPaymentMethod looks up lower-case keys such as
     * "upi" and "stripe" here, casts each value to Number, and keeps the method only when the
     * amount is above zero.
     */
    @SerializedName("deductions")
    private Map<String, Object> deductions;

    @SerializedName("callbackUrl")
    private String callbackUrl;

    /**
     * The payment method name. getValidPaymentMethod compares it case-insensitively with the fixed
     * method names before reading its deductions entry.
     */
    @SerializedName("subType")
    private String subType;

    @SerializedName("data")
    private Map<String, Object> data;

    @SerializedName("error")
    private ApiError error;

    @SerializedName("transactionType")
    private String transactionType;

    @SerializedName("recurring")
    private boolean recurring;

    @SerializedName("recurringSubscription")
    private boolean recurringSubscription;

    public Number getAmount() {
        return amount;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public Map<String, Object> getDeductions() {
        return deductions;
    }

    public String getMid() {
        return mid;
    }

    /**
     * The value buildOrderJson adds as OrderId when it is non-null.
     */
    public String getOrderId() {
        return orderId;
    }

    public ApiError getError() {
        return error;
    }

    public String getPaymentSystem() {
        return paymentSystem;
    }

    public String getSourceTxnToken() {
        return sourceTxnToken;
    }

    public String getSubType() {
        return subType;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isRecurring() {
        return recurring;
    }

    /**
     * Replaces any error that was parsed from the JSON.
     */
    public void setError(ApiError error) {
        this.error = error;
    }
}
