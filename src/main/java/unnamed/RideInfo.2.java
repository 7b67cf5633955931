package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Ride details read from JSON; fields keep the names of the JSON keys given in SerializedName.
 */
public class RideInfo {

    @SerializedName("title")
    private String title;

    @SerializedName("matchCardNumber")
    private int matchCardNumber;

    @SerializedName("matchType")
    private String matchType;

    @SerializedName("link")
    private DeepLinkData link;

    public DeepLinkData getLink() {
        return link;
    }

    public int getMatchCardNumber() {

        return matchCardNumber;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getTitle() {
        return title;
    }

    public void setMatchCardNumber(int matchCardNumber) {
        this.matchCardNumber = matchCardNumber;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }
}
