/*
 * Push handler for ride-request notifications. shouldHandle accepts a notification only when the
 * builder marks it as a ride request. handle logs receipt, then parses the notification's data
 * content into a map and passes it to the RideRepository singleton. buildAction and buildItems
 * build, from the same builder, an analytics event and a single localUpdateRide item.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class handles ride requests related push notifications
 * and updates the local ride based on the notification data
 */
@Instrumented
public class RideRequestPushHandler implements PushTypeHandler {

    /**
     * Package-private, so only code in this package can create the handler.
     */
    RideRequestPushHandler() {
    }

    /**
     * This method updates the local ride from the notification data
     */
    private void handleRideUpdate(NotificationBuilder notificationBuilder) {
        RideRepository tripRepository;
        // Any exception, such as malformed JSON or a repository failure, is logged under the
        // handler's name and swallowed, so a bad payload does not escape handle through this path.
        try {
            final NotificationData notificationData = notificationBuilder.getNotificationData();
            if (notificationData != null) {
                final String type = notificationData.getType();
                final String dataContent = notificationData.getDataContent();

                //Update the local ride only if the notification contains a valid type and content.
                if (type != null && dataContent != null) {
                    //Extract data content
                    final Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic Map<String, Object> type.
                    // With a default Gson, nested objects then become maps and numbers become
                    // Double.
                    final Type mapType = new TypeToken<Map<String, Object>>() {
                    }.getType();
                    // Gson returns null for empty or whitespace-only content, and the null check
                    // below then skips the update.
                    final Map<String, Object> data = GsonInstrumentation.fromJson(gson, dataContent, mapType);

                    //update ride
                    if (data != null) {
                        tripRepository = RideRepository.getInstance();
                        tripRepository.updateUserTripRequest(data, null);
                    }
                }
            }
        } catch (Exception e){
            Logger3.logException("RideRequestTypeHandler",e);
        }
    }

    @Override
    public PushAnalyticsEvent buildAction(NotificationBuilder notificationBuilder) {
        final PushAnalyticsEvent notification = new PushAnalyticsEvent();
        // The event name is fixed; the attributes are passed on from the builder unchanged.
        notification.setEventName("Push Notification Receive");
        notification.setAttributes(notificationBuilder.getAnalyticsAttributes());
        return notification;
    }

    @Override
    public List<NotificationItem> buildItems(NotificationBuilder notificationBuilder) {
        // Always returns a single-element list. Its data comes from getUpdatePayload, not from the
        // data content that handle parses.
        List<NotificationItem> payloads = new ArrayList<>();
        NotificationItem pushPayload = new NotificationItem();
        pushPayload.setAction("localUpdateRide");
        pushPayload.setData(notificationBuilder.getUpdatePayload());
        payloads.add(pushPayload);
        return payloads;
    }

    @Override
    public String getName() {
        // Matches the tag used when handleRideUpdate logs an exception.
        return "RideRequestTypeHandler";
    }

    @Override
    public boolean shouldHandle(NotificationBuilder notificationBuilder) {
        return notificationBuilder.isRideRequest();
    }

    @Override
    public void handle(Context context, NotificationBuilder notificationBuilder) {
        Logger3.logInfo("rideRequestPushReceiver", "Ride request push received");
        handleRideUpdate(notificationBuilder);
    }
}
