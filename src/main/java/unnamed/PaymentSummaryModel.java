/*
 * Plain Gson model for a payment summary: an origin, a summary type, a UI model, a list of
 * subscription plans with the previously selected one, two flags, free-form plan, payment and data
 * maps, and a user id. It holds no logic, and each of its eleven fields has its own getter and
 * setter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class PaymentSummaryModel {

    @SerializedName("origin")
    private String origin = null;


    /**
     * The Map<String, Object> fields are filled by Gson's untyped handling, so JSON numbers in
     * them arrive as Double (5 becomes 5.0) and nested objects arrive as maps.
     */
    @SerializedName("paymentData")
    private Map<String, Object> paymentData;@SerializedName("paymentSummaryType")
    private String paymentSummaryType;@SerializedName("paymentSummaryUIModel")
    private PaymentUiModel paymentSummaryUIModel;@SerializedName("previousSelectedPlan")
    private SubscriptionPlan previousSelectedPlan = null;@SerializedName("subscriptionsPlans")
    private ArrayList<SubscriptionPlan> subscriptionsPlans;
    /**
     * Gson uses the no-argument constructor, so these initialisers run. A JSON without
     * overrideRecurring or includePremium therefore leaves them false, and origin and
     * previousSelectedPlan stay null when they are absent.
     */
    @SerializedName("overrideRecurring")
    private boolean overrideRecurring = false;
    @SerializedName("includePremium")
    private boolean includePremium = false;
    @SerializedName("planInfo")
    private Map<String, Object> planInfo;
    @SerializedName("paymentInfo")
    private Map<String, Object> paymentInfo;
    @SerializedName("userId")
    private String userId;

    public Map<String, Object> getPlanInfo() {
        return planInfo;
    }

    public void setPlanInfo(Map<String, Object> planInfo) {
        this.planInfo = planInfo;
    }

    public Map<String, Object> getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(Map<String, Object> paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public PaymentSummaryModel() {
    }

    public String getOrigin() {
        return origin;
    }

    public Map<String, Object> getPaymentData() {
        return paymentData;
    }

    public void setPaymentData(Map<String, Object> paymentData) {
        this.paymentData = paymentData;
    }

    public String getPaymentSummaryType() {
        return paymentSummaryType;
    }

    public PaymentUiModel getPaymentSummaryUIModel() {
        return paymentSummaryUIModel;
    }

    public void setPaymentSummaryUIModel(PaymentUiModel paymentSummaryUIModel) {
        this.paymentSummaryUIModel = paymentSummaryUIModel;
    }

    public SubscriptionPlan getPreviousSelectedPlan() {
        return previousSelectedPlan;
    }

    public void setPreviousSelectedPlan(SubscriptionPlan previousSelectedPlan) {
        this.previousSelectedPlan = previousSelectedPlan;
    }

    /**
     * Returns the list itself, so changes the caller makes to it are seen by this model.
     */
    public ArrayList<SubscriptionPlan> getSubscriptionsPlans() {
        return subscriptionsPlans;
    }

    public void setSubscriptionsPlans(ArrayList<SubscriptionPlan> subscriptionsPlans) {
        this.subscriptionsPlans = subscriptionsPlans;
    }

    public boolean isOverrideRecurring() {
        return overrideRecurring;
    }

    public void setOverrideRecurring(boolean overrideRecurring) {
        this.overrideRecurring = overrideRecurring;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public boolean isIncludePremium() {
        return includePremium;
    }

    public void setIncludePremium(boolean includePremium) {
        this.includePremium = includePremium;
    }

    public void setPaymentSummaryType(String paymentSummaryType) {
        this.paymentSummaryType = paymentSummaryType;
    }
}
