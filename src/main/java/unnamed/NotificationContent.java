/*
 * Mutable holder for a notification's content. It keeps a title, alert text, the PendingIntent for
 * a tap, a list of button titles and a list of button PendingIntents. Plain getters and setters
 * are the only behaviour. The @SerializedName keys matter only when Gson reads or writes the
 * object.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationContent {

    @SerializedName("title")
    private String title;

    @SerializedName("alert")
    private String alert;

    @SerializedName("notificationPendingIntent")
    private PendingIntent notificationPendingIntent;

    /**
     * Nothing here ties this list's size or order to buttonPendingIntentList. Code pairing titles
     * with intents by index depends on the callers keeping the two lists aligned.
     */
    @SerializedName("buttonTitles")
    private List<String> buttonTitles;

    @SerializedName("buttonPendingIntentList")
    private List<PendingIntent> buttonPendingIntentList;

    public String getAlert() {
        return alert;
    }

    public List<PendingIntent> getButtonPendingIntentList() {
        return buttonPendingIntentList;
    }

    public List<String> getButtonTitles() {
        return buttonTitles;
    }

    public PendingIntent getNotificationPendingIntent() {
        return notificationPendingIntent;
    }

    public String getTitle() {
        return title;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * getter.
     */
    public void setButtonPendingIntentList(List<PendingIntent> list) {
        this.buttonPendingIntentList = list;
    }

    public void setButtonTitles(List<String> list) {
        this.buttonTitles = list;
    }

    public void setNotificationPendingIntent(PendingIntent pendingIntent) {
        this.notificationPendingIntent = pendingIntent;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
