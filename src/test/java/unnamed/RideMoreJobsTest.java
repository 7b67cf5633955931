package unnamed;

import static co.soldario.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;
import co.soldario.TestBackend;
import co.soldario.countrymanager.us.search.address.view.SearchAddressActivity;
import co.soldario.countrymanager.us.search.route.view.SearchRouteUSActivity;
import co.soldario.home.HomeActivity;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;


/**
 * US post ride, route and address search through the app's own screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RideMoreJobsTest {

    @BeforeClass
    public static void start() throws Exception {
        TestBackend.start();
    }

    @AfterClass
    public static void stop() {
        LastKnownLocation.location = null;
        TestBackend.stop();
    }

    /**
     * The US region's home tab is the US home with its map, where the post-ride card's "where to" prompt opens the US route search; the two picked places
     * give a route that comes back to the ride-type step (with a location fix, the map shows the riders near it), where "Carpool" then "I have a car" posts
     * the ride, which the backend stores.
     */
    @Test
    public void usPostRideSearchesRouteAndPostsTheChosenType() throws Exception {
        String[] user = TestBackend.signIn("7310000001");
        // The phone holds a location fix, as a device gives it.
        Location fix = new Location("gps");
        fix.setLatitude(37.4419);
        fix.setLongitude(-122.143);
        LastKnownLocation.location = fix;
        PostRideMasterFragment card = searchRouteFromUsHome(user);
        // The route drawn, the map shows the riders near the fix above the ride-type step, and records no exception
        // (a request an earlier test class left running may still fail to reach that class's stopped backend).
        View nearby = card.requireParentFragment().requireView().findViewById(R.id.bottomSheet);
        assertTrue(nearby.isShown() && shows(nearby, "sRiders nearby"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").stream()
                .noneMatch(log -> log.throwable != null && !(log.throwable instanceof java.net.ConnectException)));
        RecyclerView types = child(card, PostRideInitialFragment.class).requireView().findViewById(R.id.rideTypeRecyclerView);
        tap(types, "Carpool");
        tap(types, "I have a car");
        await(() -> !upcoming(user[0]).entrySet().isEmpty());
        JsonObject posted = upcoming(user[0]).entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("DRIVER", posted.get("userType").getAsString());
        assertTrue(posted.get("startAddress").getAsString().startsWith("Palo Alto"));
    }

    /**
     * Back from the carpool roles restores the purposes (not leaving the step), and
     * "Cabpool" there posts the route as a one-seat rider ride.
     */
    @Test
    public void rideTypeStepBacksOutOfRolesAndPostsCabpoolAsRider() throws Exception {
        String[] user = TestBackend.signIn("7310000002");
        PostRideMasterFragment card = searchRouteFromUsHome(user);
        RecyclerView types = child(card, PostRideInitialFragment.class).requireView().findViewById(R.id.rideTypeRecyclerView);
        tap(types, "Carpool");
        card.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        tap(types, "Cabpool");
        await(() -> !upcoming(user[0]).entrySet().isEmpty());
        JsonObject posted = upcoming(user[0]).entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("RIDER", posted.get("userType").getAsString());
        assertEquals(1, posted.get("seats").getAsInt());
    }

    /**
     * Once a via row is added, a tap on the start field opens the address search,
     * whose picked place fills the field (result 301); "Done" with only the start keeps the search
     * open and asks again.
     */
    @Test
    public void tappedFieldTakesTheSearchedAddressAndRouteNeedsBothPlaces() throws Exception {
        TestBackend.useSession(TestBackend.signIn("7310000003"), "Asha");
        SessionManager.getInstance().setGlobalConfig("{\"featureFlags\":{\"countryCode\":\"us\"}}");
        // Location granted: the screen asks for it on start otherwise.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SearchRouteUSActivity route = Robolectric.buildActivity(SearchRouteUSActivity.class,
                new Intent().putExtra("origin", "post_ride")).setup().get();
        // With a via row the fields no longer take typing: a tap on one opens the address search.
        route.findViewById(R.id.addViaPointBtnLayout).performClick();
        // Each field, the stop's too, has its clear button beside it.
        assertTrue(route.findViewById(R.id.startClearButton).isShown() && route.findViewById(R.id.viaClearButton).isShown());
        route.findViewById(R.id.start_address_edtText).performClick();
        Intent search = shadowOf(route).getNextStartedActivity();
        SearchAddressActivity address = Robolectric.buildActivity(SearchAddressActivity.class, search).setup().get();
        AddressSearchFragment places = (AddressSearchFragment) address.getSupportFragmentManager().findFragmentById(R.id.home_container);
        places.searchAddress("VIA", "palo alto");
        RecyclerView list = places.requireView().findViewById(R.id.search_address_recyclerview);
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() > 0;
        });
        list.getChildAt(0).performClick();
        assertEquals(301, shadowOf(address).getResultCode());
        shadowOf(route).receiveResult(search, 301, shadowOf(address).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(route.findViewById(R.id.start_address_edtText), "palo alto"));
        route.findViewById(R.id.doneBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(route.isFinishing());
        assertEquals("Please search addresses again !!", ShadowToast.getTextOfLatestToast());
    }

    /** Signs the user in on the US home, searches Palo Alto to Sunnyvale from its post-ride card; returns the card. */
    private PostRideMasterFragment searchRouteFromUsHome(String[] user) throws Exception {
        TestBackend.useSession(user, "Asha");
        SessionManager.getInstance().setGlobalConfig("{\"featureFlags\":{\"countryCode\":\"us\"}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_container) != null);
        Fragment usHome = home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        assertTrue(usHome instanceof HomeUsFragment);
        assertNotNull(child(usHome, MapFragment.class));
        PostRideMasterFragment card = child(usHome, PostRideMasterFragment.class);
        await(() -> card.getView() != null && card.getView().findViewById(R.id.addressLayout) != null);
        // The card shows its "where to" prompt on the map, in an area that takes a tap.
        View address = card.getView().findViewById(R.id.addressLayout);
        await(() -> address.getHeight() > 0);
        assertTrue(address.isShown() && shows(address, "Where are you going?"));
        address.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(home);
        Intent search = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SearchRouteUSActivity.class.getName(), search.getComponent().getClassName());
        SearchRouteUSActivity route = Robolectric.buildActivity(SearchRouteUSActivity.class, search).setup().get();
        pickPlace(route, R.id.start_address_edtText, "palo alto");
        pickPlace(route, R.id.end_address_edtText, "sunnyvale");
        route.findViewById(R.id.doneBtn).performClick();
        await(route::isFinishing);
        assertEquals(300, shadowOf(route).getResultCode());

        shadow.receiveResult(search, 300, shadowOf(route).getResultIntent());
        await(() -> child(card, PostRideInitialFragment.class) != null);
        // The ride-type step draws the route on the map 100 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return card;
    }

    private static JsonObject upcoming(String token) {
        try {
            return TestBackend.call("GET", "ride/list/upcoming", token, null).getAsJsonObject("result");
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    /** Taps the ride-type row that shows the text. */
    private static void tap(RecyclerView list, String text) throws Exception {
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return row(list, text) != null;
        });
        row(list, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Focuses an address field, searches text in the screen's address list and picks the first place. */
    private static void pickPlace(SearchRouteUSActivity activity, int field, String text) throws Exception {
        activity.findViewById(field).requestFocus();
        AddressSearchFragment addresses = (AddressSearchFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.search_address_container);
        addresses.searchAddress("FROM", text);
        RecyclerView list = addresses.requireView().findViewById(R.id.search_address_recyclerview);
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() > 0 && shows(list.getChildAt(0), text);
        });
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a text view in the view shows the text (any case). */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().toLowerCase().contains(text.toLowerCase());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static <T> T child(Fragment host, Class<T> type) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
