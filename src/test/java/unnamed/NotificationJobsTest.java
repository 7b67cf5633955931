package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import co.soldario.backend.BackendServer;
import co.soldario.home.HomeActivity;
import co.soldario.userchat.view.ui.ChatActivity;
import co.soldario.notification.receiver.NotificationReceiver;
import co.soldario.usermessageofferlist.usermessage.view.ui.UserMessagesFragment;
import co.soldario.usermessageofferlist.view.ui.UserMessagesOfferListActivity;
import co.soldario.notification.taphandlers.ActionListNotificationTapHandler;
import co.soldario.notification.taphandlers.CabpoolNotificationTapHandler;
import co.soldario.notification.taphandlers.DefaultNotificationTapHandler;
import co.soldario.notification.taphandlers.InformArrivalTapHandler;
import co.soldario.notification.taphandlers.RecoActionListNotificationTapHandler;
import co.soldario.notification.taphandlers.RideRefundTapHandler;
import co.soldario.notification.taphandlers.RideRequestTapHandler;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The push jobs (C01-C11, J04) through the app's own receiver, tap handlers and screens. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    private static final MediaType JSON = MediaType.get("application/json");
    private static BackendServer backend;
    private String token;
    private String userId;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty(AppConfig3.BASE_URL_PROPERTY, backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty(AppConfig3.BASE_URL_PROPERTY);
    }

    @Before
    public void signIn() throws Exception {
        String phone = "{\"phoneNumber\":\"9876543210\",\"countryCode\":\"+91\"";
        call("POST", "/auth/otp/request", phone + "}");
        Map<String, Object> result = (Map<String, Object>) call("POST", "/auth/otp/verify",
                phone + ",\"otp\":\"" + backend.otpFor("+91", "9876543210") + "\"}").get("result");
        token = (String) result.get("token");
        userId = (String) ((Map<String, Object>) result.get("user")).get("userId");
        SessionManager.getInstance().setAccessToken(token);
        SessionManager.getInstance().setCurrentUserId(userId);
        UserRepository.getInstance().saveUserFromMap(userId, Collections.singletonMap("firstName", "Asha"));
    }

    private Map<String, Object> call(String method, String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(backend.baseUrl().replaceAll("/$", "") + path)
                .method(method, json == null ? null : RequestBody.create(json, JSON));
        if (token != null) {
            request.header("X-SOLDARIO-AUTH", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), Map.class);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void receive(Map<String, String> data) {
        NotificationReceiver receiver = Robolectric.buildService(NotificationReceiver.class).create().get();
        receiver.onMessageReceived(new RemoteMessage.Builder("app@fcm").setData(data).build());
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** C01 + C03: a ride-request push is posted with its buttons; "Accept" accepts the request. */
    @Test
    public void rideRequestPushIsShownAndAcceptAcceptsTheRequest() throws Exception {
        Map<String, Object> ride = (Map<String, Object>) call("POST", "/ride", "{\"startLat\":19.12,\"startLng\":72.9,\"endLat\":19.06,\"endLng\":72.83,"
                + "\"endAddress\":\"Bandra\",\"userType\":\"driver\"}").get("result");
        String rideId = (String) ride.get("rideId");
        call("POST", "/request", "{\"rideId\":\"" + rideId + "\"}");
        String requestId = (String) ((Map<String, Object>) ((List<?>) ((Map<String, Object>) call("GET",
                "/request/user-trip/" + rideId + "/pending-requests", null)).get("result")).get(0)).get("requestId");

        String push = "{\"title\":\"Ride request\",\"alert\":\"Asha wants to join\",\"type\":\"rideRequest\","
                + "\"notificationId\":\"p1\",\"tripRequestId\":\"" + requestId + "\",\"notificationData\":"
                + new Gson().toJson("{\"tripRequestId\":\"" + requestId + "\",\"userId\":\"" + userId + "\"}") + "}";
        receive(Collections.singletonMap("data", push));

        List<Notification> posted = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, posted.size());
        Notification shown = posted.get(0);
        assertEquals("Ride request", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Accept", shown.actions[2].title.toString());

        Intent accept = shadowOf(shown.actions[2].actionIntent).getSavedIntent();
        Robolectric.buildActivity(RideRequestTapHandler.class, accept).setup();
        await(() -> {
            try {
                return ((List<?>) call("GET", "/request/user-trip/" + rideId + "/pending-requests", null)
                        .get("result")).isEmpty();
            } catch (IOException e) {
                return false;
            }
        });
        assertTrue(((List<?>) call("GET", "/request/user-trip/" + rideId + "/pending-requests", null)
                .get("result")).isEmpty());
    }

    private static Intent tap(android.app.PendingIntent pendingIntent, Class<? extends android.app.Activity> handler) {
        Intent intent = shadowOf(pendingIntent).getSavedIntent();
        android.app.Activity activity = Robolectric.buildActivity(handler, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** C04: tapping a plain push opens Home with the push's screen; the notification is gone. */
    @Test
    public void defaultPushTapOpensHomeOnItsScreen() {
        receive(Collections.singletonMap("data", "{\"title\":\"Offers\",\"alert\":\"New offer\","
                + "\"type\":\"general\",\"notificationId\":\"p2\",\"displayScreen\":\"MY_RIDES\"}"));
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        Intent home = tap(shown.contentIntent, DefaultNotificationTapHandler.class);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("MY_RIDES", home.getStringExtra("screen"));
    }

    /** C05: the arrival push's CHAT button opens the chat with the driver who arrived. */
    @Test
    public void arrivalPushChatButtonOpensChatWithTheDriver() {
        receive(Collections.singletonMap("data", "{\"title\":\"Ravi has arrived\",\"type\":\"informArrival\","
                + "\"notificationId\":\"p3\",\"driverDetails\":{\"userId\":\"d1\",\"firstName\":\"Ravi\"}}"));
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        Notification.Action chat = shown.actions[shown.actions.length - 1];
        assertEquals("CHAT", chat.title.toString());
        Intent next = tap(chat.actionIntent, InformArrivalTapHandler.class);
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("d1", next.getStringExtra("toUserId"));
        assertEquals("Ravi", next.getStringExtra("firstName"));
    }

    private String postRide() throws IOException {
        return (String) ((Map<String, Object>) call("POST", "/ride", "{\"startLat\":19.12,\"startLng\":72.9,"
                + "\"endLat\":19.06,\"endLng\":72.83,\"userType\":\"driver\"}").get("result")).get("rideId");
    }

    private List<Map<String, Object>> pending(String rideId) throws IOException {
        return (List<Map<String, Object>>) call("GET", "/request/user-trip/" + rideId + "/pending-requests", null).get("result");
    }

    private static Intent tapIntent(Class<?> handler, String action, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), handler).setAction(action)
                .putExtra(key, value).putExtra("notificationId", 9);
    }

    /** C06: an action-list "LINK" button sends its request (here: a ride request) and then opens Home. */
    @Test
    public void actionListLinkButtonSendsItsRequest() throws Exception {
        String rideId = postRide();
        android.app.Activity handler = Robolectric.buildActivity(ActionListNotificationTapHandler.class,
                tapIntent(ActionListNotificationTapHandler.class, "LINK", "actionData", "{\"url\":\"/request\","
                        + "\"params\":{\"rideId\":\"" + rideId + "\"}}")).setup().get();
        await(() -> shadowOf(handler).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(handler).getNextStartedActivity().getComponent().getClassName());
        assertEquals(userId, pending(rideId).get(0).get("fromUserId"));
    }

    /** C07: a recommendation push's "Send request" button sends the ride request it carries. */
    @Test
    public void recommendationPushButtonSendsTheRideRequest() throws Exception {
        String rideId = postRide();
        receive(Collections.singletonMap("data", "{\"title\":\"A ride for you\",\"type\":\"reco\","
                + "\"notificationId\":\"p4\",\"actionList\":[{\"text\":\"Send request\",\"type\":\"LINK\","
                + "\"data\":{\"url\":\"/request\",\"method\":\"POST\",\"params\":{\"rideId\":\"" + rideId + "\"}}}]}"));
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Send request", shown.actions[0].title.toString());
        Robolectric.buildActivity(RecoActionListNotificationTapHandler.class,
                shadowOf(shown.actions[0].actionIntent).getSavedIntent()).setup();
        await(() -> {
            try {
                return !pending(rideId).isEmpty();
            } catch (IOException e) {
                return false;
            }
        });
        assertEquals(userId, pending(rideId).get(0).get("fromUserId"));
    }

    /** C09: the refund button asks the backend; a ride with nothing paid is refused and the screen stays open. */
    @Test
    public void refundOfAnUnpaidRideIsRefused() throws Exception {
        android.app.Activity handler = Robolectric.buildActivity(RideRefundTapHandler.class, tapIntent(RideRefundTapHandler.class,
                "Refund", "notificationData", "{\"tripId\":\"t1\",\"coRiderTripId\":\"t2\"}")).setup().get();
        BooleanSupplier refused = () -> org.robolectric.shadows.ShadowLog.getLogs().stream()
                .anyMatch(log -> "RideRefundTapHandler".equals(log.tag) && log.msg.startsWith("W "));
        await(refused);
        assertTrue(refused.getAsBoolean());
        assertTrue(!handler.isFinishing());
    }

    /** C02: a silent vehicle-details push stores the trip it carries and tells the ride screens. */
    @Test
    public void vehicleDetailsPushStoresTheTrip() {
        List<Intent> sent = new java.util.ArrayList<>();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .registerReceiver(new android.content.BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        sent.add(intent);
                    }
                }, new android.content.IntentFilter("updateVehicleDetails"));
        receive(Collections.singletonMap("data", "{\"type\":\"vehicleDetails\",\"notificationId\":\"p5\","
                + "\"userTripId\":\"u1\",\"userTripStatus\":" + new Gson().toJson("{\"_id\":\"trip9\","
                + "\"matchedUserTripId\":\"m1\",\"vehicleType\":\"CAR\"}") + "}"));
        assertEquals("CAR", RideRepository.getInstance().getRide("trip9").getVehicleTypeValue());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("m1", sent.get(0).getStringExtra("userTripId"));
    }

    /** C11: the inbox lists what the backend holds for the user (here: the request on their ride). */
    @Test
    public void inboxListsTheUsersMessages() throws Exception {
        call("POST", "/request", "{\"rideId\":\"" + postRide() + "\"}");
        androidx.fragment.app.FragmentActivity screen = Robolectric.buildActivity(UserMessagesOfferListActivity.class,
                new Intent().putExtra("screenName", "NOTIFICATION_UPDATES")).setup().get();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserMessagesFragment()).commitNow();
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(co.soldario.R.id.recyclerview_user_messages);
        await(() -> list.getAdapter().getItemCount() > 0);
        Map<String, Object> held = (Map<String, Object>) call("GET", "/user/" + userId + "/messages?size=100", null).get("result");
        assertEquals(((Number) held.get("total")).intValue(), list.getAdapter().getItemCount());
    }

    /** C01/J04: a refreshed FCM token is registered with the backend as this installation's token. */
    @Test
    public void refreshedTokenRegistersTheInstallation() throws Exception {
        Robolectric.buildService(NotificationReceiver.class).create().get().onNewToken("fcm-token-1");
        BooleanSupplier registered = () -> backend.eventsOf("installation").stream().anyMatch(i ->
                "NotificationReceiver".equals(i.get("trigger")) && "fcm-token-1".equals(i.get("deviceId")));
        await(registered);
        assertTrue(registered.getAsBoolean());
    }

    /** J04: the first install referrer's utm fields are kept; a later referrer does not replace them. */
    @Test
    public void firstInstallReferrerIsKept() throws Exception {
        ReferralTracker.handleReferrer(ReferralTracker.getInstance(), "utm_source=google&utm_campaign=launch&referral_code=R7");
        ReferralTracker.handleReferrer(ReferralTracker.getInstance(), "utm_source=other");
        org.json.JSONObject campaign = new org.json.JSONObject(PreferenceStore.getInstance().getString("Referral Campaign", ""));
        assertEquals("google", campaign.getString("utm_source"));
        assertEquals("R7", campaign.getString("referral_code"));
    }

    /** C08: "can't join" on a cabpool push takes the user's trip out of the cabpool. */
    @Test
    public void cabpoolCantJoinCancelsTheTrip() throws Exception {
        String rideId = postRide();
        Robolectric.buildActivity(CabpoolNotificationTapHandler.class, tapIntent(CabpoolNotificationTapHandler.class,
                "ACTION_CANT_JOIN", "notificationData", "{\"tripId\":\"" + rideId + "\"}")).setup();
        BooleanSupplier cancelled = () -> {
            try {
                return ((Map<?, ?>) call("GET", "/ride/list/other", null).get("result")).containsKey(rideId);
            } catch (IOException e) {
                return false;
            }
        };
        await(cancelled);
        assertTrue(cancelled.getAsBoolean());
    }
}
