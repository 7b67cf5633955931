package co.soldario.rides.tracking;

import static co.soldario.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import co.soldario.R;
import co.soldario.TestBackend;
import co.soldario.backend.BackendServer;
import co.soldario.backgroundLocation.data.baroadcast.BackgroundLocationServiceRestarter;
import co.soldario.home.HomeActivity;
import co.soldario.home.HomeFragment;
import co.soldario.home.HomeJobsTest;
import co.soldario.notification.receiver.NotificationReceiver;
import co.soldario.notification.taphandlers.TrackingNotificationTapHandler;
import co.soldario.rides.RidesFragment;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;
import java.util.Map;

import unnamed.AlertData;
import unnamed.NotificationData;
import unnamed.PreferenceStore;
import unnamed.RideTrackingHelper;
import unnamed.RidesViewModel;
import unnamed.RouteTrack;
import unnamed.SessionManager;
import unnamed.TrackingNotificationAdapter;

/** Ride tracking, its notification buttons, the ride-start push and the background ping. */
@RunWith(RobolectricTestRunner.class)
public class TrackingJobsTest {

    private static BackendServer backend;
    private static int users;
    private Application app;
    private String[] driver;
    private String rideId;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    /** A driver's ride that a rider booked (confirmed at once); the driver is the app's user. */
    @Before
    public void confirmedRide() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        driver = TestBackend.signIn(String.valueOf(8123000000L + ++users));
        rideId = TestBackend.call("POST", "ride", driver[0], "{\"startLat\":19.12,\"startLng\":72.9,\"endLat\":19.06,"
                + "\"endLng\":72.83}").getAsJsonObject("result").get("rideId").getAsString();
        String[] rider = TestBackend.signIn(String.valueOf(8123500000L + users));
        TestBackend.call("POST", "request/instant-confirm", rider[0], "{\"rideId\":\"" + rideId + "\"}");
        TestBackend.useSession(driver, "Ravi");
        SessionManager.getInstance().setGlobalConfig(TestBackend.call("GET", "config/global", null, null).get("result").toString());
    }

    /** The trip data of a push about the driver's ride, of the given type. */
    private String tripJson(String type) {
        return "{\"title\":\"On ride\",\"alert\":\"Ride to Bandra\",\"type\":\"" + type + "\",\"notificationId\":\""
                + type + users + "\",\"userType\":\"DRIVER\",\"vehicleType\":\"CAR\",\"userTripId\":\"" + rideId
                + "\",\"driverTrip\":{\"tripId\":\"" + rideId + "\"}}";
    }

    /** Receives the ride-start push; returns the start of TrackingService it asked for. */
    private Intent rideStartPush() {
        return trackingPush("rideStart");
    }

    /** Receives a ride-start or trip-tracking push of the type; returns the start of TrackingService it asked for. */
    private Intent trackingPush(String type) {
        NotificationReceiver receiver = Robolectric.buildService(NotificationReceiver.class).create().get();
        receiver.onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .setData(Collections.singletonMap("data", tripJson(type))).build());
        return shadowOf(app).getNextStartedService();
    }

    /**
     * The ride-start push starts tracking of the driver's trip with the tracking config of
     * the app config; the started service posts its ride notification, sends each fix to the
     * tracking server and stops with the ride.
     */
    @Test
    public void trackingSendsLocationsUntilStopped() throws Exception {
        Intent start = rideStartPush();
        assertEquals(TrackingService.class.getName(), start.getComponent().getClassName());
        RouteTrack route = new Gson().fromJson(start.getStringExtra("Send_Tracking_Data"), RouteTrack.class);
        assertEquals(rideId, route.getTrackingId());
        assertEquals(driver[1], route.getUserId());
        assertEquals(rideId, PreferenceStore.getInstance().getStringOrDefault(rideId + "_Tracking_V2", null));
        JsonObject config = new Gson().fromJson(start.getStringExtra("Tracking_Config_Data"), JsonObject.class);
        assertTrue(config.get("sendEnabled").getAsBoolean());
        assertEquals("On ride", new Gson().fromJson(start.getStringExtra("trackingNotificationModel"), AlertData.class).getTitle());
        ServiceController<TrackingService> controller = Robolectric.buildService(TrackingService.class, start).create().startCommand(0, 1);
        TrackingService service = controller.get();
        assertEquals(50, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Ride to Bandra", shadowOf(shadowOf(service).getLastForegroundNotification()).getContentText());
        assertTrue(TrackingService.isRunning());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(19.1);
        fix.setLongitude(72.88);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        await(() -> backend.locationOf(driver[1]) != null);
        Map<String, Object> sent = backend.locationOf(driver[1]);
        assertEquals(rideId, sent.get("trackingId"));
        assertEquals(java.util.Arrays.asList(72.88, 19.1), sent.get("location"));

        RideTrackingHelper.getInstance().stopTracking(app, route);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
        controller.destroy();
        assertFalse(TrackingService.isRunning());
    }

    /** The ride notification model of a tracking push of the given type. */
    private AlertData alert(String type) {
        NotificationData data = new NotificationData();
        data.setTitle("On ride");
        data.setType(type);
        data.setPayload(tripJson(type));
        return new TrackingNotificationAdapter().toNotification(data);
    }

    /** While tracking runs, a trip-tracking alert updates the service's notification and a repeated start is dropped. */
    @Test
    public void aRunningServiceTakesUpdatesInsteadOfASecondStart() {
        Intent start = rideStartPush();
        ServiceController<TrackingService> controller = Robolectric.buildService(TrackingService.class, start).create().startCommand(0, 1);
        RouteTrack route = new Gson().fromJson(start.getStringExtra("Send_Tracking_Data"), RouteTrack.class);
        RideTrackingHelper.getInstance().startTracking(app, route, alert("USER_TRIP_TRACKING"));
        shadowOf(Looper.getMainLooper()).idle();
        Notification shown = shadowOf(controller.get()).getLastForegroundNotification();
        assertEquals("END RIDE", String.valueOf(shown.actions[1].title));
        assertNull(rideStartPush());
        controller.destroy();
    }

    /** Taps the notification's button with the given label. */
    private void tap(Notification notification, String label) {
        for (Notification.Action action : notification.actions) {
            if (label.equals(String.valueOf(action.title))) {
                Robolectric.buildActivity(TrackingNotificationTapHandler.class,
                        shadowOf(action.actionIntent).getSavedIntent()).setup();
                return;
            }
        }
        throw new AssertionError("No button " + label);
    }

    /**
     * A trip-tracking reminder push starts tracking with the driver's START RIDE, which starts
     * the ride on the backend; the trip-tracking push then gives END RIDE, which opens home on the trip's rides list.
     */
    @Test
    public void notificationButtonsStartAndEndTheRide() throws Exception {
        ServiceController<TrackingService> controller = Robolectric.buildService(TrackingService.class,
                trackingPush("USER_TRIP_TRACKING_REMINDER")).create().startCommand(0, 1);
        tap(shadowOf(controller.get()).getLastForegroundNotification(), "START RIDE");
        await(() -> "started".equals(backend.rideOf(rideId).get("status")));
        assertEquals("started", backend.rideOf(rideId).get("status"));

        trackingPush("USER_TRIP_TRACKING");
        shadowOf(Looper.getMainLooper()).idle();
        tap(shadowOf(controller.get()).getLastForegroundNotification(), "END RIDE");
        controller.destroy();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(rideId, new Gson().fromJson(home.getStringExtra("notificationData"), JsonObject.class).get("tripId").getAsString());
        // Home shows the trip in its rides list.
        HomeActivity shown = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        await(() -> shown.getSupportFragmentManager().findFragmentById(R.id.home_container) != null);
        HomeFragment tab = (HomeFragment) shown.getSupportFragmentManager().findFragmentById(R.id.home_container);
        await(() -> HomeJobsTest.child(tab, RidesFragment.class) != null);
        assertEquals(rideId, new ViewModelProvider(shown).get(RidesViewModel.class).getRideSelection().getValue().getTripId());
    }

    /**
     * A rider's trip-tracking push, which names the driver, starts the rider's tracking, whose
     * ride notification gives CHAT and PICKUP DONE; it is no arrival push, so no "Locate Corider" is shown.
     */
    @Test
    public void ridersTrackingPushShowsTheRideNotificationAlone() throws Exception {
        String[] rider = TestBackend.signIn(String.valueOf(8123900000L + users));
        TestBackend.useSession(rider, "Asha");
        String push = tripJson("USER_TRIP_TRACKING").replace("\"DRIVER\"", "\"RIDER\"").replace("}}", "},\"driverDetails\":"
                + "{\"userId\":\"" + driver[1] + "\",\"firstName\":\"Ravi\",\"lastName\":\"Kumar\"}}");
        NotificationReceiver receiver = Robolectric.buildService(NotificationReceiver.class).create().get();
        receiver.onMessageReceived(new RemoteMessage.Builder("app@fcm").setData(Collections.singletonMap("data", push)).build());
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(rideId, PreferenceStore.getInstance().getStringOrDefault(rideId + "_Tracking_V2", null));
        ServiceController<TrackingService> controller = Robolectric.buildService(TrackingService.class, start).create().startCommand(0, 1);
        Notification ride = shadowOf(controller.get()).getLastForegroundNotification();
        assertEquals("CHAT PICKUP DONE", ride.actions[0].title + " " + ride.actions[1].title);
        for (Notification shown : shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            assertTrue(shown.actions == null || !"Locate Corider".contentEquals(shown.actions[0].title));
        }
        controller.destroy();
    }

    /** The signed-in user's home schedules the ping worker; one interval later it sends the last network fix and re-arms the alarm. */
    @Test
    public void backgroundWorkerPingsTheLocation() throws Exception {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(19.2);
        fix.setLongitude(72.95);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        WorkInfo scheduled = WorkManager.getInstance(app).getWorkInfosByTag("LocationServiceTag").get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.getState());
        // The interval is up: the system's job scheduler has WorkManager start the work.
        WorkManagerImpl.getInstance(app).startWork(scheduled.getId().toString());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        await(() -> backend.locationOf(driver[1]) != null && shadowOf(alarms).peekNextScheduledAlarm() != null);
        Map<String, Object> sent = backend.locationOf(driver[1]);
        assertEquals("19.2", sent.get("latitude"));
        assertEquals("72.95", sent.get("longitude"));
        // The next ping is armed: an alarm for the restarter.
        assertEquals(BackgroundLocationServiceRestarter.class.getName(), shadowOf(shadowOf(alarms)
                .peekNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
    }
}
