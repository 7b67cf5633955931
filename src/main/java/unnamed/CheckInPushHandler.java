/*
 * Handles a check-in push notification. handle logs that the push arrived and builds a payload
 * map. It starts from the notification's JSON payload and then adds any non-empty title, message
 * and type on top. If the payload marks a check-in for a trip, that trip is recorded as checked in
 * through RideRepository. buildAction and buildItems return a fixed action name and a fixed single
 * item, filled with the builder's analytics data and action data. shouldHandle leaves the decision
 * to builder.isSupported().
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class CheckInPushHandler implements PushTypeHandler {


    @Override public NotificationAction buildAction(NotificationBuilder builder) {
        NotificationAction newAction = new NotificationAction();
        newAction.setName("Push Notification Receive");
        newAction.setData(builder.getAnalyticsData());
        return newAction;
    }

    /**
     * Always returns a list with exactly one item, carrying the builder's action data.
     */
    @Override public List<NotificationItem> buildItems(NotificationBuilder builder) {
        List<NotificationItem> actions = new ArrayList<>();
        NotificationItem item1 = new NotificationItem();
        item1.setName( "localcheckInSuccess");
        item1.setData(builder.getActionData());
        actions.add(item1);
        return actions;
    }

    @Override public String getName() {
        return "CheckInTypeHandler";
    }

    @Override public void handle(Context context, NotificationBuilder builder) {
        Logger3.log("checkInSuccess", "Check In Success push received");
        Map<String, Object> payload = buildPayload(builder);
        handlePayload(payload);
    }

    /**
     * A null builder or missing notification data yields an empty map, so handlePayload then does
     * nothing.
     */
    private Map<String, Object> buildPayload(NotificationBuilder builder) {
        Map<String, Object> payload = new HashMap<>();
        if (builder != null && builder.getNotificationData() != null) {
            NotificationData notiData = builder.getNotificationData();
            String payloadJson = notiData.getPayload();
            if (payloadJson != null) {

                // Gson maps JSON strings to String, booleans to Boolean and numbers to Double in
                // this untyped map. The casts in handlePayload rely on that: matchedUserTripId
                // must be a JSON string and isCheckIn a JSON boolean, or those casts throw
                // ClassCastException.
                payload = (Map<String, Object>) GsonInstrumentation.fromJson(new Gson(), payloadJson,
                        new TypeToken<Map<String, Object>>() {
                        }.getType());
                // Gson yields null for an empty or literal null payload, so an empty map takes its
                // place before the puts below.
                if (payload == null) {
                    payload = new HashMap<>();
                }
            }

            String title = notiData.getTitle();
            String message = notiData.getMessage();
            String type = notiData.getType();
            // A non-empty title replaces any "title" key from the payload JSON. For example,
            // payload {"title":"a"} with title "b" ends up holding "b".
            if (title != null && !TextUtils.isEmpty(title)) {
                payload.put("title", title);
            }
            if (message != null && !TextUtils.isEmpty(message)) {
                payload.put("message", message);
            }
            if (type != null && !TextUtils.isEmpty(type)) {
                payload.put("type", type);
            }
        }
        return payload;
    }

    private void handlePayload(Map<String, Object> payload) {
        if (payload != null) {
            String matchedUserTripId = (String) payload.get("matchedUserTripId");
            Boolean isCheckIn = (Boolean) payload.get("isCheckIn");
            List<String> tripIds = new ArrayList<>();
            // Trace: {"isCheckIn":true,"matchedUserTripId":"T1"} gives tripIds ["T1"]. If
            // isCheckIn is false or missing, or the id is missing, the list stays empty and the
            // repository is never called.
            if (isCheckIn != null && isCheckIn && matchedUserTripId != null) {
                tripIds.add(matchedUserTripId);
            }
            if (tripIds.size() > 0) {
                RideRepository.getInstance().setCheckedIn(true, tripIds, null);
            }
        }
    }

    /**
     * Unlike buildPayload, this dereferences builder with no null check.
     */
    @Override public boolean shouldHandle(NotificationBuilder builder) {
        return builder.isSupported();
    }
}
