/*
 * Gson-mapped payment payload holding an amount, a payee id, a free-form data map and a RideState.
 * @SerializedName ties each JSON key to the matching field, and the accessors read and write the
 * fields directly with no checks.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class PaymentRequest {
    @SerializedName("amount")
    private double amount;
    @SerializedName("payeeId")
    private String payeeId;
    /**
     * Gson deserializes untyped values here as maps, lists, strings, doubles or booleans; the
     * field stays null when the key is absent.
     */
    @SerializedName("data")
    private Map<String, Object> data;
    @SerializedName("paymentTransferUIModel")
    private RideState paymentTransferUIModel;

    public double getAmount() {
        return amount;
    }

    public String getPayeeId() {
        return payeeId;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public RideState getPaymentTransferUIModel() {
        return paymentTransferUIModel;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public void setPaymentTransferUIModel(RideState paymentTransferUIModel) {
        this.paymentTransferUIModel = paymentTransferUIModel;
    }
}
