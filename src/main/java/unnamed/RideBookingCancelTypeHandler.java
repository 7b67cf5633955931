/*
 * Handles ride-booking cancellation pushes. shouldHandle accepts notifications that the builder
 * flags as a cancel. handle parses the JSON payload into a map and gives it to RideRepository.
 * buildAction and buildItems describe the same push as an analytics event and as two local
 * actions. Every method reads from the NotificationBuilder passed in, and the handler keeps no
 * fields.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Instrumented
public class RideBookingCancelTypeHandler implements PushTypeHandler {
    @Override
    public AnalyticsEvent buildAction(NotificationBuilder notificationDataBuilder) {
        AnalyticsEvent notificationResponse = new AnalyticsEvent();
        notificationResponse.setName("Push Notification Receive");
        // The properties are the builder's event data map as returned.
        notificationResponse.setProperties(notificationDataBuilder.getEventData());
        return notificationResponse;
    }
    @Override
    public List<NotificationItem> buildItems(NotificationBuilder notificationDataBuilder) {
        // The list holds cancel, then refresh, in that order. Both items get the one map returned
        // by a single getEventData call.
        List<NotificationItem> actions = new ArrayList<>();
        NotificationItem action1 = new NotificationItem();
        action1.setAction("localCancelBooking");
        NotificationItem action2 = new NotificationItem();
        action2.setAction("localRefreshMyRides");
        Map<String, String> data = notificationDataBuilder.getEventData();
        action1.setData(data);
        action2.setData(data);
        actions.add(action1);
        actions.add(action2);
        return actions;
    }
    @Override
    public String getName() {
        return "RideBookingCancelTypeHandler";
    }
    @Override
    public boolean shouldHandle(NotificationBuilder notificationDataBuilder) {
        return notificationDataBuilder.isRideBookingCancel();
    }
    @Override
    public void handle(Context context, NotificationBuilder notificationDataBuilder) {
        Logger3.logInfo("cancelBookingPush", "Cancel Booking push received");
        dispatchCancelData(notificationDataBuilder);
    }
    private void dispatchCancelData(NotificationBuilder notificationDataBuilder) {
        try {
            NotificationData notificationData = notificationDataBuilder.getNotificationData();
            String pushType = notificationData.getPushType();
            String data = notificationData.getPayload();
            // Both the push type and the payload must be non-empty; otherwise nothing is parsed
            // and no update is made.
            if (!TextUtils.isEmpty(pushType) && !TextUtils.isEmpty(data)) {
                Gson gson = new Gson();
                // The payload is parsed as a JSON object into a String-keyed map. A literal JSON
                // null yields null, which the next check stops. Malformed JSON throws and ends up
                // in the catch below.
                Map<String, Object> cancelData = (Map<String, Object>) GsonInstrumentation.fromJson(gson, data, new TypeToken<Map<String, Object>>(){}.getType());
                if (cancelData != null) {
                    RideRepository.getInstance().updateReceivedOrSentRequest(cancelData, null);
                }
            }
        } catch (Exception e) {
            // Failures here, including a null NotificationData, are printed and logged instead of
            // reaching handle's caller.
            e.printStackTrace();
            Logger3.logException("RideBookingCancelTypeHandler", e);
        }
    }
}
