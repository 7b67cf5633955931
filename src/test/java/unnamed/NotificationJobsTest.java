package unnamed;

import static co.soldario.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import co.soldario.TestBackend;
import co.soldario.backend.BackendServer;
import co.soldario.home.HomeActivity;
import co.soldario.userchat.view.ui.ChatActivity;
import co.soldario.notification.receiver.NotificationReceiver;
import co.soldario.usermessageofferlist.view.ui.UserMessagesOfferListActivity;
import co.soldario.notification.taphandlers.ActionListNotificationTapHandler;
import co.soldario.notification.taphandlers.CabpoolNotificationTapHandler;
import co.soldario.notification.taphandlers.DefaultNotificationTapHandler;
import co.soldario.notification.taphandlers.InformArrivalTapHandler;
import co.soldario.notification.taphandlers.LocationReminderTapHandler;
import co.soldario.activity.NotificationActivity;
import co.soldario.ridepreference.RidePreferenceActivity;
import co.soldario.notification.taphandlers.RecoActionListNotificationTapHandler;
import co.soldario.notification.taphandlers.RideRefundTapHandler;
import co.soldario.notification.taphandlers.RideRequestTapHandler;
import co.soldario.workemail.enteremail.view.ui.WorkEmailActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The push jobs through the app's own receiver, tap handlers and screens. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    private static BackendServer backend;
    private String[] user;
    private String token;
    private String userId;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Before
    public void signIn() throws Exception {
        user = TestBackend.signIn("9700000001");
        token = user[0];
        userId = user[1];
        TestBackend.useSession(user, "Asha");
    }

    private static void receive(Map<String, String> data) {
        NotificationReceiver receiver = Robolectric.buildService(NotificationReceiver.class).create().get();
        receiver.onMessageReceived(new RemoteMessage.Builder("app@fcm").setData(data).build());
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Receives a ride-request push for the request on the user's ride; returns the posted notification. */
    private Notification requestPush(String requestId, String pushId, String rideId) {
        notifications().cancelAll();
        String data = "{\"tripRequestId\":\"" + requestId + "\",\"userId\":\"" + userId + "\",\"paymentSystem\":\"Route\","
                + "\"userTripId\":\"" + rideId + "\"}";
        receive(Collections.singletonMap("data", "{\"title\":\"Ride request\",\"alert\":\"Ben wants to join\","
                + "\"type\":\"rideRequest\",\"notificationId\":\"" + pushId + "\",\"tripRequestId\":\"" + requestId
                + "\",\"notificationData\":" + new Gson().toJson(data) + "}"));
        List<Notification> posted = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    /** Sends a ride request from a new rider on the ride; returns {requestId, rider token, rider id}. */
    private static String[] requestFrom(String phone, String rideId) throws Exception {
        String[] rider = TestBackend.signIn(phone);
        JsonObject request = TestBackend.call("POST", "request", rider[0], "{\"rideId\":\"" + rideId + "\"}")
                .getAsJsonObject("result").getAsJsonArray("requests").get(0).getAsJsonObject();
        return new String[] {request.get("requestId").getAsString(), rider[0], rider[1]};
    }

    private static String lastInboxType(String[] rider) throws Exception {
        return TestBackend.call("GET", "user/" + rider[2] + "/messages", rider[1], null).getAsJsonObject("result")
                .getAsJsonArray("messages").get(0).getAsJsonObject().get("type").getAsString();
    }

    /**
     * A ride-request push is posted with Ignore, Decline and Accept; tapping it opens Home,
     * Ignore only closes it, Decline with a reason declines the request and Accept accepts another and closes.
     */
    @Test
    public void rideRequestPushOpensHomeAndItsButtonsAnswerTheRequest() throws Exception {
        String rideId = postRide();
        String[] ben = requestFrom("9700000002", rideId);
        String[] chen = requestFrom("9700000003", rideId);

        Notification shown = requestPush(ben[0], "p1", rideId);
        assertEquals("Ride request", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ignore Decline Accept", shown.actions[0].title + " " + shown.actions[1].title + " " + shown.actions[2].title);
        Intent home = tap(shown.contentIntent, RideRequestTapHandler.class);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getStringExtra("notificationData").contains(ben[0]));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());

        android.app.Activity ignored = Robolectric.buildActivity(RideRequestTapHandler.class,
                shadowOf(shown.actions[0].actionIntent).getSavedIntent()).setup().get();
        assertTrue(ignored.isFinishing());
        assertEquals(2, pending(rideId).size());

        Robolectric.buildActivity(RideRequestTapHandler.class, shadowOf(shown.actions[1].actionIntent).getSavedIntent()).setup();
        android.widget.ListView reasons = org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(co.soldario.R.id.decline_request_reasons);
        reasons.performItemClick(null, 0, 0);
        await(() -> pending(rideId).size() == 1);
        assertEquals("ride_request_decline", lastInboxType(ben));

        Notification second = requestPush(chen[0], "p6", rideId);
        android.app.Activity accepted = Robolectric.buildActivity(RideRequestTapHandler.class,
                shadowOf(second.actions[2].actionIntent).getSavedIntent()).setup().get();
        await(() -> pending(rideId).isEmpty() && accepted.isFinishing());
        assertEquals("ride_request_confirm", lastInboxType(chen));
        // Accepted, the handler closes: a ride this phone does not hold is no error.
        assertTrue(accepted.isFinishing());
    }

    /** Opens what the pending intent targets (which must be handler); returns the screen it starts. */
    private static Intent tap(android.app.PendingIntent pendingIntent, Class<? extends android.app.Activity> handler) {
        Intent intent = shadowOf(pendingIntent).getSavedIntent();
        assertEquals(handler.getName(), intent.getComponent().getClassName());
        android.app.Activity activity = Robolectric.buildActivity(handler, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The only notification posted for a push received now. */
    private static Notification push(String data) {
        notifications().cancelAll();
        receive(Collections.singletonMap("data", data));
        List<Notification> posted = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    /** The notification's button with the label, through its own pending intent. */
    private static Intent button(Notification shown, String label) {
        for (Notification.Action action : shown.actions) {
            if (label.equals(String.valueOf(action.title))) {
                return shadowOf(action.actionIntent).getSavedIntent();
            }
        }
        throw new AssertionError("No button " + label);
    }

    /** A push delivered twice is shown once; a later push with the same notificationKey replaces it. */
    @Test
    public void repeatedPushShowsOnceAndItsKeyReplacesIt() {
        push("{\"title\":\"Fare updated\",\"type\":\"general\",\"notificationId\":\"p20\",\"notificationKey\":\"fare_t1\"}");
        receive(Collections.singletonMap("data", "{\"title\":\"Fare updated\",\"type\":\"general\",\"notificationId\":\"p20\"}"));
        assertEquals(1, shadowOf(notifications()).size());
        receive(Collections.singletonMap("data", "{\"title\":\"Fare updated again\",\"type\":\"general\",\"notificationId\":\"p21\",\"notificationKey\":\"fare_t1\"}"));
        assertEquals(1, shadowOf(notifications()).size());
        assertEquals("Fare updated again", shadowOf(notifications()).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    /** A location-reminder push's tap opens Home through its own handler. */
    @Test
    public void locationReminderTapOpensHome() {
        Notification shown = push("{\"title\":\"Share your location\",\"type\":\"locationReminder\",\"notificationId\":\"p8\"}");
        Intent home = tap(shown.contentIntent, LocationReminderTapHandler.class);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("locationReminder", home.getStringExtra("type"));
    }

    /** A ride-preference reminder push keeps its data; its tap opens the ride preference screen. */
    @Test
    public void reminderPushOpensRidePreference() {
        Notification shown = push("{\"title\":\"Set your ride\",\"type\":\"reminderPushRF\",\"notificationId\":\"p9\","
                + "\"reminderPushRF\":{\"screen_name\":\"RIDE_PREFERENCE\"}}");
        assertEquals("RIDE_PREFERENCE", ((Map<?, ?>) PushDataManager.getInstance().getPushData().get("reminderPushRF")).get("screen_name"));
        Intent next = tap(shown.contentIntent, NotificationActivity.class);
        assertEquals(RidePreferenceActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Tapping a plain push opens Home with the push's screen; the notification is gone. */
    @Test
    public void defaultPushTapOpensHomeOnItsScreen() {
        receive(Collections.singletonMap("data", "{\"title\":\"Offers\",\"alert\":\"New offer\","
                + "\"type\":\"general\",\"notificationId\":\"p2\",\"displayScreen\":\"MY_RIDES\"}"));
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        Intent home = tap(shown.contentIntent, DefaultNotificationTapHandler.class);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("MY_RIDES", home.getStringExtra("screen"));
    }

    /** A signed-in user whose profile and route are set but whose work email is not is taken from a push's tap to the work email screen. */
    @Test
    public void pushTapTakesAUserWithoutWorkEmailToTheWorkEmailScreen() throws Exception {
        TestBackend.useSession(TestBackend.signIn("9700000010"), "Asha");
        UserProfile me = UserInformationHelper.getInstance().getCurrentUser();
        me.setActiveUserAlias(true);
        me.setRidePreferenceIdAlias("route-1");
        me.setProfileUpdatedAlias(true);
        Notification shown = push("{\"title\":\"Offers\",\"type\":\"general\",\"notificationId\":\"p13\"}");
        Intent next = tap(shown.contentIntent, DefaultNotificationTapHandler.class);
        assertEquals(WorkEmailActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A push naming MESSAGES_REQUEST without notification data opens the requests tab (its handler used to get null). */
    @Test
    public void messagesRequestScreenWithoutDataOpensTheRequestsTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HomeActivity.class).putExtra("displayScreen", "MESSAGES_REQUEST")).setup().get();
        Intent messages = TestBackend.nextStarted(home);
        assertEquals(UserMessagesOfferListActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals("MESSAGES_REQUEST", messages.getStringExtra("screenName"));
    }

    /** The arrival push's CHAT button opens the chat with the driver who arrived, named; his message and what the rider sends show there, each with its time. */
    @Test
    public void arrivalPushChatButtonOpensChatWithTheDriver() throws Exception {
        String[] ravi = TestBackend.signIn("9700000004");
        TestBackend.call("POST", "chat/messages", ravi[0], "{\"toUserId\":\"" + userId + "\",\"message\":\"At the gate\"}");
        receive(Collections.singletonMap("data", "{\"title\":\"Ravi has arrived\",\"type\":\"informArrival\",\"notificationId\":\"p3\","
                + "\"driverDetails\":{\"userId\":\"" + ravi[1] + "\",\"firstName\":\"Ravi\",\"lastName\":\"Kumar\"}}"));
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        Notification.Action chat = shown.actions[shown.actions.length - 1];
        assertEquals("CHAT", chat.title.toString());
        Intent next = tap(chat.actionIntent, InformArrivalTapHandler.class);
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ravi[1], next.getStringExtra("toUserId"));
        ChatActivity chatScreen = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        assertEquals("Ravi Kumar", ((TextView) chatScreen.findViewById(co.soldario.R.id.nameText)).getText().toString());
        ((android.widget.EditText) chatScreen.findViewById(co.soldario.R.id.messageInput)).setText("Coming down");
        chatScreen.findViewById(co.soldario.R.id.sendButton).performClick();
        androidx.recyclerview.widget.RecyclerView messages = chatScreen.findViewById(co.soldario.R.id.messagesRecyclerView);
        // Both messages show their time once the chat server has the rider's ("Sending..." before).
        BooleanSupplier timed = () -> {
            messages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            messages.layout(0, 0, 1080, 1920);
            return messages.getChildCount() == 2 && java.util.stream.IntStream.range(0, 2).allMatch(i -> ((TextView) messages
                    .getChildAt(i).findViewById(co.soldario.R.id.timestamp)).getText().toString().matches("\\d\\d:\\d\\d [AaPp][Mm]"));
        };
        await(timed);
        assertTrue(timed.getAsBoolean());
    }

    /** A chat push's tap opens, through Home's USER_CHAT handler, the conversation with its sender, named. */
    @Test
    public void chatPushTapOpensTheConversationWithTheSenderNamed() throws Exception {
        String sender = TestBackend.signIn("9700000009")[1];
        String chat = "{\"recentChatId\":\"" + sender + "_" + userId + "\",\"fromUserId\":\"" + sender + "\",\"toUserId\":\"" + userId
                + "\",\"firstName\":\"Ravi\",\"lastName\":\"Kumar\"}";
        Notification shown = push("{\"title\":\"Ravi Kumar\",\"alert\":\"On my way\",\"type\":\"userChat\",\"notificationId\":\"p12\","
                + "\"displayScreen\":\"USER_CHAT\",\"notificationData\":" + new Gson().toJson(chat) + "}");
        Intent home = tap(shown.contentIntent, DefaultNotificationTapHandler.class);
        Intent next = TestBackend.nextStarted(Robolectric.buildActivity(HomeActivity.class, home).setup().get());
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        ChatActivity chatScreen = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        assertEquals("Ravi Kumar", ((android.widget.TextView) chatScreen.findViewById(co.soldario.R.id.nameText)).getText().toString());
    }

    private String postRide() throws Exception {
        return TestBackend.call("POST", "ride", token, "{\"startLat\":19.12,\"startLng\":72.9,\"endLat\":19.06,"
                + "\"endLng\":72.83,\"userType\":\"driver\"}").getAsJsonObject("result").get("rideId").getAsString();
    }

    private JsonArray pending(String rideId) {
        try {
            return TestBackend.call("GET", "request/user-trip/" + rideId + "/pending-requests", token, null).getAsJsonArray("result");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A push's action-list "LINK" button sends its request (here: a ride request) and then opens Home. */
    @Test
    public void actionListLinkButtonSendsItsRequest() throws Exception {
        String rideId = postRide();
        receive(Collections.singletonMap("data", "{\"title\":\"Rides near you\",\"type\":\"general\","
                + "\"notificationId\":\"p7\",\"actionList\":[{\"text\":\"Join\",\"type\":\"LINK\","
                + "\"data\":{\"url\":\"/request\",\"params\":{\"rideId\":\"" + rideId + "\"}}}]}"));
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        Intent join = button(shown, "Join");
        assertEquals(ActionListNotificationTapHandler.class.getName(), join.getComponent().getClassName());
        android.app.Activity handler = Robolectric.buildActivity(ActionListNotificationTapHandler.class, join).setup().get();
        await(() -> shadowOf(handler).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(handler).getNextStartedActivity().getComponent().getClassName());
        assertEquals(userId, pending(rideId).get(0).getAsJsonObject().get("fromUserId").getAsString());
    }

    /** A recommendation push's "Send request" button sends the ride request it carries. */
    @Test
    public void recommendationPushButtonSendsTheRideRequest() throws Exception {
        String rideId = postRide();
        receive(Collections.singletonMap("data", "{\"title\":\"A ride for you\",\"type\":\"recoActionList\","
                + "\"notificationId\":\"p4\",\"actionList\":[{\"text\":\"Send request\",\"type\":\"LINK\","
                + "\"data\":{\"url\":\"/request\",\"method\":\"POST\",\"params\":{\"rideId\":\"" + rideId + "\"}}}]}"));
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        Intent send = button(shown, "Send request");
        assertEquals(RecoActionListNotificationTapHandler.class.getName(), send.getComponent().getClassName());
        Robolectric.buildActivity(RecoActionListNotificationTapHandler.class, send).setup();
        await(() -> pending(rideId).size() > 0);
        assertEquals(userId, pending(rideId).get(0).getAsJsonObject().get("fromUserId").getAsString());
    }

    /** A refund push's Refund button asks the backend; a ride with nothing paid is refused, and the user is told. */
    @Test
    public void refundOfAnUnpaidRideIsRefused() throws Exception {
        Notification shown = push("{\"title\":\"Ride cancelled\",\"type\":\"rideRefund\",\"notificationId\":\"p10\","
                + "\"notificationData\":" + new Gson().toJson("{\"tripId\":\"t1\",\"coRiderTripId\":\"t2\"}") + "}");
        Intent refund = button(shown, "Refund");
        assertEquals(RideRefundTapHandler.class.getName(), refund.getComponent().getClassName());
        android.app.Activity handler = Robolectric.buildActivity(RideRefundTapHandler.class, refund).setup().get();
        await(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Server error occurred. Please try again later.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!handler.isFinishing());
    }

    /** A silent vehicle-details push stores the trip it carries and tells the ride screens. */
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

    /**
     * The inbox opens on its messages tab under its toolbar title and lists what the backend
     * holds for the user; a message's tap opens the screen it names; the running offer the backend
     * serves shows over the list. Opened for NOTIFICATION_UPDATES, the inbox shows its Offers tab,
     * which lists the offers the backend serves; an offer's tap opens the screen it names.
     */
    @Test
    public void inboxListsTheUsersMessages() throws Exception {
        TestBackend.call("POST", "request", token, "{\"rideId\":\"" + postRide() + "\"}");
        androidx.fragment.app.FragmentActivity screen = Robolectric.buildActivity(UserMessagesOfferListActivity.class,
                new Intent().putExtra("screenName", "MESSAGES_NOTIFICATION")).setup().get();
        assertEquals("Inbox", ((TextView) screen.findViewById(co.soldario.R.id.txtTitle)).getText().toString());
        com.google.android.material.tabs.TabLayout tabs = screen.findViewById(co.soldario.R.id.tabLayoutUserMessageOfferList);
        assertEquals("Messages", String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText()));
        await(() -> screen.findViewById(co.soldario.R.id.recyclerview_user_messages) != null);
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(co.soldario.R.id.recyclerview_user_messages);
        await(() -> list.getAdapter().getItemViewType(0) == 1);
        JsonObject held = TestBackend.call("GET", "user/" + userId + "/messages?size=100", token, null).getAsJsonObject("result");
        assertEquals(held.get("total").getAsInt(), list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(held.getAsJsonArray("messages").get(0).getAsJsonObject().get("messageDescription").getAsString(),
                ((TextView) list.getChildAt(0).findViewById(co.soldario.R.id.inboxMessage)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals(co.soldario.myrides.navigation.MyRidesActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The offer's banner image, fetched from the backend stand-in (Picasso hands results over in batches).
        android.widget.ImageView banner = screen.findViewById(co.soldario.R.id.offerImage);
        for (int i = 0; i < 100 && banner.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            Thread.sleep(20);
        }
        assertEquals("offer-1", NotificationRepository.getInstance().getClosedNotifications().get(0).getId());
        assertNotNull(banner.getDrawable());

        androidx.fragment.app.FragmentActivity updates = Robolectric.buildActivity(UserMessagesOfferListActivity.class,
                new Intent().putExtra("screenName", "NOTIFICATION_UPDATES")).setup().get();
        com.google.android.material.tabs.TabLayout offerTabs = updates.findViewById(co.soldario.R.id.tabLayoutUserMessageOfferList);
        assertEquals("Offers", String.valueOf(offerTabs.getTabAt(offerTabs.getSelectedTabPosition()).getText()));
        await(() -> updates.findViewById(co.soldario.R.id.rvOfferList) != null);
        androidx.recyclerview.widget.RecyclerView offers = updates.findViewById(co.soldario.R.id.rvOfferList);
        await(() -> offers.getAdapter().getItemCount() > 0);
        JsonArray served = TestBackend.call("GET", "offers", token, null).getAsJsonArray("result");
        assertEquals(served.size(), offers.getAdapter().getItemCount());
        offers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        offers.layout(0, 0, 1080, offers.getMeasuredHeight());
        JsonObject offer = served.get(0).getAsJsonObject();
        assertEquals(offer.get("description").getAsString(),
                ((TextView) offers.getChildAt(0).findViewById(co.soldario.R.id.tvOffer)).getText().toString());
        offers.getChildAt(0).findViewById(co.soldario.R.id.offerLayout).performClick();
        Intent opened = shadowOf(updates).getNextStartedActivity();
        assertEquals(co.soldario.myrides.navigation.MyRidesActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(offer.get("destinationUrl").getAsString(), opened.getStringExtra("screenName"));
    }

    /** A refreshed FCM token is registered with the backend as this installation's token. */
    @Test
    public void refreshedTokenRegistersTheInstallation() throws Exception {
        Robolectric.buildService(NotificationReceiver.class).create().get().onNewToken("fcm-token-1");
        BooleanSupplier registered = () -> backend.eventsOf("installation").stream().anyMatch(i ->
                "NotificationReceiver".equals(i.get("trigger")) && "fcm-token-1".equals(i.get("deviceId")));
        await(registered);
        assertTrue(registered.getAsBoolean());
    }

    /** The first install referrer's utm fields are kept (a later referrer does not replace them) and its code goes to the user as the campaign term. */
    @Test
    public void firstInstallReferrerIsKept() throws Exception {
        ReferralTracker.handleReferrer(ReferralTracker.getInstance(), "utm_source=google&utm_campaign=launch&referral_code=R7");
        ReferralTracker.handleReferrer(ReferralTracker.getInstance(), "utm_source=other");
        org.json.JSONObject campaign = new org.json.JSONObject(PreferenceStore.getInstance().getString("Referral Campaign", ""));
        assertEquals("google", campaign.getString("utm_source"));
        assertEquals("R7", campaign.getString("referral_code"));
        assertEquals("R7", UserInformationHelper.getInstance().getReferralParams().get("campaignTerm"));
    }

    /** "Can't join" on a cabpool push takes the user's trip out of the cabpool. */
    @Test
    public void cabpoolCantJoinCancelsTheTrip() throws Exception {
        String rideId = postRide();
        Notification shown = push("{\"title\":\"Your cabpool\",\"type\":\"cabpool\",\"notificationId\":\"p11\","
                + "\"notificationData\":" + new Gson().toJson("{\"tripId\":\"" + rideId + "\"}") + "}");
        Intent cantJoin = button(shown, "Can't join");
        assertEquals(CabpoolNotificationTapHandler.class.getName(), cantJoin.getComponent().getClassName());
        Robolectric.buildActivity(CabpoolNotificationTapHandler.class, cantJoin).setup();
        BooleanSupplier cancelled = () -> {
            try {
                return TestBackend.call("GET", "ride/list/other", token, null).getAsJsonObject("result").has(rideId);
            } catch (Exception e) {
                return false;
            }
        };
        await(cancelled);
        assertTrue(cancelled.getAsBoolean());
    }
}
