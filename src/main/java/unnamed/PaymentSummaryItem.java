package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One line of a payment summary (a charge, discount or tax), as the backend sends it.
 */
public class PaymentSummaryItem implements Serializable {

    /** The identifier reported when the row is tapped, e.g. "subscription" or "premium". */
    @SerializedName("value")
    private String value;

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
