package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.soldario.paymentsummary.viewmodel.PaymentSummaryViewModel;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** This class handles utility and helper methods related to payment. */
@Instrumented
public class PaymentAnalyticsHelper {
    /**
     * returns whether the payment option is UPI or not.
     *
     * @param selectedPaymentOption represents the payment option.
     * @return whether the payment option is UPI or not.
     */
    private boolean isUpi(String selectedPaymentOption) {
        return "UPI".equalsIgnoreCase(selectedPaymentOption);
    }

    /**
     * This method will return a valid payment event based on transaction type and selected payment option
     *
     * @param paymentSummaryModel object this method uses to map payment options
     * @return purchase event name, or null if none applies
     */
    @Nullable
    public String getPurchaseEvent(PaymentSummaryModel paymentSummaryModel) {
        String type = paymentSummaryModel.getPaymentSummaryType();
        PaymentUiModel paymentUiModel = paymentSummaryModel.getPaymentSummaryUIModel();

        if (paymentUiModel != null) {
            final String selectedPaymentOption = paymentUiModel.getSelectedPaymentMethod();

            // type must be non-null. Type names are compared without regard to case.
            if (type.equalsIgnoreCase("recharge")) {
                if (isUpi(selectedPaymentOption)) {
                    return "Buy_soldaRioCredits_UPI";
                }
            } else if (type.equalsIgnoreCase("voucher")) {
                if (isUpi(selectedPaymentOption)) {
                    return "Buy_Voucher_UPI";
                }
            } else if (type.equalsIgnoreCase("subscription")) {
                // For subscriptions, having no option selected takes precedence over the UPI
                // check.
                if (!paymentUiModel.isOptionSelected()) {
                    return "Buy_soldaRio_Prime_Now";
                }

                if (isUpi(selectedPaymentOption)) {
                    return "Buy_Subscription_UPI";
                }
            }
        }

        // Also reached for non-UPI options and unknown types.
        return null;
    }

