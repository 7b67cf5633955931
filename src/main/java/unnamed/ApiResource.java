/*
 * Holds one JSON response about plans and payment, filled by Gson through the @SerializedName keys
 * and read back through getters. Most fields are plain values. isIncludePremium is the only getter
 * that derives anything: it reads one flag out of the free-form data map. Two setters let callers
 * attach a previously selected plan or an error after parsing. If the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation, only the @Expose fields are read. In that case summary,
 * termsAndConditions, subscriptionPlans, previousSelectedPlan, error, planInfo and paymentInfo
 * stay at their initial values.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiResource {

    @SerializedName("summary")
    private PaymentSummary summary;

    @SerializedName("termsAndConditions")
    private TermsAndConditions termsAndConditions;

    @Expose
    @SerializedName("visibility")
    private Visibility visibility;

    @SerializedName("subscriptionPlans")
    private ArrayList<SubscriptionPlan> subscriptionPlans;

    @Expose
    @SerializedName("buyOptions")
    private List<BuyOption> buyOptionsList = null;

    @Expose
    @SerializedName("features")
    private List<Feature> features = null;

    @Expose
    @SerializedName("validityDescription")
    private String validityDescription;

    /**
     * The JSON key is capitalized, so a lowercase "description" key in the payload does not fill
     * this field.
     */
    @Expose
    @SerializedName("Description")
    private String description;

    @Expose
    @SerializedName("expiryDate")
    private String expiryDate;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("prefixTitle")
    private String prefixTitle;

    @Expose
    @SerializedName("paymentSummaryType")
    private String paymentSummaryType;

    /**
     * Starts as an empty map, and Gson keeps it when the key is absent, because the class has a
     * no-argument constructor that runs this initializer.
     */
    @Expose
    @SerializedName("premiumEvents")
    private Map<String, Object> premiumEvents = new HashMap<>();

    @SerializedName("previousSelectedPlan")
    private SubscriptionPlan previousSelectedPlan = null;

    @SerializedName("error")
    private ErrorInfo error;

    @Expose
    @SerializedName("data")
    private Map<String, Object> data;

    @SerializedName("planInfo")
    private Map<String, Object> planInfo;

    @SerializedName("paymentInfo")
    private Map<String, Object> paymentInfo;

    public Map<String, Object> getPlanInfo() {
        return planInfo;
    }

    public Map<String, Object> getPaymentInfo() {
        return paymentInfo;
    }

    public List<BuyOption> getBuyOptions() {
        return buyOptionsList;
    }

    public String getDescription() {
        return description;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public List<Feature> getFeatures() {
        return features;
    }

    public PaymentSummary getSummary() {
        return summary;
    }

    public String getPaymentSummaryType() {
        return paymentSummaryType;
    }

    public Map<String, Object> getPremiumEvents() {
        return premiumEvents;
    }

    public SubscriptionPlan getPreviousSelectedPlan() {
        return previousSelectedPlan;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public ErrorInfo getError() {
        return error;
    }

    public ArrayList<SubscriptionPlan> getSubscriptionPlans() {
        return subscriptionPlans;
    }

    public TermsAndConditions getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getTitle() {
        return title;
    }

    public String getPrefixTitle() {
        return prefixTitle;
    }

    public String getValidityDescription() {
        return validityDescription;
    }

    public Visibility getVisibility() {
        return visibility;
    }

    /**
     * True only when data holds the key with a JSON boolean true, which Gson maps to Boolean.TRUE.
     * A string value such as {"includePremium":"true"}, a missing key or a null data map all give
     * false.
     */
    public boolean isIncludePremium() {
        return data != null && Boolean.TRUE.equals(data.get("includePremium"));
    }

    public void setPreviousSelectedPlan(SubscriptionPlan previousSelectedPlan) {
        this.previousSelectedPlan = previousSelectedPlan;
    }

    public void setError(ErrorInfo error) {
        this.error = error;
    }
}
