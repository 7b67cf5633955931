/*
 * Gson model for a ride notification, with an optional action button. Its fields are
 * package-private, so code in the same package can read them directly, and setters allow building
 * a notification locally. The JSON key id fills notificationId. ActionButton is a non-static inner
 * class, so creating one with new needs an enclosing RideNotification instance.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class RideNotification {

    @SerializedName("id")
    String notificationId;

    @SerializedName("iconUrl")
    String iconUrl;

    @SerializedName("title")
    String title;

    @SerializedName("description")
    String description;

    @SerializedName("type")
    String type;

    /**
     * Null when the JSON has no button key, so callers must check it before reading the title.
     */
    @SerializedName("button")
    ActionButton button;

    @SerializedName("tripStatus")
    String tripStatus;

    public ActionButton getButton() {
        return button;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public String getType() {
        return type;
    }

    public void setButton(ActionButton button) {
        this.button = button;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * As an inner class, each ActionButton holds a reference to its enclosing RideNotification.
     */
    public class ActionButton {
        @SerializedName("iconUrl")
        String iconUrl;

        @SerializedName("title")
        String title;

        public String getTitle() {
            return title;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
