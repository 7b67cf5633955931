package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A button of the ongoing ride notification: its label, the action its tap handler runs and the
 * trip data (JSON) handed along as "buttonIntentData".
 */
public class NotificationButton {
    @SerializedName("label")
    private String label;
    @SerializedName("action")
    private String action;
    @SerializedName("data")
    private String data;

    public String getLabel() {
        return label;
    }

    public void setName(String label) {
        this.label = label;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getData() {
        return data;
    }

    public void setExtras(String data) {
        this.data = data;
    }
}
