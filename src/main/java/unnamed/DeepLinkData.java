package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A link a card opens: its url, the kind of link and the referral code it carries.
 */
public class DeepLinkData {

    @SerializedName("url")
    private String url;
    @SerializedName("type")
    private String type;
    @SerializedName("referralCode")
    private String referralCode;

    public DeepLinkData() {
    }

    /** A link to the url alone, with no type or referral code. */
    public DeepLinkData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getReferralCode() {
        return referralCode;
    }
}
