package unnamed;

import android.app.NotificationManager;

import org.json.JSONObject;

import java.util.List;

/**
 * One push as NotificationModelAdapter read it from the FCM message: what to show (title, body,
 * images, sound, channel, group), how (priority, importance, silent, persistent), where a tap leads
 * (display screen, nested notificationData JSON) and the raw payload.
 */
public class NotificationData {
    private String title;
    private String body;
    private String icon;
    private String sound;
    private String channelId = "General";
    private int notificationPriority;
    private long[] vibrateTimings;
    private int visibility;
    private String bannerImageUrl;
    private String imageUrl;
    private String payload;
    private String pushId;
    private String type;
    private String notificationData;
    private String displayScreen;
    private String group;
    private String ackUrl;
    private boolean persistent;
    private long serverSentTime;
    private long receivedTime;
    private long deliveryDelay;
    private int importance = NotificationManager.IMPORTANCE_DEFAULT;
    private List<ActionItem> actionList;
    private String notificationId;
    private boolean silent;
    private boolean visible = true;
    private boolean trackingEnabled;
    private long timeoutAfter;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    /** The same text as the body; the name some handlers read. */
    public String getMessage() { return body; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getSound() { return sound; }
    public void setSound(String sound) { this.sound = sound; }
    /** The res/raw sound the push names; "default" or empty means the channel's own sound. */
    public String getSoundName() { return "default".equalsIgnoreCase(sound) ? null : sound; }
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getChannel() { return channelId; }
    public int getNotificationPriority() { return notificationPriority; }
    public void setNotificationPriority(int notificationPriority) { this.notificationPriority = notificationPriority; }
    public int getPriority() { return notificationPriority; }
    public long[] getVibrateTimings() { return vibrateTimings; }
    public void setVibrateTimings(long[] vibrateTimings) { this.vibrateTimings = vibrateTimings; }
    public long[] getVibrationPattern() { return vibrateTimings; }
    public int getVisibility() { return visibility; }
    public void setVisibility(int visibility) { this.visibility = visibility; }
    public void setBannerImageUrl(String bannerImageUrl) { this.bannerImageUrl = bannerImageUrl; }
    /** The banner shown expanded (big picture). */
    public String getBigImageUrl() { return bannerImageUrl; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    /** The picture shown as the large icon. */
    public String getLargeIconUrl() { return imageUrl; }
    public String getPayload() { return payload; }
    public void setPayload(String payload) { this.payload = payload; }
    public String getPushId() { return pushId; }
    public void setPushId(String pushId) { this.pushId = pushId; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getPushType() { return type; }
    public String getNotificationData() { return notificationData; }
    public void setNotificationData(String notificationData) { this.notificationData = notificationData; }
    public String getDisplayScreen() { return displayScreen; }
    public void setDisplayScreen(String displayScreen) { this.displayScreen = displayScreen; }
    public String getScreen() { return displayScreen; }
    public void setGroup(String group) { this.group = group; }
    public String getGroupId() { return group; }
    public String getAckUrl() { return ackUrl; }
    public void setAckUrl(String ackUrl) { this.ackUrl = ackUrl; }
    public void setPersistent(boolean persistent) { this.persistent = persistent; }
    /** A persistent push stays until the user acts on it (an ongoing notification). */
    public boolean isOngoing() { return persistent; }
    public void setServerSentTime(long serverSentTime) { this.serverSentTime = serverSentTime; }
    public long getReceivedTime() { return receivedTime; }
    public void setReceivedTime(long receivedTime) { this.receivedTime = receivedTime; }
    public void setDeliveryDelay(long deliveryDelay) { this.deliveryDelay = deliveryDelay; }
    public int getImportance() { return importance; }
    public void setImportance(int importance) { this.importance = importance; }
    public List<ActionItem> getActionList() { return actionList; }
    public void setActionList(List<ActionItem> actionList) { this.actionList = actionList; }
    public List<ActionItem> getActions() { return actionList; }
    public String getNotificationId() { return notificationId; }
    public void setNotificationId(String notificationId) { this.notificationId = notificationId; }
    public boolean isSilent() { return silent; }
    public void setSilent(boolean silent) { this.silent = silent; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isTrackingEnabled() { return trackingEnabled; }
    public void setTrackingEnabled(boolean trackingEnabled) { this.trackingEnabled = trackingEnabled; }
    public long getTimeoutAfter() { return timeoutAfter; }
    /** The raw payload JSON, as the background push handlers read it. */
    public String getDataContent() { return payload; }
    public String getCustomJson() { return payload; }
    /** The nested notificationData JSON (chat pushes carry recentChatId there). */
    public String getData() { return notificationData; }
    public String getUserTripId() { return readPushString("userTripId"); }
    /** The user trip's state as JSON text (a vehicle details push). */
    public String getUserTripStatus() { return readPushString("userTripStatus"); }

    /** A value from the payload, else from the nested notificationData JSON. */
    private String readPushString(String name) {
        String value = readString(payload, name);
        return value != null ? value : readString(notificationData, name);
    }

    /** A push marked not visible is handled (data sync) but never posted. */
    public boolean shouldShow() {
        return visible;
    }

    /**
     * The key under which pushes replace one another: "notificationKey" in the payload, else in
     * the nested notificationData JSON; null when neither has it.
     */
    public String getNotificationKey() {
        return readPushString("notificationKey");
    }

    private static String readString(String json, String name) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            return object.has(name) ? object.getString(name) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
