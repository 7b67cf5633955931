/*
 * Converts a NotificationData event into an AlertData holding its title, message, type, raw custom
 * JSON and a list of action buttons. toNotification calls buildActions, which reads userType from
 * the custom JSON and hands off to the rider or driver builder. Each builder parses the JSON again
 * and stores it, re-serialized, as every button's extras.
 */
package unnamed;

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
public class TrackingNotificationAdapter {
    /**
     * The extras are serialized when the button is built, so each button holds its own JSON
     * snapshot of the map.
     */
    private static NotificationButton createAction(String name, String action, Map<String, Object> extras) {
        NotificationButton actionItem = new NotificationButton();
        actionItem.setName(name);
        actionItem.setAction(action);
        String extraString = serializeExtras(extras);
        actionItem.setExtras(extraString);
        return actionItem;
    }
    /**
     * Driver buttons: CHAT comes first, then START RIDE for a reminder type or END RIDE for a
     * tracking type, compared ignoring case; any other type gives CHAT alone.
     */
    private List<NotificationButton> buildDriverActions(NotificationData tracking_event) {
        List<NotificationButton> actions = new ArrayList<>();
        Map<String, Object> extras = parseExtras(tracking_event.getCustomJson());
        if (extras != null) {
            String type = tracking_event.getType();

            actions.add(createAction("CHAT", "ACTION_CHAT", extras));

            if (type.equalsIgnoreCase("USER_TRIP_TRACKING_REMINDER")) {
                actions.add(createAction("START RIDE", "ACTION_START_RIDE", extras));
            } else if (type.equalsIgnoreCase("USER_TRIP_TRACKING")) {
                actions.add(createAction("END RIDE", "ACTION_END_RIDE", extras));
            }
        }
        return actions;
    }

    /**
     * Gson reads each JSON number in a Map<String, Object> as a Double, so a value 5 is later
     * written back as 5.0. A null json gives an empty map.
     */
    private static Map<String, Object> parseExtras(String json) {
        Map<String, Object> extras = new HashMap<>();
        if (json != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, Object>>() {
            }.getType();
            extras = GsonInstrumentation.fromJson(gson, json, type);
        }
        return extras;
    }

    /**
     * Rider buttons add origin=type to the extras before the first button is built, so every rider
     * button carries it. Example: type user_trip_tracking gives CHAT and PICKUP DONE, both with
     * origin.
     */
    private List<NotificationButton> buildRiderActions(NotificationData tracking_event) {
        List<NotificationButton> actions = new ArrayList<>();
        Map<String, Object> extras = parseExtras(tracking_event.getCustomJson());
        if (extras != null) {
            String type = tracking_event.getType();
            extras.put("origin", type);
            actions.add(createAction("CHAT", "ACTION_CHAT", extras));

            if (type.equalsIgnoreCase("USER_TRIP_TRACKING_REMINDER")) {
                actions.add(createAction("STOP TRACKING", "ACTION_STOP_TRACKING", extras));
            } else if (type.equalsIgnoreCase("USER_TRIP_TRACKING")) {
                actions.add(createAction("PICKUP DONE", "ACTION_PICKUP_DONE", extras));
            }
        }
        return actions;
    }

    private static String serializeExtras(Map<String, Object> extras) {
        String extraString = "";
        if (extras != null) {
            Gson gson = new Gson();
            extraString = GsonInstrumentation.toJson(gson, extras);
        }
        return extraString;
    }

    /**
     * The JSON is parsed here only to read userType, and the chosen builder parses it again. A
     * missing or empty userType yields no buttons. Rider in any letter case picks the rider
     * buttons, and any other non-empty value picks the driver buttons.
     */
    private List<NotificationButton> buildActions(NotificationData tracking_event) {
        Map<String, Object> extras = parseExtras(tracking_event.getCustomJson());
        List<NotificationButton> actions = new ArrayList<>();

        String userType = "";
        if (extras != null) {
            userType = (String) extras.get("userType");
        }

        if (!TextUtils.isEmpty(userType)) {
            if (userType.equalsIgnoreCase("RIDER")) {
                actions = buildRiderActions(tracking_event);
            } else {
                actions = buildDriverActions(tracking_event);
            }
        }
        return actions;
    }

    /**
     * The fields are set inside the try. If building the buttons throws, for example on a null
     * type or a non-string userType, the error is logged and the notification is returned without
     * buttons.
     */
    public AlertData toNotification(NotificationData tracking_event) {
        AlertData notification = new AlertData();

        String title = tracking_event.getTitle();
        String message = tracking_event.getMessage();
        String type = tracking_event.getType();
        String extra = tracking_event.getCustomJson();
        try {
            notification.setTitle(title);
            notification.setAlert(message);
            notification.setType(type);
            notification.setNotificationData(extra);
            List<NotificationButton> actions = buildActions(tracking_event);
            notification.setButtonList(actions);
        } catch (Exception e) {
            Logger3.logException("TrackingNotificationAdapter", e);
        }
        return notification;
    }

}
