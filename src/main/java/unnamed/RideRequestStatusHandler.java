/*
 * Handles ride request status pushes. handle logs receipt, cancels the local notification for a
 * cancelled trip request, then passes the payload to RideRepository as a map. buildAction and
 * buildItems describe the receive event and a single localUpdateRideRequestStatus item. The cancel
 * step catches JSONException; the repository step catches any exception and logs it.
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
public class RideRequestStatusHandler implements PushTypeHandler
{
    private void handleCancelPush(Context context, NotificationBuilder builder)
    {
        NotificationData notificationData = builder.getNotificationData();

        // Nothing happens without notification data and a non-empty payload.
        if (notificationData != null)
        {
            String payload = notificationData.getPayload();
            if (payload != null)
            {
                try
                {
                    if (!TextUtils.isEmpty(payload))
                    {
                        JSONObject jsonObject = new JSONObject(payload);
                        // Both keys must be present, and only a requestStatus of Cancel, in any
                        // letter case, cancels anything.
                        if (jsonObject.has("requestStatus") && jsonObject.has("tripRequestId"))
                        {
                            if (jsonObject.getString("requestStatus").equalsIgnoreCase("Cancel"))
                            {
                                // The lookup key is the trip request id plus _push; an id of 42
                                // gives 42_push. The string stored under that key is what
                                // NotificationHelper.cancel receives.
                                String notificationId = jsonObject.get("tripRequestId") + "_push";
                                PreferenceStore storeHelper = PreferenceStore.getInstance();
                                String requestDate = storeHelper.getString(notificationId);
                                NotificationHelper.cancel(context, requestDate);
                            }
                        }
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public String getName()
    {
        return "RideRequestStatusTypeHandler";
    }

    @Override
    public boolean shouldHandle(NotificationBuilder builder)
    {
        // Handles a push only when the builder says it should be shown.
        return builder.shouldShowNotification();
    }

    @Override
    public void handle(Context context, NotificationBuilder builder)
    {
        Logger3.logInfo("requestStatusPush", "Request status push received");

        // Cancel handling runs before the repository update, and both read the same payload.
        handleCancelPush(context, builder);

        handleRequestStatusData(builder);
    }

    @Override
    public NotificationAction buildAction(NotificationBuilder builder) {
        NotificationAction notificationStoreData = new NotificationAction();
        // Records the raw received data under the event name Push Notification Receive.
        notificationStoreData.setEventName("Push Notification Receive");
        notificationStoreData.setData(builder.getReceivedData());
        return notificationStoreData;
    }

    private void handleRequestStatusData(NotificationBuilder builder)
    {
        try
        {
            NotificationData notificationData = builder.getNotificationData();
            // A null notificationData raises an exception here that the catch below prints and
            // logs.
            String notificationDataType = notificationData.getType();
            String payload = notificationData.getPayload();
            // Needs both a type and a payload, though the type's value is not used further.
            if (!TextUtils.isEmpty(notificationDataType) && !TextUtils.isEmpty(payload))
            {
                // The anonymous TypeToken subclass keeps the generic Map<String, Object> type at
                // runtime for Gson. With Gson's defaults, JSON numbers arrive as Double.
                Map<String, Object> data = GsonInstrumentation.fromJson(new Gson(), payload, new TypeToken<Map<String, Object>>()
                {
                }.getType());

                if (data != null)
                {
                    RideRepository.getInstance().updateMatchedTripRequest(data, null);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Logger3.logError("RideRequestStatusTypeHandler", e);
        }
    }

    @Override
    public List<NotificationItem> buildItems(NotificationBuilder builder) {
        // Returns a list of exactly one item that carries the builder's event data.
        List<NotificationItem> eventBusNotificationList = new ArrayList<>();
        NotificationItem eventBusNotificationData = new NotificationItem();
        eventBusNotificationData.setAction("localUpdateRideRequestStatus");
        eventBusNotificationData.setData(builder.getEventData());
        eventBusNotificationList.add(eventBusNotificationData);
        return eventBusNotificationList;
    }

}
