/*
 * Runs ride location tracking as a foreground service. Tracking starts either through
 * onStartCommand or through local START_TRACKING, UPDATE_TRACKING and END_TRACKING broadcasts.
 * Gson turns the intent's JSON extras into a per-trip entry in trackingMap keyed by trackingId,
 * plus the latest tracking config and notification model. A single TrackingManager2 is created
 * while the static running flag is false, and it reports back through TrackingCallback, which
 * rebroadcasts text and shuts the service down on dismiss. When the last tracked id is ended, the
 * service stops itself. If the app task is removed, it schedules a "taskRemoved" broadcast and a
 * restart of itself.
 */
package co.soldario.rides.tracking;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActionCallback2;
import unnamed.AlertData;
import unnamed.DebugLog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.Logger3;
import unnamed.NotificationHelper;
import unnamed.RideNotificationBuilder;
import unnamed.TrackingConfig2;
import unnamed.TrackingManager2;

@Instrumented
public class TrackingService extends Service {

    private Context context;
    private final String tag = "TrackingService";
    private TrackingConfig2 trackingConfig;

    /**
     * Holds one entry per active trackingId. It is filled only in storeTrackingExtras and emptied
     * by stopTracking, and its emptiness decides when the service shuts down.
     */
    private Map<String, Object> trackingMap = new HashMap<>();
    private AlertData notificationModel;

    private TrackingManager2 trackingManager = null;

    /**
     * Static, so it is shared across service instances and readable through isRunning. It is set
     * once a manager is created and cleared only in onDestroy.
     */
    private static boolean running;

    private TrackingBroadcastReceiver receiver;

