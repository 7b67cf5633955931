/*
 * Plain model for a payment screen, filled by Gson from the JSON keys named in the SerializedName
 * annotations, two of which, PaymentSummary and TermsAndConditions, are capitalized. Every field
 * has a getter and a setter except isUpiEnabled, which has only a getter, so its value comes from
 * the JSON alone.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class PaymentUiModel {

    @SerializedName("title")
    private String title;

    @SerializedName("PaymentSummary")
    private PaymentSummary paymentSummary;

    @SerializedName("selectedPaymentMethod")
    private String selectedPaymentMethod;

    @SerializedName("buttonText")
    private String buttonText;

    /**
     * A key missing from the JSON leaves this false, the Java default, and the same holds for
     * isUpiEnabled.
     */
    @SerializedName("isPaymentMethodVisible")
    private boolean isPaymentMethodVisible;

    @SerializedName("TermsAndConditions")
    private TermsAndConditions termsAndConditions;

    @SerializedName("isUpiEnabled")
    private boolean isUpiEnabled;

    public boolean isUpiEnabled() {
        return isUpiEnabled;
    }

    /** True once a payment method has been picked. */
    public boolean isOptionSelected() {
        // Treats an empty string like null, so "" reports no selection.
        return selectedPaymentMethod != null && !selectedPaymentMethod.isEmpty();
    }

    public String getButtonText() {
        return buttonText;
    }

    public PaymentSummary getPaymentSummary() {
        return paymentSummary;
    }

    public String getSelectedPaymentMethod() {
        return selectedPaymentMethod;
    }

    public TermsAndConditions getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPaymentMethodVisible() {
        return isPaymentMethodVisible;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setPaymentMethodVisible(boolean paymentMethodVisible) {
        this.isPaymentMethodVisible = paymentMethodVisible;
    }

    public void setPaymentSummary(PaymentSummary paymentSummary) {
        this.paymentSummary = paymentSummary;
    }

    public void setSelectedPaymentMethod(String selectedPaymentMethod) {
        this.selectedPaymentMethod = selectedPaymentMethod;
    }

    public void setTermsAndConditions(TermsAndConditions termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
