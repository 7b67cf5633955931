package unnamed;

import static co.soldario.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import co.soldario.R;
import co.soldario.TestBackend;
import co.soldario.home.HomeActivity;
import co.soldario.home.HomeFragment;
import co.soldario.postride.PostRidesV2Fragment;
import co.soldario.rides.RidesFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

/** B08: the transport-mode chooser of a posted trip, served by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TransportModeJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    private static <T> T child(Fragment host, Class<T> type) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static int pending(String tripId, String token) {
        try {
            return TestBackend.call("GET", "request/user-trip/" + tripId + "/pending-requests", token, null).getAsJsonArray("result").size();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * A rider posts Powai-Bandra from home; the chooser that opens for the posted trip lists carpool
     * with the driver's ride on that route; picking it opens the trip's rides list over the chooser.
     */
    @Test
    public void postedTripOpensChooserWithModesFromStoredRides() throws Exception {
        String[] driver = TestBackend.signIn("9500000001");
        String driverTrip = TestBackend.call("POST", "ride/post", driver[0], "{\"startLat\":19.12,\"startLng\":72.9,"
                + "\"endLat\":19.06,\"endLng\":72.83,\"userType\":\"DRIVER\",\"tripStatus\":\"OPEN\"}")
                .getAsJsonObject("result").get("tripId").getAsString();
        TestBackend.useSession(TestBackend.signIn("9500000002"), "Asha");
        SessionManager.getInstance().setGlobalConfig(TestBackend.call("GET", "config/global", null, null).get("result").toString());
        // The system's sticky connectivity broadcast, which a receiver gets as it registers.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.home_container) != null);
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);

        home.getView().findViewById(R.id.post_btn_map).performClick();
        await(() -> child(home, PostRidesV2Fragment.class) != null);
        PostRidesV2Fragment card = child(home, PostRidesV2Fragment.class);
        card.getView().findViewById(R.id.post_ride_route).performClick();
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, 300, new Intent().putExtra("routeInformation",
                "{\"startPlace\":{\"address\":\"Powai\"},\"endPlace\":{\"address\":\"Bandra\"},\"routes\":[{"
                + "\"startLocation\":{\"latitude\":19.12,\"longitude\":72.9},\"endLocation\":{\"latitude\":19.06,"
                + "\"longitude\":72.83},\"distanceInMeter\":12000,\"overviewPolyline\":\"_p~iF~ps|U_ulLnnqC\"}]}"));
        shadowOf(Looper.getMainLooper()).idle();
        card.getView().findViewById(R.id.post_ride_submit).performClick();

        await(() -> child(home, Event2.class) != null && child(child(home, Event2.class), TransportModeChooserFragment.class) != null);
        LinearLayout list = (LinearLayout) child(child(home, Event2.class), TransportModeChooserFragment.class).getView();
        assertEquals("Carpool\n1 ride on your route", ((TextView) list.getChildAt(0)).getText().toString());
        // Once the fares (matches per mode) are in, picking carpool opens the rides list of the trip.
        await(() -> list.getChildAt(0).isEnabled());
        list.getChildAt(0).performClick();
        await(() -> child(home, RidesFragment.class) != null);
        assertEquals(1, home.getChildFragmentManager().getBackStackEntryCount());
        // The list is the trip's: once its rides are in, its send-request button asks the driver for the ride.
        View send = home.getView().findViewById(R.id.btnSendOfferRequest);
        await(() -> pending(driverTrip, driver[0]) > 0 || !send.performClick());
        assertTrue(pending(driverTrip, driver[0]) > 0);
    }
}
