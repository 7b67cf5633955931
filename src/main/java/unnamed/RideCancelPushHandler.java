/*
 * Handles ride-request cancel pushes. handle logs receipt, dismisses the notification already
 * shown for the cancelled trip request, and then parses the payload into a map for RideRepository.
 * buildAction and buildItems wrap the same push as a titled action and as a single local update
 * item.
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

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class RideCancelPushHandler implements PushTypeHandler {

    private void handleCancelRequest(final Context context, final NotificationBuilder builder) {
        final NotificationData notificationBody = builder.getData();
        if (notificationBody != null) {
            String payload = notificationBody.getPayload();
            if (payload != null) {
                try {
                    if (!TextUtils.isEmpty(payload)) {
                        JSONObject jsonObject = new JSONObject(payload);
                        // Acts only when both keys exist and requestStatus equals "Cancel" in any
                        // letter case; any other status leaves the notification alone.
                        if (jsonObject.has("requestStatus")
                                && jsonObject.has("tripRequestId")
                                && jsonObject.getString("requestStatus")
                                .equalsIgnoreCase("Cancel")) {
                            // The lookup key is the trip id plus "_push": for example, id 42 gives
                            // "42_push", and the value stored under it is passed to
                            // dismissNotification.
                            String id = jsonObject.get("tripRequestId") + "_push";
                            NotificationHelper.dismissNotification(context,
                                    PreferenceStore.getInstance().get(id));
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed here; handle still goes on to the repository
                    // update.
                    e.printStackTrace();
                }
            }
        }
    }

    private void updateRideFromPush(final NotificationBuilder builder) {
        try {
            // Null data throws here, but the broad catch below logs it instead of letting it
            // escape handle.
            final NotificationData notificationBody = builder.getData();
            final String type = notificationBody.getType();
            final String payload = notificationBody.getPayload();
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(payload)) {
                Gson gson = new Gson();
                // Parses into a generic map, so under Gson's defaults nested objects become maps
                // and JSON numbers become doubles.
                java.lang.reflect.Type stringStringMap =
                        new TypeToken<Map<String, Object>>() {
                        }.getType();
                Map<String, Object> tripRequests = GsonInstrumentation.fromJson(
                        gson, payload, stringStringMap);
                if (tripRequests != null) {
                    RideRepository.getInstance()
                            .updateMatchedTripRequest(tripRequests, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.error(getName(), e);
        }
    }

    @Override
    public NotificationAction buildAction(NotificationBuilder builder) {
        NotificationAction info = new NotificationAction();
        // The title is fixed; only the message comes from the push.
        info.setTitle("Push Notification Receive");
        info.setMessage(builder.getMessage());
        return info;
    }

    @Override
    public List<NotificationItem> buildItems(NotificationBuilder builder) {
        List<NotificationItem> updates = new ArrayList<>();
        NotificationItem update = new NotificationItem();
        update.setType("localUpdateRide");
        update.setPayload(builder.getPayload());
        updates.add(update);
        return updates;
    }

    @Override
    public String getName() {
        return "RideRequestCancelTypeHandler";
    }

    @Override
    public boolean shouldHandle(NotificationBuilder builder) {
        // Accepts any builder that reports itself valid; the push type is not checked here.
        return builder.isValid();
    }

    @Override
    public void handle(Context context, NotificationBuilder builder) {
        Logger3.info(getName(), "Request Cancel Push Received");

        // Dismissal runs before the repository update.
        handleCancelRequest(context, builder);

        updateRideFromPush(builder);
    }
}
