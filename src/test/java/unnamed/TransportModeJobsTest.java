package unnamed;

import static co.soldario.TestBackend.await;
import static co.soldario.home.HomeJobsTest.child;
import static co.soldario.home.HomeJobsTest.pending;
import static co.soldario.home.HomeJobsTest.postFromHome;
import static co.soldario.home.HomeJobsTest.upcoming;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.soldario.R;
import co.soldario.TestBackend;
import co.soldario.home.HomeFragment;
import co.soldario.rides.RidesFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The transport-mode chooser of a posted trip, served by the backend stand-in. */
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

    /**
     * A driver and then a rider post Powai-Bandra from home on one device (the rider's route search
     * is answered from the route the driver's stored); the chooser that opens for the rider's trip lists
     * carpool with the driver's ride on that route (not another rider's); picking it opens the trip's
     * rides list over the chooser, whose "Request all" asks the driver alone.
     */
    @Test
    public void postedTripOpensChooserWithModesFromStoredRides() throws Exception {
        SessionManager.getInstance().setGlobalConfig(TestBackend.call("GET", "config/global", null, null).get("result").toString());
        // The system's sticky connectivity broadcast, which a receiver gets as it registers.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        String[] driver = TestBackend.signIn("9500000001");
        TestBackend.useSession(driver, "Ravi");
        postFromHome(driver[0], true);
        String driverTrip = upcoming(driver[0]).get("tripId").getAsString();
        String[] otherRider = TestBackend.signIn("9500000003");
        String otherTrip = TestBackend.call("POST", "ride/post", otherRider[0], "{\"startLat\":19.12,\"startLng\":72.9,"
                + "\"endLat\":19.06,\"endLng\":72.83,\"userType\":\"RIDER\",\"tripStatus\":\"OPEN\"}")
                .getAsJsonObject("result").get("tripId").getAsString();
        String[] rider = TestBackend.signIn("9500000002");
        TestBackend.useSession(rider, "Asha");
        HomeFragment home = postFromHome(rider[0], false);
        // No look-up the device stored was missing when read back.
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").stream()
                .noneMatch(log -> log.throwable != null && CacheStore.NO_KEY_FOUND.equals(log.throwable.getMessage())));

        await(() -> child(home, TransportModeChooserMasterFragment.class) != null && child(child(home, TransportModeChooserMasterFragment.class), TransportModeChooserFragment.class) != null);
        LinearLayout list = (LinearLayout) child(child(home, TransportModeChooserMasterFragment.class), TransportModeChooserFragment.class).getView();
        assertEquals("Carpool\n1 ride on your route", ((TextView) list.getChildAt(0)).getText().toString());
        // Once the fares (matches per mode) are in, picking carpool opens the rides list of the trip.
        await(() -> list.getChildAt(0).isEnabled());
        list.getChildAt(0).performClick();
        await(() -> child(home, RidesFragment.class) != null);
        assertEquals(1, home.getChildFragmentManager().getBackStackEntryCount());
        // The list is the trip's: once its rides are in, its send-request button asks the driver for the ride.
        View send = home.getView().findViewById(R.id.btnSendOfferRequest);
        await(() -> pending(driverTrip, driver[0]).size() > 0 || !send.performClick());
        assertTrue(pending(driverTrip, driver[0]).size() > 0);
        assertEquals(0, pending(otherTrip, otherRider[0]).size());
    }
}
