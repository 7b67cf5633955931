package unnamed;

import static co.soldario.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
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

    /**
     * A rider posts Powai-Bandra from home; the chooser that opens for the posted trip lists carpool
     * with the driver's ride on that route, and picking it opens the rides list over the chooser.
     */
    @Test
    public void postedTripOpensChooserWithModesFromStoredRides() throws Exception {
        String[] driver = TestBackend.signIn("9500000001");
        TestBackend.call("POST", "ride/post", driver[0], "{\"startLat\":19.12,\"startLng\":72.9,"
                + "\"endLat\":19.06,\"endLng\":72.83,\"userType\":\"DRIVER\",\"tripStatus\":\"OPEN\"}");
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
        // Once the fares (matches per mode) are in, the option can be picked.
        await(() -> list.getChildAt(0).isEnabled());
        Event2 chooserHost = child(home, Event2.class);
        { java.lang.reflect.Field vmf0 = Event2.class.getDeclaredField("viewModel"); vmf0.setAccessible(true);
          co.soldario.transportmodechooser.viewmodel.TransportModeChooserMasterViewModel t0 = (co.soldario.transportmodechooser.viewmodel.TransportModeChooserMasterViewModel) vmf0.get(chooserHost);
          for (String n : new String[]{"modeSelection", "fareEstimate", "tripInfo"}) { java.lang.reflect.Field f = t0.getClass().getDeclaredField(n); f.setAccessible(true); System.out.println("DEBUG0 " + n + "=" + f.get(t0)); }
          System.out.println("DEBUG0 built=" + t0.createFareRequest("carpool", 0).getTripId() + " ride=" + t0.getTripInfo().getUserRide() + " active=" + (t0.getTripInfo().getUserRide() == null ? null : t0.getTripInfo().getUserRide().isActive())); }
        list.getChildAt(0).performClick();
        await(() -> child(home, RidesFragment.class) != null);
        java.lang.reflect.Field sr = RidesFragment.class.getDeclaredField("searchResponse"); sr.setAccessible(true);
        RideSearchResponse r = (RideSearchResponse) sr.get(child(home, RidesFragment.class));
        java.lang.reflect.Field vmf = Event2.class.getDeclaredField("viewModel"); vmf.setAccessible(true);
        Object vm = vmf.get(chooserHost);
        for (String n : new String[]{"modeSelection", "fareEstimate", "tripInfo"}) { java.lang.reflect.Field f = vm.getClass().getDeclaredField(n); f.setAccessible(true); System.out.println("DEBUG " + n + "=" + f.get(vm)); }
        co.soldario.transportmodechooser.viewmodel.TransportModeChooserMasterViewModel tvm = (co.soldario.transportmodechooser.viewmodel.TransportModeChooserMasterViewModel) vm;
        System.out.println("DEBUG ride=" + tvm.getTripInfo().getUserRide() + " active=" + (tvm.getTripInfo().getUserRide() == null ? null : tvm.getTripInfo().getUserRide().isActive()));
        System.out.println("DEBUG built=" + tvm.createFareRequest("carpool", 0).getTripId() + " rid=" + tvm.getTripInfo().getUserRide().getTripId());
        System.out.println("DEBUG frags=" + activity.getSupportFragmentManager().getFragments() + " homeKids=" + home.getChildFragmentManager().getFragments());
        System.out.println("DEBUG posted=" + new androidx.lifecycle.ViewModelProvider(activity).get(RidesViewModel.class).getRideRequest().getValue().getTripId());
        System.out.println("DEBUG tripId=" + r.getTripId() + " origin=" + r.getOrigin());
        assertEquals(1, home.getChildFragmentManager().getBackStackEntryCount());
    }
}
