/*
 * Handles ride-start push notifications when the builder reports a ride start. handle turns the
 * notification data into a payload and passes any check-in list to RideRepository. It then stores
 * alert data and starts trip tracking from the notification's custom JSON. buildAction and
 * buildItems describe the same push to the caller as one tracked event and two local events. The
 * class has no fields, and each step reads from the NotificationBuilder passed in.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class RideStartNotificationHandler implements PushTypeHandler {
    @Override
    public String getName() {
        return "RideStartTypeHandler";
    }

    @Override
    public boolean shouldHandle(NotificationBuilder builder) {
        return builder.isRideStart();
    }

    @Override
    public void handle(Context context, NotificationBuilder builder) {
        Logger3.log("startRidePush", "Start ride push received");
        dispatchStartRide(context, builder);

    }

    private void dispatchStartRide(Context context, NotificationBuilder builder) {

        NotificationData notificationData = builder.getNotificationData();
        // With no notification data the push is only logged; no check-ins are sent and no tracking
        // starts.
        if (notificationData != null) {
            Map<String, Object> data = buildPayload(notificationData);
            // Check-ins go out before tracking starts. trackStart reads the notification data
            // again rather than reusing this payload.
            sendCheckIns(data);
            trackStart(context, builder);

        }
    }

    private Map<String, Object> buildPayload(NotificationData notificationData) {
        Map<String, Object> data = new HashMap<>();
        String customJsonString = notificationData.getCustomJson();
        if (customJsonString != null) {
            // Gson turns nested JSON objects into maps and arrays into lists, which are the types
            // that sendCheckIns casts them to.
            Gson gson = new Gson();
            Type mapType = new TypeToken<Map<String, Object>>() {
            }.getType();
            // Replaces the empty map with the parsed one; an empty or literal "null" JSON keeps it.
            data = GsonInstrumentation.fromJson(gson, customJsonString, mapType);
            if (data == null) {
                data = new HashMap<>();
            }
        }
        String title = notificationData.getTitle();
        String message = notificationData.getMessage();
        String type = notificationData.getType();
        // A non-empty title, message or type overwrites any key of the same name parsed from the
        // custom JSON. For example, custom JSON {"title":"a"} with a title of b gives a title of
        // b.
        if (title != null && !TextUtils.isEmpty(title)) {
            data.put("title", title);
        }
        if (message != null && !TextUtils.isEmpty(message)) {
            data.put("message", message);
        }
        if (type != null && !TextUtils.isEmpty(type)) {
            data.put("type", type);
        }
        return data;
    }

    @Override
    public NotificationAction buildAction(NotificationBuilder builder) {
        NotificationAction action = new NotificationAction();
        action.setEventName("OnRide Push Notification Receive");
        action.setProperties(builder.getProperties());
        return action;
    }

    @Override
    public List<NotificationItem> buildItems(NotificationBuilder builder) {
        List<NotificationItem> localEvents = new ArrayList<>();
        NotificationItem localStartRide = new NotificationItem();
        localStartRide.setEventName("localStartRide");
        NotificationItem localRefreshMyRides = new NotificationItem();
        localRefreshMyRides.setEventName("localRefreshMyRides");
        // Both local events get the same map instance from the builder.
        Map<String, String> data = builder.getEventData();
        localStartRide.setData(data);
        localRefreshMyRides.setData(data);
        localEvents.add(localStartRide);
        localEvents.add(localRefreshMyRides);
        return localEvents;
    }

    private void trackStart(Context context, NotificationBuilder builder) {
        NotificationData notificationData = builder.getNotificationData();
        if (notificationData != null) {
            Logger3.log("RideStartTypeHandler", "start tracking called");
            TrackingNotificationAdapter trackingNotificationAdapter = new TrackingNotificationAdapter();
            AlertData alertData = trackingNotificationAdapter.toNotification(notificationData);
            AlertDataStore.store(alertData);
            // The custom JSON that fed the payload is parsed a second time, by
            // RideTrackingAdapter, to build the trip info.
            String tripDataJson = notificationData.getCustomJson();
            RideTrackingAdapter tripAdapter = new RideTrackingAdapter();
            RouteTrack tripInfo = tripAdapter.buildTripInfoFromJson(tripDataJson);
            DebugLog.startTracking(context, tripInfo, alertData);
        }
    }

    private void sendCheckIns(Map<String, Object> data) {
        if (data != null) {
            // Expects a payload shaped as {"data": {"checkInList": [...]}}. A missing or empty
            // list sends nothing.
            Map dataMap = (Map) data.get("data");
            if (dataMap != null) {
                List checkInList = (List) dataMap.get("checkInList");
                if (checkInList != null && checkInList.size() > 0) {
                    RideRepository.getInstance().setCheckedIn(false, checkInList, null);
                }
            }
        }

    }
}
