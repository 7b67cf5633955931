/*
 * Serializable Gson model for a subscription plan whose fields are marked with @Expose and named
 * by @SerializedName. The "id" and "_id" keys are kept in separate fields. Wrapper types for the
 * selected flag and the payable amount let them stay null when the JSON omits them. The selected
 * flag is the only field with a setter.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionPlan implements Serializable {

    @Expose
    @SerializedName("id")
    private String planId;

    @Expose
    @SerializedName("_id")
    private String mongoId;

    @Expose
    @SerializedName("type")
    private String planType;

    @Expose
    @SerializedName("originalPrice")
    private String originalPrice;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("discountText")
    private String discountText;

    @Expose
    @SerializedName("isSelected")
    private Boolean selected;

    @Expose
    @SerializedName("totalPayableAmount")
    private Double totalPayableAmount;

    @Expose
    @SerializedName("planAmount")
    private PlanAmount planAmount;


    public String getDescription() {
        return description;
    }

    public String getDiscountText() {
        return discountText;
    }

    public String getPlanType() {
        return planType;
    }

    public String getPlanId() {
        return planId;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getTitle() {
        return title;
    }

    public Double getTotalPayableAmount() {
        return totalPayableAmount;
    }

    public Boolean getSelected() {
        return selected;
    }

    /**
     * Accepts null, which getSelected then returns as is.
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
