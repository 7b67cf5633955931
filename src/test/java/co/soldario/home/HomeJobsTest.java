package co.soldario.home;

import static co.soldario.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;
import co.soldario.backend.BackendServer;
import co.soldario.razorpay.view.ui.RazorpayActivity;
import co.soldario.TestBackend;
import co.soldario.notification.taphandlers.RideRequestTapHandler;
import co.soldario.postride.PostRidesV2Fragment;
import co.soldario.rides.RidesFragment;
import co.soldario.search.route.view.SearchRouteActivity;
import co.soldario.userchat.view.ui.ChatActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jaygoo.widget.RangeSeekBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import unnamed.CacheStore;
import unnamed.TransportModeChooserMasterFragment;
import unnamed.MapFragment;
import unnamed.MatchesFilterBottomSheet;
import unnamed.PreferenceStore;
import unnamed.PremiumInfoDialog;
import unnamed.RideJobsTest;
import unnamed.RideRepository;
import unnamed.RidesViewModel;
import unnamed.SessionManager;
import unnamed.UserRepository;
import unnamed.WhatsXpoolSheet;

/** The home jobs and the ride flow through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    /** Signs a new user in and makes them the app's user, on the IN home. */
    private static String[] user(String phone, String name) throws Exception {
        String[] user = TestBackend.signIn(phone);
        TestBackend.useSession(user, name);
        SessionManager.getInstance().setGlobalConfig("{}");
        return user;
    }

    /** The user's only upcoming ride as the backend stores it, or null. */
    public static JsonObject upcoming(String token) {
        try {
            JsonObject rides = TestBackend.call("GET", "ride/list/upcoming", token, null).getAsJsonObject("result");
            return rides.size() == 0 ? null : rides.entrySet().iterator().next().getValue().getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static JsonArray pending(String tripId, String token) {
        try {
            return TestBackend.call("GET", "request/user-trip/" + tripId + "/pending-requests", token, null).getAsJsonArray("result");
        } catch (Exception e) {
            return null;
        }
    }

    private static HomeFragment openHome() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_container) != null);
        return (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    public static <T> T child(Fragment host, Class<T> type) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /**
     * On a new home, the post-ride card takes Powai-Bandra from the app's route search and
     * posts it as a car owner's ride or a rider's.
     */
    public static HomeFragment postFromHome(String token, boolean driver) throws Exception {
        HomeFragment home = openHome();
        home.getView().findViewById(R.id.post_btn_map).performClick();
        await(() -> child(home, PostRidesV2Fragment.class) != null);
        PostRidesV2Fragment card = child(home, PostRidesV2Fragment.class);
        card.getView().findViewById(driver ? R.id.post_ride_driver : R.id.post_ride_rider).performClick();
        card.getView().findViewById(R.id.post_ride_route).performClick();
        ShadowActivity shadow = shadowOf(home.requireActivity());
        Intent search = shadow.getNextStartedActivityForResult().intent;
        SearchRouteActivity route = Robolectric.buildActivity(SearchRouteActivity.class, search).setup().get();
        RideJobsTest.pickPlace(route, R.id.start_address_edtText, "powai");
        RideJobsTest.pickPlace(route, R.id.end_address_edtText, "bandra");
        route.findViewById(R.id.doneBtn).performClick();
        await(route::isFinishing);
        shadow.receiveResult(search, 300, shadowOf(route).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        card.getView().findViewById(R.id.post_ride_submit).performClick();
        await(() -> upcoming(token) != null && child(home, TransportModeChooserMasterFragment.class) != null);
        return home;
    }

    /**
     * The ride flow: a driver posts a ride from home; a rider posts the
     * same route, finds the driver among the matches and requests the ride; the driver accepts it
     * from the request's Accept action; the ride then shows as booked in both users' My rides.
     */
    @Test
    public void postedRideIsRequestedConfirmedAndShownInBothMyRides() throws Exception {
        String[] driver = user("8102000001", "Ravi");
        HomeFragment driverHome = postFromHome(driver[0], true);
        JsonObject ride = upcoming(driver[0]);
        assertTrue(ride.get("startAddress").getAsString().startsWith("Powai"));
        assertEquals("DRIVER", ride.get("userType").getAsString());
        assertEquals(3, ride.get("seats").getAsInt());
        assertNull(child(driverHome, PostRidesV2Fragment.class));
        String driverTrip = ride.get("tripId").getAsString();

        String[] rider = user("8102000002", "Asha");
        HomeFragment home = postFromHome(rider[0], false);
        String riderTrip = upcoming(rider[0]).get("tripId").getAsString();
        // Two more car owners' rides match until the filter: one starts 4 Km north of Powai, one leaves two hours later.
        String[] far = TestBackend.signIn("8102000008");
        String ride2 = "{\"startLat\":%s,\"startLng\":72.906,\"endLat\":19.0674,\"endLng\":72.8681,\"userType\":\"DRIVER\",\"date\":\"%s\"}";
        java.time.Instant at = java.time.Instant.parse(upcoming(rider[0]).get("date").getAsString());
        String farTrip = TestBackend.call("POST", "ride", far[0], String.format(ride2, 19.1536, at)).getAsJsonObject("result").get("tripId").getAsString();
        String lateTrip = TestBackend.call("POST", "ride", far[0], String.format(ride2, 19.1176, at.plusSeconds(7200))).getAsJsonObject("result").get("tripId").getAsString();
        // The transport-mode chooser hands the trip to the rides list through the rides view model.
        new ViewModelProvider(home.requireActivity()).get(RidesViewModel.class).showTripRoute(riderTrip, null);
        await(() -> !RideRepository.getInstance().getTripsByIds(Collections.singletonList(driverTrip)).isEmpty());
        // The match keeps its ride's time (tracking and "starting soon" read it).
        assertNotNull(RideRepository.getInstance().getTripById(driverTrip).getTripDateValue());
        // The matches show as ride cards in the rides list.
        RecyclerView cards = matchCards(home);
        assertEquals("1/3", ((TextView) cards.getChildAt(0).findViewById(R.id.txtPageIndex)).getText().toString());
        // Home shows "Request all" and the filter button over the matches.
        assertTrue(home.getView().findViewById(R.id.btnFilter).isShown());
        assertTrue(home.getView().findViewById(R.id.btnSendOfferRequest).isShown());
        // The filters are premium: without a subscription the button only explains premium.
        home.getView().findViewById(R.id.btnFilter).performClick();
        await(() -> child(home, PremiumInfoDialog.class) != null);
        assertNull(child(home, MatchesFilterBottomSheet.class));
        child(home, PremiumInfoDialog.class).dismissNow();
        // For a subscriber (set here by the test alone) the filter button opens the matches
        // filter sheet; Apply hands the travel distance chosen there (3 Km) and the time window to the
        // rides list, which keeps only Ravi's ride, and whose "Request all" sends them.
        SessionManager.getInstance().saveSubscriptionStatus(true);
        home.getView().findViewById(R.id.btnFilter).performClick();
        await(() -> child(home, MatchesFilterBottomSheet.class) != null);
        View sheet = child(home, MatchesFilterBottomSheet.class).requireView();
        ((RangeSeekBar) sheet.findViewById(R.id.travelDistanceSeekBar)).setProgress(6f);
        sheet.findViewById(R.id.applyButton).performClick();
        await(() -> child(home, MatchesFilterBottomSheet.class) == null);
        assertNull(child(home, MatchesFilterBottomSheet.class));
        await(() -> cards.getAdapter().getItemCount() == 1);
        home.getView().findViewById(R.id.btnSendOfferRequest).performClick();
        await(() -> pending(driverTrip, driver[0]).size() > 0);
        JsonObject request = pending(driverTrip, driver[0]).get(0).getAsJsonObject();
        assertEquals(riderTrip, request.get("userTripId").getAsString());
        assertEquals(3000, request.getAsJsonObject("filters").getAsJsonObject("travelDistance").get("maxDistance").getAsDouble(), 0);
        assertEquals(0, pending(farTrip, far[0]).size() + pending(lateTrip, far[0]).size());

        TestBackend.useSession(driver, "Ravi");
        String data = "{\"tripRequestId\":\"" + request.get("requestId").getAsString() + "\",\"userId\":\"" + driver[1]
                + "\",\"userTripId\":\"" + driverTrip + "\",\"matchedUser\":\"" + rider[1]
                + "\",\"matchedUserTripId\":\"" + riderTrip + "\"}";
        Robolectric.buildActivity(RideRequestTapHandler.class, new Intent(RuntimeEnvironment.getApplication(),
                RideRequestTapHandler.class).setAction("Accept").putExtra("notificationData", data)).setup();
        await(() -> pending(driverTrip, driver[0]).size() == 0);
        // The driver taps the ride in My rides; home shows the rider's card, which tells
        // the rider of the arrival and reminds them of their location.
        HomeFragment driverHomeAgain = openUpcomingRide();
        View riderCard = matchCards(driverHomeAgain).getChildAt(0);
        // The accepted rider is booked: home offers no "Request all" to send them a second request.
        assertFalse(driverHomeAgain.getView().findViewById(R.id.btnSendOfferRequest).isShown());
        riderCard.findViewById(R.id.reachedPickupLayout).performClick();
        riderCard.findViewById(R.id.layoutRemindRider).performClick();
        // The card's Chat opens the chat with the rider.
        shadowOf(driverHomeAgain.requireActivity()).clearNextStartedActivities();
        riderCard.findViewById(R.id.txtChat).performClick();
        Intent chat = shadowOf(driverHomeAgain.requireActivity()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(rider[1], chat.getStringExtra("toUserId"));
        String requestId = request.get("requestId").getAsString();
        await(() -> backend.eventsOf("location-arrival").size() + backend.eventsOf("remind-location").size() == 2);
        assertEquals(requestId, backend.eventsOf("location-arrival").get(0).get("requestId"));
        assertEquals(requestId, backend.eventsOf("remind-location").get(0).get("requestId"));

        // Booked, as the app reads an accepted request's ride.
        assertEquals("BOOKED", myRidesStatus());
        TestBackend.useSession(rider, "Asha");
        assertEquals("BOOKED", myRidesStatus());
    }

    /**
     * A rider's upcoming ride's Edit in My rides opens it on home's post card; saved as
     * the car owner's, the same trip changes in the backend and in My rides.
     */
    @Test
    public void upcomingRideIsEditedFromMyRides() throws Exception {
        String[] rider = user("8102000007", "Asha");
        HomeActivity home = (HomeActivity) postFromHome(rider[0], false).requireActivity();
        String tripId = upcoming(rider[0]).get("tripId").getAsString();
        CacheStore.remove("MyRides");
        RecyclerView list = openMyRidesTab(home, 0).findViewById(R.id.recyclerview_myrides_listRides);
        await(() -> {
            layout(home);
            return list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.rideEdit) != null;
        });
        list.getChildAt(0).findViewById(R.id.rideEdit).performClick();
        HomeFragment homeTab = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        await(() -> child(homeTab, PostRidesV2Fragment.class) != null && child(homeTab, PostRidesV2Fragment.class).getView() != null);
        View card = child(homeTab, PostRidesV2Fragment.class).getView();
        assertTrue(((TextView) card.findViewById(R.id.post_ride_route)).getText().toString().contains("Powai"));
        card.findViewById(R.id.post_ride_driver).performClick();
        card.findViewById(R.id.post_ride_submit).performClick();
        await(() -> "DRIVER".equals(upcoming(rider[0]).get("userType").getAsString()));
        assertEquals(tripId, upcoming(rider[0]).get("tripId").getAsString());
        assertEquals(3, upcoming(rider[0]).get("seats").getAsInt());
        CacheStore.remove("MyRides");
        RecyclerView rows = openMyRidesTab(home, 0).findViewById(R.id.recyclerview_myrides_listRides);
        await(() -> {
            layout(home);
            TextView role = rows.getChildCount() > 0 ? rows.getChildAt(0).findViewById(R.id.rideUserType) : null;
            return role != null && "DRIVER".equals(role.getText().toString());
        });
        // Cancelled, the ride is no match of the other tests' rides on the same route.
        TestBackend.call("PATCH", "request/user-trip/" + tripId + "/cancel", rider[0], "{}");
    }

    /** The rider's card of a ride whose driver declined the request shows DECLINED. */
    @Test
    public void declinedRequestShowsOnTheRideCard() throws Exception {
        String ride = "{\"startLat\":28.49,\"startLng\":77.09,\"endLat\":28.63,\"endLng\":77.22,\"startAddress\":\"Cyber City\","
                + "\"endAddress\":\"Connaught Place\",\"date\":\"2030-01-02T03:30:00.000Z\",\"tripStatus\":\"OPEN\",\"userType\":\"%s\"}";
        String[] driver = user("8102000005", "Ravi");
        String driverTrip = TestBackend.call("POST", "ride", driver[0], String.format(ride, "DRIVER")).getAsJsonObject("result").get("tripId").getAsString();
        String[] rider = user("8102000006", "Asha");
        String riderTrip = TestBackend.call("POST", "ride", rider[0], String.format(ride, "RIDER")).getAsJsonObject("result").get("tripId").getAsString();
        String requestId = TestBackend.call("POST", "request", rider[0], "{\"rideId\":\"" + driverTrip + "\",\"userTripId\":\"" + riderTrip + "\"}")
                .getAsJsonObject("result").getAsJsonArray("requests").get(0).getAsJsonObject().get("requestId").getAsString();
        TestBackend.call("PATCH", "request/" + requestId + "/decline", driver[0], "{}");

        HomeFragment home = openHome();
        new ViewModelProvider(home.requireActivity()).get(RidesViewModel.class).showTripRoute(riderTrip, null);
        TextView banner = matchCards(home).getChildAt(0).findViewById(R.id.txtConfirmed);
        assertEquals("DECLINED", banner.getText().toString());
    }

    /** The ride cards of home's rides list, once it shows one. */
    private static RecyclerView matchCards(HomeFragment home) throws Exception {
        await(() -> child(home, RidesFragment.class) != null && child(home, RidesFragment.class).getView() != null);
        RecyclerView cards = (RecyclerView) child(home, RidesFragment.class).requireView();
        await(() -> {
            cards.measure(0, 0);
            cards.layout(0, 0, 1000, 2000);
            return cards.getChildCount() > 0;
        });
        return cards;
    }

    /** Home laid out on a phone-sized screen, so that pagers and lists make their rows. */
    private static void layout(HomeActivity home) {
        View root = home.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** The page my rides shows in home, once it has its view. */
    private static View myRidesPage(HomeActivity home) throws Exception {
        View[] page = new View[1];
        await(() -> {
            layout(home);
            Fragment shown = home.getMyRidesFragment() == null ? null : home.getMyRidesFragment().getCurrentFragment();
            page[0] = shown == null ? null : shown.getView();
            return page[0] != null;
        });
        return page[0];
    }

    /** Opens my rides from home's menu on the given tab (0 Upcoming, 1 Repeat, 2 Completed, 3 Other); its page. */
    public static View openMyRidesTab(HomeActivity home, int tab) throws Exception {
        shadowOf(home).clickMenuItem(R.id.action_myrides);
        myRidesPage(home);
        ((TabLayout) home.findViewById(R.id.myrides_tabs)).getTabAt(tab).select();
        return myRidesPage(home);
    }

    /** Opens My rides the way a MYRIDES link opens it from home (its Upcoming tab); the status shown on its first row. */
    private static String myRidesStatus() throws Exception {
        // A user new to the device has no rides cached from the last one.
        CacheStore.remove("MyRides");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("displayScreen", "MYRIDES")).setup().get();
        RecyclerView list = myRidesPage(home).findViewById(R.id.recyclerview_myrides_listRides);
        await(() -> {
            layout(home);
            TextView status = list.getChildCount() > 0 ? list.getChildAt(0).findViewById(R.id.rideStatus) : null;
            return status != null && status.length() > 0;
        });
        // The row shows the ride's time, which the list sorts on.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.rideDate)).getText().toString().matches(".*\\d\\d:\\d\\d [AP]M"));
        return ((TextView) list.getChildAt(0).findViewById(R.id.rideStatus)).getText().toString();
    }

    /** Opens My rides' Upcoming tab from home's menu and taps its first ride; the home tab that then shows it. */
    private static HomeFragment openUpcomingRide() throws Exception {
        CacheStore.remove("MyRides");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = openMyRidesTab(home, 0).findViewById(R.id.recyclerview_myrides_listRides);
        await(() -> {
            layout(home);
            return list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.rideStatus) != null;
        });
        list.getChildAt(0).performClick();
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof HomeFragment);
        return (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /** The pay / request-payment button of the first co-rider on My rides' Completed tab. */
    private static Button coRiderButton(HomeActivity home) throws Exception {
        RecyclerView rides = (RecyclerView) openMyRidesTab(home, 2);
        await(() -> {
            layout(home);
            return rides.getChildCount() > 0 && ((ListView) rides.getChildAt(0).findViewById(R.id.listCoRider)).getChildCount() > 0;
        });
        return ((ListView) rides.getChildAt(0).findViewById(R.id.listCoRider)).getChildAt(0).findViewById(R.id.btnRequestPay);
    }

    /**
     * After a completed ride the driver reminds the unpaid co-rider from My rides' Completed
     * tab, and the rider's Pay opens the payment gateway for the ride's price (left unpaid there).
     */
    @Test
    public void completedRideCoRiderIsRemindedAndPays() throws Exception {
        String ride = "{\"startLat\":19.12,\"startLng\":72.9,\"endLat\":19.06,\"endLng\":72.83,\"startAddress\":\"Powai\","
                + "\"endAddress\":\"Bandra\",\"date\":\"2030-01-02T03:30:00.000Z\",\"pricePerSeat\":120,\"userType\":\"%s\"}";
        String[] driver = user("9100000001", "Ravi");
        String driverTrip = TestBackend.call("POST", "ride", driver[0], String.format(ride, "DRIVER")).getAsJsonObject("result").get("tripId").getAsString();
        String[] rider = user("9100000002", "Asha");
        String riderTrip = TestBackend.call("POST", "ride", rider[0], String.format(ride, "RIDER")).getAsJsonObject("result").get("tripId").getAsString();
        String requestId = TestBackend.call("POST", "request", rider[0], "{\"rideId\":\"" + driverTrip + "\",\"userTripId\":\"" + riderTrip + "\"}")
                .getAsJsonObject("result").getAsJsonArray("requests").get(0).getAsJsonObject().get("requestId").getAsString();
        TestBackend.call("PATCH", "request/" + requestId + "/confirm", driver[0], "{}");
        TestBackend.call("POST", "ride/complete", driver[0], "{\"rideId\":\"" + driverTrip + "\"}");
        TestBackend.call("POST", "ride/complete", rider[0], "{\"rideId\":\"" + riderTrip + "\"}");

        TestBackend.useSession(driver, "Ravi");
        Button remind = coRiderButton(Robolectric.buildActivity(HomeActivity.class).setup().get());
        assertEquals("Request Payment", remind.getText().toString());
        remind.performClick();
        await(() -> "Payment reminder sent".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(requestId, backend.eventsOf("payment-reminder").get(0).get("id"));

        TestBackend.useSession(rider, "Asha");
        // The signed-in rider's stored profile as the backend holds it (phone and dialing code for the gateway).
        UserRepository.getInstance().saveUserFromMap(rider[1], new Gson().fromJson(
                TestBackend.call("GET", "user", rider[0], null).getAsJsonObject("result"), Map.class));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Button pay = coRiderButton(home);
        assertEquals("Pay", pay.getText().toString());
        // The ride's price in the rider's currency.
        TextView cost = ((View) pay.getParent()).findViewById(R.id.txtMoney);
        assertEquals("\u20b9120", cost.getText().toString());
        pay.performClick();
        // The gateway, not the location request Home's map leaves unanswered.
        await(() -> shadowOf(home).peekNextStartedActivityForResult() != null
                && shadowOf(home).peekNextStartedActivityForResult().intent.getComponent() != null);
        Intent gateway = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(RazorpayActivity.class.getName(), gateway.getComponent().getClassName());
        JsonObject order = TestBackend.call("GET", "payment/transactions", rider[0], null).getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals(requestId, order.get("requestId").getAsString());
        assertEquals(120, order.get("amount").getAsInt());
        // The gateway comes back unpaid: home hands its result to the ride payment, which says so.
        shadowOf(home).receiveResult(gateway, 2, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Transaction canceled by user", ShadowToast.getTextOfLatestToast());
    }

    /** The "What's Xpool" button opens the intro sheet; "don't show again" is stored and closes it. */
    @Test
    public void whatsXpoolSheetRemembersDontShowAgain() throws Exception {
        user("8102000003", "Asha");
        HomeFragment home = openHome();
        home.getView().findViewById(R.id.whats_xpool_btn_map).performClick();
        await(() -> child(home, WhatsXpoolSheet.class) != null);
        WhatsXpoolSheet sheet = child(home, WhatsXpoolSheet.class);
        sheet.getView().findViewById(R.id.tvDontShowAgain).performClick();
        await(() -> child(home, WhatsXpoolSheet.class) == null);
        assertNull(child(home, WhatsXpoolSheet.class));
        assertTrue(PreferenceStore.getInstance().getBoolean("dontShowXPoolDialog", false));
    }

    /** Home opens on its map tab, which hosts the map and the transport-mode chooser. */
    @Test
    public void homeOpensOnMapTab() throws Exception {
        user("8102000004", "Asha");
        HomeFragment home = openHome();
        assertNotNull(child(home, MapFragment.class));
        assertNotNull(child(home, TransportModeChooserMasterFragment.class));
    }

    /** Home, the US one too, keeps one map when a rotation recreates it. */
    @Test
    public void homeKeepsOneMapAfterRotation() throws Exception {
        user("8102000009", "Asha");
        for (String config : new String[] {"{}", "{\"featureFlags\":{\"countryCode\":\"us\"}}"}) {
            SessionManager.getInstance().setGlobalConfig(config);
            ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
            await(() -> controller.get().getSupportFragmentManager().findFragmentById(R.id.home_container) != null);
            controller.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment home = controller.get().getSupportFragmentManager().findFragmentById(R.id.home_container);
            long maps = home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof MapFragment).count();
            assertEquals(home.getClass().getSimpleName(), 1, maps);
        }
    }
}