    public TrackingService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger3.info(tag, "onCreate");
        context = TrackingService.this;
        registerTrackingReceiver();
    }

    /**
     * Each call overwrites trackingConfig and notificationModel. If an extra is absent, Gson gets
     * a null string and returns null, so the field becomes null even if it held a value. Tracking
     * data is added to the map only when its JSON has a trackingId.
     */
    private void storeTrackingExtras(Intent intent) {
        if (intent != null) {
            String trackingStr = intent.getStringExtra("Send_Tracking_Data");
            Logger3.info(tag, "Ride Tracking Info : " + trackingStr);
            Map<String, Object> trackingData = new Gson().fromJson(trackingStr, Map.class);
            final String trackingId = trackingData != null ? (String) trackingData.get("trackingId") : null;
            if (trackingId != null) {
                trackingMap.put(trackingId, trackingData);
            }

            String trackingConfigData = intent.getStringExtra("Tracking_Config_Data");
            Logger3.debug(tag, "Tracking Config : " + trackingConfigData);
            trackingConfig = new Gson().fromJson(trackingConfigData, TrackingConfig2.class);

            String notificationModelData = intent.getStringExtra("trackingNotificationModel");
            notificationModel = new Gson().fromJson(notificationModelData, AlertData.class);
        }
    }

    /**
     * Notification id 50 is shared with cancelNotification. On Q and later, the location service
     * type is passed. If startForeground throws, the service asks to stop but still posts the
     * notification through showNotification below.
     */
    private void startForegroundTracking() {
        Logger3.info(tag, "Start Tracking foreground service.");
        RideNotificationBuilder builder = new RideNotificationBuilder();
        Notification notification = builder.buildNotification(context, notificationModel);
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                startForeground(50, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                startForeground(50, notification);
            }
        } catch (RuntimeException e) {
            e.printStackTrace(System.err);
            Logger3.debug(tag, e.toString());
            // shutdown service
            stopSelf();
        }
        builder.showNotification(context, notificationModel);
    }

    /**
     * Uses trackingConfig, so storeTrackingExtras must run first. The running guard means later
     * starts reuse the existing manager and keep its original config.
     */
    private void initTrackingManager() {
        if (!running) {
            trackingManager = TrackingManager2.create(TrackingService.this, trackingConfig, new TrackingCallback());
            running = true;
        }
    }

    public static boolean isRunning() {
        return running;
    }

    private void registerTrackingReceiver() {
        receiver = new TrackingBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("START_TRACKING");
        filter.addAction("UPDATE_TRACKING");
        filter.addAction("END_TRACKING");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    @Instrumented
    public class TrackingBroadcastReceiver extends BroadcastReceiver {

        private Context context;


        private boolean matchesAction(Intent intent, String action) {
            // Matching is null-safe and ignores case, so "start_tracking" also matches
            // START_TRACKING.
            return intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase(action);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            this.context = context;
            // START repeats the onStartCommand sequence but does not send the permission popup
            // broadcast. UPDATE refreshes the stored data and notification without starting a new
            // trip.
            if (matchesAction(intent, "START_TRACKING")) {
                String trackingStr = intent.getStringExtra("Send_Tracking_Data");
                if (trackingStr != null) {
                    storeTrackingExtras(intent);
                    startForegroundTracking();
                    initTrackingManager();
                    Map<String, Object> trackingData = new Gson().fromJson(trackingStr, Map.class);
                    String trackingId = (String) trackingData.get("trackingId");
                    startTracking(trackingId, trackingData);
                }
            } else if (matchesAction(intent, "UPDATE_TRACKING")) {
                storeTrackingExtras(intent);
                startForegroundTracking();
                broadcastPermissionPopup();
            } else if (matchesAction(intent, "END_TRACKING")) {
                String trackingId = intent.getStringExtra("trackingId");
                stopTracking(trackingId);
            }

        }
    }

    private void cancelNotification() {
        NotificationHelper.cancel(context, 50);
    }

    /**
     * Cancelling the notification and unregistering the receiver here pair with onCreate.
     * Resetting running lets the next service instance create a fresh manager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelNotification();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            receiver = null;
        }
        Logger3.info(tag, "onDestroy");
        running = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY can restart the service with a null intent. That case and intents without
        // tracking data fall through without doing any work.
        if (intent != null) {
            String trackingStr = intent.getStringExtra("Send_Tracking_Data");
            if (trackingStr != null) {
                storeTrackingExtras(intent);
                startForegroundTracking();
                initTrackingManager();
                Map<String, Object> trackingData = new Gson().fromJson(trackingStr, Map.class);
                String trackingId = (String) trackingData.get("trackingId");
                startTracking(trackingId, trackingData);
                broadcastPermissionPopup();
            }
        }
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Logger3.debug(tag, "onTaskRemoved");
        scheduleTaskRemovedBroadcast();
        scheduleRestart();
    }

    /**
     * Schedules this service to start again 1000 ms later, using request code 1. For example, if
     * elapsedRealtime is 10,000 the alarm fires at 11,000. ELAPSED_REALTIME does not wake the
     * device, so the restart can wait until the device is awake.
     */
    private void scheduleRestart() {
        Intent restartServiceIntent = new Intent(getApplicationContext(), this.getClass());
        restartServiceIntent.setPackage(getPackageName());
        PendingIntent restartServicePendingIntent;
        // PendingIntent.FLAG_IMMUTABLE exists from API 23 (M). Older releases use FLAG_ONE_SHOT
        // instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1, restartServiceIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT);
        }
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000, restartServicePendingIntent);

    }

    private void broadcastPermissionPopup() {
        Intent intent = new Intent();
        intent.setAction("BACK_GROUND_PERMISSION_POPUP");
        LocalBroadcastManager.getInstance(TrackingService.this).sendBroadcast(intent);
    }

    /**
     * Uses request code 2, so it does not collide with the restart PendingIntent. At 500 ms it
     * fires before the 1000 ms restart.
     */
    private void scheduleTaskRemovedBroadcast() {
        Intent intent = new Intent("taskRemoved");
        intent.setPackage(getPackageName());
        PendingIntent pendingIntent;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 2, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 2, intent, PendingIntent.FLAG_ONE_SHOT);
        }
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 500, pendingIntent);
    }

    /**
     * Calls trackingManager without a null check, so initTrackingManager must have run first.
     */
    private void startTracking(String trackingId, Map<String, Object> data) {
        Logger3.info(tag, "Starting Tracking For : " + trackingId);
        trackingManager.startTracking(trackingId, data);
    }

    /**
     * A trip ends when its id is removed from the map. For example, with trips A and B active,
     * ending A leaves size 1 and the service keeps running, while ending B then brings the size to
     * 0 and triggers shutdown. If no manager exists, the service shuts down at once.
     */
    private void stopTracking(String trackingId) {
        Logger3.debug(tag, "Stop Tracking For : " + trackingId);
        if (trackingMap != null && trackingManager != null) {
            Logger3.info(tag, "trackingMap = " + new Gson().toJson(trackingMap));
            trackingManager.stopTracking(trackingId);

            trackingMap.remove(trackingId);

            if (trackingMap.size() == 0) {
                shutdown();
            }
        } else {
            Logger3.error("Tracking Service", trackingMap == null ? "tracking map found null" : "tracking manager found null");
            shutdown();
        }
    }

    /**
     * Connects the manager to the rest of the app through local broadcasts. Text updates are
     * relayed as Received_Tracking_Data, and a dismiss stops the whole service regardless of how
     * many ids remain in trackingMap.
     */
    private class TrackingCallback implements ActionCallback2 {

        @Override
        public void onTextChanged(String text) {
            if (text != null) {
                Intent intent = new Intent("Tracking_Data_Receive");
                intent.putExtra("Received_Tracking_Data", text);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }

        @Override
        public void onDismiss() {
            DebugLog.onTrackingStopped(context);
            Intent intent = new Intent();
            intent.setAction("localTrackingStopIntent");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            shutdown();
        }
    }

    /**
     * stopForeground(true) also removes the foreground notification. stopSelf then leads to
     * onDestroy, which clears running.
     */
    private void shutdown() {
        cancelNotification();
        stopForeground(true);
        stopSelf();
    }
}
