package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One tab of the subscription screen: a group of the features that a subscription unlocks.
 */
public class Feature implements Serializable {

    @SerializedName("details")
    private List<SubscriptionFeature> details;

    public List<SubscriptionFeature> getDetails() {
        return details;
    }
}
