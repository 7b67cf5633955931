package unnamed;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The promotion attached to a ride (the xPool promotion of a ride card), stored from the trip's
 * "promotion" map: its price note and footer (each kept as JSON) and its price info label.
 */
public class Promotion extends RealmObject {

    @SerializedName("priceNote")
    private String priceNote;
    @SerializedName("priceInfoLabel")
    private String priceInfoLabel;
    @SerializedName("footer")
    private String footer;

    public void setPriceNote(String priceNote) {
        this.priceNote = priceNote;
    }

    public void setPriceInfoLabel(String priceInfoLabel) {
        this.priceInfoLabel = priceInfoLabel;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    /** The price note, read as the promoted ride's info. */
    public String getRideInfoJson() {
        return priceNote;
    }

    /** The footer, read as the account the promotion points to. */
    public String getAccountJson() {
        return footer;
    }
}
