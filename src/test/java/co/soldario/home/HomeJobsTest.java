package co.soldario.home;

import static co.soldario.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;
import co.soldario.myrides.navigation.MyRidesActivity;
import co.soldario.TestBackend;
import co.soldario.notification.taphandlers.RideRequestTapHandler;
import co.soldario.postride.PostRidesV2Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import unnamed.CacheStore;
import unnamed.Event2;
import unnamed.MapFragment;
import unnamed.MatchesFilterBottomSheet;
import unnamed.PreferenceStore;
import unnamed.RideRepository;
import unnamed.RidesViewModel;
import unnamed.SessionManager;
import unnamed.WhatsXpoolSheet;

/** The home jobs (B01-B10, F12) and the ride flow of issue 8 through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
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
    private static JsonObject upcoming(String token) {
        try {
            JsonObject rides = TestBackend.call("GET", "ride/list/upcoming", token, null).getAsJsonObject("result");
            return rides.size() == 0 ? null : rides.entrySet().iterator().next().getValue().getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonArray pending(String tripId, String token) {
        try {
            return TestBackend.call("GET", "request/user-trip/" + tripId + "/pending-requests", token, null).getAsJsonArray("result");
        } catch (Exception e) {
            return null;
        }
    }

    private HomeFragment openHome() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_container) != null);
        return (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private static <T> T child(Fragment host, Class<T> type) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** B06: on a new home, the post-ride card takes Powai-Bandra from the route search and posts it. */
    private HomeFragment postFromHome(String token) throws Exception {
        HomeFragment home = openHome();
        home.getView().findViewById(R.id.post_btn_map).performClick();
        await(() -> child(home, PostRidesV2Fragment.class) != null);
        PostRidesV2Fragment card = child(home, PostRidesV2Fragment.class);
        card.getView().findViewById(R.id.post_ride_route).performClick();
        ShadowActivity shadow = shadowOf(home.requireActivity());
        Intent search = shadow.getNextStartedActivityForResult().intent;
        String route = "{\"startPlace\":{\"address\":\"Powai\",\"city\":\"Mumbai\"},"
                + "\"endPlace\":{\"address\":\"Bandra\",\"city\":\"Mumbai\"},\"routes\":[{"
                + "\"startLocation\":{\"latitude\":19.12,\"longitude\":72.9},"
                + "\"endLocation\":{\"latitude\":19.06,\"longitude\":72.83},"
                + "\"distanceInMeter\":12000,\"overviewPolyline\":\"_p~iF~ps|U_ulLnnqC_mqNvxq`@\"}]}";
        shadow.receiveResult(search, 300, new Intent().putExtra("routeInformation", route));
        shadowOf(Looper.getMainLooper()).idle();
        card.getView().findViewById(R.id.post_ride_submit).performClick();
        await(() -> upcoming(token) != null && child(home, Event2.class) != null);
        return home;
    }

    /**
     * Issue 8's ride flow (B02, B04-B06, B10): a driver posts a ride from home; a rider posts the
     * same route, finds the driver among the matches and requests the ride; the driver accepts it
     * from the request's Accept action; the ride then shows as confirmed in both users' My rides.
     */
    @Test
    public void postedRideIsRequestedConfirmedAndShownInBothMyRides() throws Exception {
        String[] driver = user("8102000001", "Ravi");
        HomeFragment driverHome = postFromHome(driver[0]);
        JsonObject ride = upcoming(driver[0]);
        assertEquals("Powai", ride.get("startAddress").getAsString());
        assertEquals(19.06, ride.get("endLat").getAsDouble(), 1e-9);
        assertNull(child(driverHome, PostRidesV2Fragment.class));
        String driverTrip = ride.get("tripId").getAsString();

        String[] rider = user("8102000002", "Asha");
        HomeFragment home = postFromHome(rider[0]);
        String riderTrip = upcoming(rider[0]).get("tripId").getAsString();
        // The transport-mode chooser hands the trip to the rides list through the rides view model.
        new ViewModelProvider(home.requireActivity()).get(RidesViewModel.class).showTripRoute(riderTrip, null);
        await(() -> !RideRepository.getInstance().getTripsByIds(Collections.singletonList(driverTrip)).isEmpty());
        home.getView().findViewById(R.id.btnSendOfferRequest).performClick();
        await(() -> pending(driverTrip, driver[0]).size() > 0);
        JsonObject request = pending(driverTrip, driver[0]).get(0).getAsJsonObject();
        assertEquals(riderTrip, request.get("userTripId").getAsString());
        // B05: the filter button over the matches opens the matches filter sheet.
        home.getView().findViewById(R.id.btnFilter).performClick();
        await(() -> child(home, MatchesFilterBottomSheet.class) != null);
        assertNotNull(child(home, MatchesFilterBottomSheet.class));

        TestBackend.useSession(driver, "Ravi");
        String data = "{\"tripRequestId\":\"" + request.get("requestId").getAsString() + "\",\"userId\":\"" + driver[1]
                + "\",\"userTripId\":\"" + driverTrip + "\",\"matchedUser\":\"" + rider[1]
                + "\",\"matchedUserTripId\":\"" + riderTrip + "\"}";
        Robolectric.buildActivity(RideRequestTapHandler.class, new Intent(RuntimeEnvironment.getApplication(),
                RideRequestTapHandler.class).setAction("Accept").putExtra("notificationData", data)).setup();
        await(() -> pending(driverTrip, driver[0]).size() == 0);

        assertEquals("confirmed", myRidesStatus());
        TestBackend.useSession(rider, "Asha");
        assertEquals("confirmed", myRidesStatus());
    }

    /** Opens My rides the way a MYRIDES link opens it from home; the status shown on its first row. */
    private static String myRidesStatus() throws Exception {
        // A user new to the device has no rides cached from the last one.
        CacheStore.remove("MyRides");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("displayScreen", "MYRIDES")).setup().get();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MyRidesActivity.class.getName(), next.getComponent().getClassName());
        MyRidesActivity screen = Robolectric.buildActivity(MyRidesActivity.class, next).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview_myrides_listRides);
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            TextView status = list.getChildCount() > 0 ? list.getChildAt(0).findViewById(R.id.rideStatus) : null;
            return status != null && status.getText().length() > 0;
        });
        TextView status = list.getChildAt(0).findViewById(R.id.rideStatus);
        return status == null ? null : status.getText().toString();
    }

    /** F12: the "What's Xpool" button opens the intro sheet; "don't show again" is stored and closes it. */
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

    /** B01/B02/B08: home opens on its map tab, which hosts the map and the transport-mode chooser. */
    @Test
    public void homeOpensOnMapTab() throws Exception {
        user("8102000004", "Asha");
        HomeFragment home = openHome();
        assertNotNull(child(home, MapFragment.class));
        assertNotNull(child(home, Event2.class));
    }
}
