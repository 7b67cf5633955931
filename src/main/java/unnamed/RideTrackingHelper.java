/*
 * Starts, updates and stops ride tracking run by TrackingService, through one shared instance
 * created up front. When the service is not running, startTracking records the trip's tracking id
 * in preferences and starts the service, passing the route, the tracking config and the alert as
 * JSON extras. When the service is running and the alert is a user trip tracking type, it sends
 * those same extras as an UPDATE_TRACKING local broadcast instead. stopTracking clears the trip's
 * stored keys and broadcasts END_TRACKING, and a failed service start falls back to a plain
 * notification.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import co.soldario.rides.tracking.TrackingService;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

@Instrumented
public class RideTrackingHelper {


    /**
     * Created when the class is initialized, so getInstance never returns null and all callers
     * share one config adapter.
     */
    private static RideTrackingHelper instance = new RideTrackingHelper();
    private RideTrackingAdapter configRepository;
    /**
     * Each start or update call replaces these with a freshly built intent; only the most recent
     * one is kept.
     */
    private Intent startIntent;
    private Intent updateIntent;

    private RideTrackingHelper() {
        initConfig();
    }

    // Falls back to a plain notification when the tracking service cannot be started.
    private void postTrackingNotification(Context context, AlertData alertData) {
        if (context != null && alertData != null) {
            RideNotificationBuilder rideNotificationBuilder = new RideNotificationBuilder();
            // Changes the caller's alertData itself: its buttons are replaced with an empty list
            // and it is made cancelable before the notification is built.
            alertData.setButtonList(new ArrayList<>());
            alertData.setCancelable(Boolean.TRUE);
            Notification notification = rideNotificationBuilder.buildNotification(context, alertData);
            if (notification != null) {
                // Posted only when the builder returns a notification; a null result shows
                // nothing.
                NotificationHelper.showNotification(context, 50, notification);
            }
        }
    }


    public static RideTrackingHelper getInstance() {
        return instance;
    }

    private void initConfig() {
        configRepository = new RideTrackingAdapter();
    }

    private boolean isUserTripTracking(AlertData alertData) {
        if (alertData != null && alertData.getType() != null) {
            // Matches USER_TRIP_TRACKING ignoring case; a null alertData or a null type yields
            // false.
            return alertData.getType().equalsIgnoreCase("USER_TRIP_TRACKING");
        }
        return false;
    }

    private void startTrackingService(Context context, RouteTrack route, AlertData alertData) {
        startIntent = new Intent(context, TrackingService.class);

        String json = GsonInstrumentation.toJson(new Gson(), route);
        // Route, config and alert travel as JSON strings under three fixed extra keys, and
        // sendTrackingUpdate uses the same keys.
        startIntent.putExtra("Send_Tracking_Data", json);

        // The config is picked by the route's user type, so route must be non-null here;
        // startTracking checks this before calling.
        TrackingConfig2 config = configRepository.getTrackingConfig(route.getUserType());
        String configJson = GsonInstrumentation.toJson(new Gson(), config);
        startIntent.putExtra("Tracking_Config_Data", configJson);

        String notificationObjJson = GsonInstrumentation.toJson(new Gson(), alertData);
        startIntent.putExtra("trackingNotificationModel", notificationObjJson);

        try {
            // On API 26 and later, a service started from the background has to be started as a
            // foreground service, so startForegroundService is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(startIntent);
            }else{
                context.startService(startIntent);
            }

        } catch (Exception e) {
            // Any exception from either start call, not only a specific kind, routes to the
            // fallback notification.
            postTrackingNotification(context, alertData);
        }
    }

    private void sendTrackingUpdate(Context context, RouteTrack route, AlertData alertData) {
        updateIntent = new Intent(context, TrackingService.class);

        String json = GsonInstrumentation.toJson(new Gson(), route);
        updateIntent.putExtra("Send_Tracking_Data", json);

        TrackingConfig2 config = configRepository.getTrackingConfig(route.getUserType());
        String configJson = GsonInstrumentation.toJson(new Gson(), config);
        updateIntent.putExtra("Tracking_Config_Data", configJson);

        String notificationObjJson = GsonInstrumentation.toJson(new Gson(), alertData);
        updateIntent.putExtra("trackingNotificationModel", notificationObjJson);

        // The action marks the intent as an update, and the broadcast reaches only receivers
        // registered with LocalBroadcastManager in this process.
        updateIntent.setAction("UPDATE_TRACKING");
        LocalBroadcastManager.getInstance(context).sendBroadcast(updateIntent);
    }

    public void startTracking(Context context, RouteTrack route, AlertData alertData) {
            // Every branch that acts needs a route, so a null route always falls through to the
            // final log branch.
            if (!TrackingService.isRunning() && route != null) {
                // Stores the tracking id under the trip id plus a suffix (trip T1 gives the key
                // T1_Tracking_V2), and stopTracking removes that key.
                PreferenceStore.getInstance().putString(route.getTripId() + "_Tracking_V2", route.getTrackingId());
                startTrackingService(context, route, alertData);
                Logger3.info("RideTrackingHelperV2", "Tracking V2 Start Tracking Called");
            } else if (route != null && isUserTripTracking(alertData)) {
                sendTrackingUpdate(context, route, alertData);
            } else {
                Logger3.info("RideTrackingHelperV2", "Tracking V2 was already started. re-attempt has been avoided. ");
            }
    }


    public void stopTracking(Context context, RouteTrack route) {
        // The tripId and trackingId checks are independent: preferences are cleared when tripId is
        // set, and END_TRACKING is broadcast only when trackingId is set.
        if (route != null) {
            String trackingId = route.getTrackingId();
            String tripId = route.getTripId();
            if (tripId != null) {
                PreferenceStore.getInstance().remove(tripId + "_Tracking_V2");
                // Also drops the trip's start-time key held by SessionManager, built the same way
                // with an _StartTime suffix.
                SessionManager.getInstance().removePreference(tripId + "_StartTime");
            }
            if (trackingId != null) {
                Intent intent = new Intent("END_TRACKING");
                intent.putExtra("trackingId", route.getTrackingId());
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                Logger3.info("RideTrackingHelperV2", "Tracking V2 Stop Tracking Called");
            }
        }
    }

}
