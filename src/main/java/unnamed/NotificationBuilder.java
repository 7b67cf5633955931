package unnamed;

import android.os.Bundle;

/**
 * A received push on its way to the screen: its NotificationData, the id it is posted under and
 * the extras every tap and button intent of it carries (prepared once by prepare()).
 */
public class NotificationBuilder {
    private NotificationData data;
    private int notificationId;
    private final Bundle extras = new Bundle();

    public void setNotificationData(NotificationData data) {
        this.data = data;
    }

    public NotificationData getData() {
        return data;
    }

    public NotificationData getNotificationData() {
        return data;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public int getNotificationId() {
        return notificationId;
    }

    /**
     * Fills the extras from the data: title, body, type, screen, notificationData, payload, push
     * and notification ids, image and the tracking flag.
     */
    public void prepare() {
        extras.clear();
        extras.putInt("notificationId", notificationId);
        if (data == null) {
            return;
        }
        extras.putString("title", data.getTitle());
        extras.putString("body", data.getBody());
        extras.putString("type", data.getType());
        extras.putString("screen", data.getDisplayScreen());
        extras.putString("displayScreen", data.getDisplayScreen());
        extras.putString("notificationData", data.getNotificationData());
        extras.putString("payload", data.getPayload());
        extras.putString("pushId", data.getPushId());
        extras.putString("imageUrl", data.getImageUrl());
        extras.putString("channelId", data.getChannelId());
        extras.putBoolean("isTrackingEnabled", data.isTrackingEnabled());
    }

    /** A copy of the prepared extras, so each intent can add its own without touching the others. */
    public Bundle getExtras() {
        return new Bundle(extras);
    }

    /** A ride request push (type "rideRequest", any case): shown with Accept, Decline, Ignore. */
    public boolean isRideRequest() {
        return data != null && "rideRequest".equalsIgnoreCase(data.getType());
    }

    /** A push that tells of a co-rider's arrival: its payload carries the driverDetails. */
    public boolean isEnabled() {
        String payload = data == null ? null : data.getPayload();
        if (payload == null) {
            return false;
        }
        try {
            return new org.json.JSONObject(payload).has("driverDetails");
        } catch (org.json.JSONException e) {
            return false;
        }
    }

    /** A push with action buttons (a non-empty actionList). */
    public boolean isActionList() {
        return data != null && data.getActionList() != null && !data.getActionList().isEmpty();
    }

    /** Every push can be opened by a tap; the default builder takes any push no other one took. */
    public boolean isTapHandled() {
        return data != null;
    }
}