    /**
     * This is a helper that extracts the price amount from input view-model and returns a Json
     * consisting extracted amount
     *
     * @param viewModel contains payment order and amount
     * @return Json containing amount
     */
    @Nullable
    public JSONObject buildAmountJson(PaymentSummaryViewModel viewModel) {
        final Number amount = viewModel.getAmount();
        // Null is returned only if putting the value fails.
        JSONObject eventProps = null;
        try {
            eventProps = new JSONObject();
            eventProps.put("Amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return eventProps;
    }

    /**
     * returns a valid payment method from the given transaction. payment method is considered only
     * if its amount is greater than zero
     *
     * @param transaction transaction contains the details of the payment method.
     * @return a valid payment method from the given transaction.
     */
    @Nullable
    public String getValidPaymentMethod(final PaymentTransaction transaction) {
        String paymentMethod = null;
        if (transaction != null) {
            paymentMethod = transaction.getSubType();
            if (paymentMethod != null) {
                final Map<String, Object> deductions = transaction.getDeductions();
                Number paymentAmount = null;
                if (deductions != null) {
                    // Only these four methods are checked. Any other subType gives a null amount
                    // and is therefore dropped.
                    if (paymentMethod.equalsIgnoreCase("razorpay")) {
                        paymentAmount = ((Number) deductions.get("razorpay"));
                    } else if (paymentMethod.equalsIgnoreCase("UPI")) {
                        paymentAmount = ((Number) deductions.get("upi"));
                    } else if (paymentMethod.equalsIgnoreCase("stripe")) {
                        paymentAmount = ((Number) deductions.get("stripe"));
                    } else if (paymentMethod.equalsIgnoreCase("paytm")) {
                        paymentAmount = ((Number) deductions.get("paytm"));
                    }
                }
                // Missing, zero or negative amounts make the method invalid. For example, a
                // deduction of 0 for "upi" returns null.
                if (paymentAmount == null || !(paymentAmount.doubleValue() > 0)) {
                    paymentMethod = null;
                }
            }
        }
        return paymentMethod;
    }

    /**
     * Utility method to return a valid payment event based transaction type and success status
     *
     * @param type transaction type
     * @return payment event
     */
    @Nullable
    public String getPurchaseResultEvent(String type, boolean success) {
        if (success) {
            if (type.equalsIgnoreCase("recharge")) {
                return "Buy_soldaRioCredits_Success";
            } else if (type.equalsIgnoreCase("voucher")) {
                return "Voucher_Buy_Success";
            } else if (type.equalsIgnoreCase("subscription")) {
                return "Buy_Subscription_Success";
            }
        } else {
            if (type.equalsIgnoreCase("recharge")) {
                return "Buy_soldaRioCredits_Failure";
            } else if (type.equalsIgnoreCase("voucher")) {
                return "Voucher_Buy_Failure";
            } else if (type.equalsIgnoreCase("subscription")) {
                return "Buy_Subscription_Failure";
            }
        }
        return null;
    }

    /**
     * Utility method to return Json consisting payment details
     *
     * @param transaction contains payment order details
     * @param error error map
     * @return json object of payment details
     */
    @NonNull
    public JSONObject buildOrderJson(PaymentTransaction transaction, Map<String, Object> error) {
        JSONObject eventProps = new JSONObject();
        String orderId = null;
        Number amount = null;
        if (transaction != null) {
            orderId = transaction.getOrderId();
            amount = transaction.getAmount();
        }
        try {
            if (amount != null) {
                eventProps.put("Amount", amount);
            }
            if (orderId != null) {
                eventProps.put("OrderId", orderId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return eventProps;
    }

    /**
     * This method will return a valid paid subscription related event
     *
     * @param orderType payment order type
     * @param value success or failure
     * @return Event string
     */
    public String getPaidSubscriptionEvent(String orderType, boolean value) {
        // orderType must be non-null.
        if (value && orderType.equalsIgnoreCase("subscription")) {
            return "Paid_Subscription_Bought";
        }
        return null;
    }

    /**
     * This method will parse the given JSON content into a payment summary model
     *
     * @param content payment summary JSON string
     * @return payment summary model
     */
    @Nullable
    public PaymentSummaryModel parseRequest(String content) {
        return content != null
                ? GsonInstrumentation.fromJson(new Gson(), content, PaymentSummaryModel.class)
                : null;
    }

    /**
     * Utility method to validate the total payment amount
     *
     * @param metadata payment order meta data
     * @return true if the total payable amount is greater than zero
     */
    public boolean hasPayableAmount(Map<String, Object> metadata) {
        if (metadata != null) {
            final Number amount = ((Number) metadata.get("totalPayableAmount"));
            // For example, a totalPayableAmount of 0.0 or a missing value gives false.
            return amount != null && amount.doubleValue() > 0;
        }
        return false;
    }

    /**
     * This method will construct request parameters for transaction request based on the parsed
     * payment metadata
     *
     * @param userId User ID making the payment
     * @param paymentSummaryModel Parsed payment summary model
     * @return Payment request parameters
     */
    public Map<String, Object> buildRequestParams(
            String userId, PaymentSummaryModel paymentSummaryModel) {
        final Map<String, Object> metadata = paymentSummaryModel.getPaymentData();
        final PaymentUiModel paymentUiModel = paymentSummaryModel.getPaymentSummaryUIModel();
        // The payment UI model must be non-null here, or this line throws.
        final String paymentOption = paymentUiModel.getSelectedPaymentMethod();
        final boolean useStripePayments = FeatureFlags.getInstance().isStripeEnabled();

        final Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("userId", userId);
        if (metadata != null) {
            Number amount = (Number) metadata.get("amount");
            if (amount != null) {
                // Stored as a double whatever numeric type the metadata held.
                requestParams.put("amount", amount.doubleValue());
            }
            final String type = (String) metadata.get("type");
            if (type != null) {
                requestParams.put("type", type);
            }

            // razorpay is matched case-sensitively and is used even when no option is selected. A
            // selected option is otherwise used in lower case, and stripe is the fallback only
            // when its flag is on.
            if (paymentOption != null && paymentOption.equals("razorpay")) {
                requestParams.put("subType", paymentOption.toLowerCase());
            } else if (paymentUiModel.isOptionSelected() && paymentOption != null) {
                requestParams.put("subType", paymentOption.toLowerCase());
            } else if (useStripePayments) {
                requestParams.put("subType", "stripe");
            }
            // The whole metadata map is sent along with the request.
            requestParams.put("data", metadata);

            if (paymentSummaryModel.getOrigin() != null && !paymentSummaryModel.getOrigin().isEmpty()) {
                requestParams.put("origin", paymentSummaryModel.getOrigin());
            }

            if (paymentSummaryModel.isOverrideRecurring()) {
                // Added only when true, so the key is absent otherwise.
                requestParams.put("overrideRecurring", paymentSummaryModel.isOverrideRecurring());
            }
        }
        // When the metadata is null, only userId is sent.
        return requestParams;
    }
}
