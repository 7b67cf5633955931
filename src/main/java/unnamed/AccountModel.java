package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The promotion shown on a ride card (read from the promotion's account JSON): the link it opens
 * when tapped.
 */
public class AccountModel {

    @SerializedName("deepLink")
    private DeepLinkData deepLink;

    public DeepLinkData getDeepLink() {
        return deepLink;
    }
}
