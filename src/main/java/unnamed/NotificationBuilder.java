package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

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

    /**
     * A push that tells of a co-rider's arrival (type "informArrival", as its tap handler
     * InformArrivalTapHandler is named); its payload carries the driverDetails.
     */
    public boolean isEnabled() {
        return isType("informArrival");
    }

    /**
     * A recommendation push with action buttons (type "recoActionList", a non-empty actionList);
     * other pushes with an actionList get their buttons from the default builder.
     */
    public boolean isActionList() {
        return isType("recoActionList") && data.getActionList() != null && !data.getActionList().isEmpty();
    }

    /*
     * Push types of the background handlers: each is its handler's name less "TypeHandler" or
     * "TypeNotificationHandler", in lower camel case ("rideStart" for RideStartTypeHandler).
     */

    /** A ride request status push (accepted, declined, cancelled). */
    public boolean shouldShowNotification() {
        return isType("rideRequestStatus");
    }

    /** A push telling that a ride request was cancelled. */
    public boolean isValid() {
        return isType("rideRequestCancel");
    }

    /** A push telling that a booked ride was cancelled. */
    public boolean isRideBookingCancel() {
        return isType("rideBookingCancel");
    }

    /**
     * A push telling that a ride started, or a trip-tracking alert (USER_TRIP_TRACKING, or its
     * _REMINDER before the start) whose type gives the ride notification its buttons.
     */
    public boolean isRideStart() {
        return isType("rideStart") || isType("USER_TRIP_TRACKING") || isType("USER_TRIP_TRACKING_REMINDER");
    }

    /** A push telling of a check-in. */
    public boolean isSupported() {
        return isType("checkIn");
    }

    /** A chat message push. */
    public boolean isHandleable() {
        return isType("userChat");
    }

    /** A push carrying a matched user's vehicle details. */
    public boolean isVehicleDetailsType() {
        return isType("vehicleDetails");
    }

    /** A push the server wants acknowledged: it names the ack URL. */
    public boolean isAckRequired() {
        return data != null && data.getAckUrl() != null && !data.getAckUrl().isEmpty();
    }

    private boolean isType(String type) {
        return data != null && type.equalsIgnoreCase(data.getType());
    }

    /**
     * The push as string pairs (title, body, type, screen, notificationData, payload, pushId,
     * notificationId): the properties of its analytics events and the extras of its local
     * broadcasts. Each call gives a new map.
     */
    public Map<String, String> getEventData() {
        Map<String, String> map = new HashMap<>();
        map.put("notificationId", getId());
        if (data != null) {
            map.put("title", data.getTitle());
            map.put("body", data.getBody());
            map.put("type", data.getType());
            map.put("screen", data.getDisplayScreen());
            map.put("notificationData", data.getNotificationData());
            map.put("payload", data.getPayload());
            map.put("pushId", data.getPushId());
        }
        return map;
    }

    public Map<String, String> getProperties() { return getEventData(); }
    public Map<String, String> getAnalyticsData() { return getEventData(); }
    public Map<String, String> getAnalyticsAttributes() { return getEventData(); }
    public Map<String, String> getReceivedData() { return getEventData(); }
    public Map<String, String> getUpdatePayload() { return getEventData(); }
    public Map<String, String> getActionData() { return getEventData(); }
    public Map<String, String> getPayload() { return getEventData(); }
    public Map<String, String> getMessage() { return getEventData(); }
    public Map<String, String> getBody() { return getEventData(); }

    /** The id the push is posted under, as text. */
    public String getId() {
        return String.valueOf(notificationId);
    }

    /** Every push can be opened by a tap; the default builder takes any push no other one took. */
    public boolean isTapHandled() {
        return data != null;
    }
}
