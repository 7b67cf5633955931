package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The total that a payment summary asks the user to pay, as the backend sends it.
 */
public class PayableAmount implements Serializable {

    /** The line the checkout shows for it, e.g. "Total payable ₹199.00". */
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
