package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The terms and conditions shown with a payment or subscription offer, as the backend sends them.
 */
public class TermsAndConditions implements Serializable {

    /** The terms, one line each. */
    @SerializedName("plans")
    private List<String> plans;

    /** Where the full terms are read. */
    @SerializedName("linkUrl")
    private String linkUrl;

    public List<String> getPlans() {
        return plans;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
