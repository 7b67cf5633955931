package unnamed;

import android.content.Context;
import android.content.Intent;

import co.soldario.application.MainApplication;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Handles vehicle details notifications and broadcasts the matched user trip id
 * once the trip data has been stored.
 */
@Instrumented
public class VehicleDetailsNotificationHandler implements PushTypeHandler {
    VehicleDetailsNotificationHandler(){}

    /**
     * Check if this is a vehicle details notification
     */
    @Override
    public boolean shouldHandle(NotificationBuilder notice) {
        // Only notifications flagged as vehicle-details type reach handle().
        return notice.isVehicleDetailsType();
    }

    /**
     * Handle the notification
     */
    @Override
    public void handle(Context context, NotificationBuilder noticeTest) {
        handleVehicleDetails(noticeTest);
    }

    /**
     * Prepare response object for the received notification
     */
    @Override
    public NotificationAction buildAction(NotificationBuilder notice) {
        final NotificationAction response = new NotificationAction();
        response.setType("Push Notification Receive");
        response.setNotificationId(notice.getNotificationId());
        return response;
    }

    @Override
    public List<NotificationItem> buildItems(NotificationBuilder notice) {
        List<NotificationItem> items = new ArrayList<>();
        NotificationItem item = new NotificationItem();
        // Returns a single action item holding the raw notification body under this key.
        item.setKey("localVehicleDetails");
        item.setValue(notice.getBody());
        items.add(item);
        return items;
    }

    @Override
    public String getName() {
        return "VehicleDetailsTypeNotificationHandler";
    }

    /**
     * Handles the vehicle details notification
     * Stores the trip data and then broadcasts an intent to update the vehicle details
     */
    private void handleVehicleDetails(final NotificationBuilder notice){
        try{
            final NotificationData data = notice.getData();
            // Nothing happens unless the data carries both a user trip id and a trip status.
            if(data != null){
                final String userTripId = data.getUserTripId();
                final String userTripStatus = data.getUserTripStatus();
                if(userTripId != null && userTripStatus != null){
                    // The trip status is parsed as JSON into a map. A malformed string throws and
                    // is logged by the outer catch.
                    final Map<String, Object> tripMap = (Map<String, Object>) GsonInstrumentation.fromJson(new Gson(), userTripStatus, new TypeToken<Map<String, Object>>() {}.getType());
                    // The broadcast goes out only after the trip is saved. A save error is
                    // logged, and no broadcast is sent.
                    RideRepository.getInstance().saveTrip(tripMap, new CacheCallback() {
                        @Override
                        public void onError(Exception e) {
                            Logger3.logError("VehicleDetailsTypeNotificationHandler", e);
                        }

                        @Override
                        public void onSuccess() {
                            try{
                                // The broadcast carries the matched trip id from the parsed map,
                                // not the notification's userTripId.
                                String matchedUserTripId = (String)tripMap.get("matchedUserTripId");
                                Intent intent = new Intent();
                                intent.putExtra("userTripId", matchedUserTripId);
                                intent.setAction("updateVehicleDetails");
                                MainApplication application = MainApplication.getInstance();
                                LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }catch (Exception e){
            // Failures before the save, such as parsing, are logged under the handler's name.
            // Failures inside onSuccess are only printed.
            Logger3.logError("VehicleDetailsTypeNotificationHandler",e);
        }
    }
}
