package unnamed;

import android.app.PendingIntent;

import java.util.List;

/**
 * What the ongoing ride notification shows: title, text, the tap intent and its buttons (labels
 * and intents in the same order).
 */
public class NotificationInfo {
    private String title;
    private String contentText;
    private PendingIntent contentIntent;
    private List<PendingIntent> buttonPendingIntents;
    private List<String> buttonLabels;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public PendingIntent getContentIntent() {
        return contentIntent;
    }

    public void setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
    }

    public List<PendingIntent> getButtonPendingIntents() {
        return buttonPendingIntents;
    }

    public void setButtonPendingIntents(List<PendingIntent> buttonPendingIntents) {
        this.buttonPendingIntents = buttonPendingIntents;
    }

    public List<String> getButtonLabels() {
        return buttonLabels;
    }

    public void setButtonLabels(List<String> buttonLabels) {
        this.buttonLabels = buttonLabels;
    }
}
