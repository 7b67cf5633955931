package unnamed;

import static co.soldario.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;
import co.soldario.TestBackend;
import co.soldario.activity.ViaRouteScreenActivity;
import co.soldario.home.HomeActivity;
import co.soldario.home.HomeJobsTest;
import co.soldario.ridepreference.RidePreferenceActivity;
import co.soldario.ridepreference.RidePreferenceTimeActivity;
import co.soldario.rides.filter.RidesFilterActivity;
import co.soldario.search.address.view.SearchAddressActivity;
import co.soldario.search.route.view.SearchRouteActivity;
import co.soldario.usersettings.AccountSettingsActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** The ride jobs through the app's own screens against the backend stand-in; My rides' ride on home is in HomeJobsTest. */
@RunWith(RobolectricTestRunner.class)
public class RideJobsTest {

    private static int users;
    private String[] user;
    private String token;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    /** Each test has a new user of its own. */
    @Before
    public void signIn() throws Exception {
        user = TestBackend.signIn(String.valueOf(8101000000L + ++users));
        token = user[0];
        TestBackend.useSession(user, "Asha");
    }

    private JsonObject call(String method, String path, String body) throws Exception {
        return TestBackend.call(method, path, token, body);
    }

    /** Opens a tab of My rides from home's menu and returns its list view. */
    private static RecyclerView tabList(int tab) throws Exception {
        View page = HomeJobsTest.openMyRidesTab(Robolectric.buildActivity(HomeActivity.class).setup().get(), tab);
        return page instanceof RecyclerView ? (RecyclerView) page : page.findViewById(R.id.recyclerview_repeat_rides_listRides);
    }

    /** Saves a commute route (ride preference) for the user, whose profile then names it. */
    private String saveCommute() throws Exception {
        String id = call("POST", "ride/preference", "{\"startAddress\":\"Powai\",\"endAddress\":\"Bandra\","
                + "\"startLocation\":[72.9,19.12],\"endLocation\":[72.83,19.06],\"homeCity\":\"Mumbai\","
                + "\"officeCity\":\"Mumbai\",\"seats\":2,\"userType\":\"RIDER\",\"distanceInMeter\":12000,"
                + "\"returnDistanceInMeter\":12000,\"enabled\":true}")
                .getAsJsonObject("result").get("ridePreferenceId").getAsString();
        UserInformationHelper.getInstance().getCurrentUser().setRidePreferenceId(id);
        return id;
    }

    private String commuteStatus() throws Exception {
        return call("GET", "ride/list/recurring", null).getAsJsonObject("result").entrySet().iterator().next()
                .getValue().getAsJsonObject().get("status").getAsString();
    }

    /** The Repeat tab's refresh receiver goes with the tab when home is closed. */
    @Test
    public void repeatTabLetsGoOfItsRefreshReceiverWhenClosed() throws Exception {
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeJobsTest.openMyRidesTab(home.get(), 1);
        java.lang.reflect.Field actions = LocalBroadcastManager.class.getDeclaredField("mActions");
        actions.setAccessible(true);
        Map<?, ?> registered = (Map<?, ?>) actions.get(LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()));
        assertNotNull(registered.get("localRefreshRecurringRides"));
        home.pause().stop().destroy();
        assertNull(registered.get("localRefreshRecurringRides"));
    }

    /**
     * A new user's commute route, picked in the route search from Account
     * settings' ride preference, is saved as a car owner's; the times screen opens with its id and
     * stores the times; the Repeat tab then lists it switched on, and switching it off pauses it at
     * the backend.
     */
    @Test
    public void newCommuteIsSavedTimedAndListedInTheRepeatTab() throws Exception {
        Activity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        settings.findViewById(R.id.ride_setting_layout).performClick();
        RidePreferenceActivity activity = Robolectric.buildActivity(RidePreferenceActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.car_owner_radioBtn).performClick();
        activity.findViewById(R.id.homeLinearLayout).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        SearchRouteActivity route = Robolectric.buildActivity(SearchRouteActivity.class, search).setup().get();
        pickPlace(route, R.id.start_address_edtText, "powai");
        pickPlace(route, R.id.end_address_edtText, "bandra");
        route.findViewById(R.id.doneBtn).performClick();
        await(route::isFinishing);
        shadowOf(activity).receiveResult(search, 300, shadowOf(route).getResultIntent());
        activity.findViewById(R.id.submitBtn).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent times = shadowOf(activity).getNextStartedActivity();
        assertEquals(RidePreferenceTimeActivity.class.getName(), times.getComponent().getClassName());
        assertEquals("DRIVER", call("GET", "ride/list/recurring", null).getAsJsonObject("result")
                .getAsJsonObject(times.getStringExtra("ridePreferenceId")).get("userType").getAsString());

        RidePreferenceTimeActivity timeScreen = Robolectric.buildActivity(RidePreferenceTimeActivity.class, times).setup().get();
        ((TextView) timeScreen.findViewById(R.id.startTimeBtn)).setText("08:30 A.M.");
        ((TextView) timeScreen.findViewById(R.id.returnTimeBtn)).setText("06:00 P.M.");
        timeScreen.findViewById(R.id.submitBtn).performClick();
        await(() -> storedPreference().containsKey("returnTime"));
        assertEquals("08:30 AM", storedPreference().get("startTime"));
        assertEquals("06:00 PM", storedPreference().get("returnTime"));

        RecyclerView list = tabList(1);
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() > 0 && list.getChildAt(0) instanceof CompoundButton;
        });
        CompoundButton row = (CompoundButton) list.getChildAt(0);
        assertTrue(row.isChecked());
        // The row names the commute by its route.
        assertTrue(row.getText().toString().startsWith("Powai"));
        row.setChecked(false);
        await(() -> {
            try {
                return "disabled".equals(commuteStatus());
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("disabled", commuteStatus());
        // The answer is kept as the app's trip, by its "_id".
        await(() -> RideRepository.getInstance().getTripById(times.getStringExtra("ridePreferenceId")) != null);
        assertNotNull(RideRepository.getInstance().getTripById(times.getStringExtra("ridePreferenceId")));
    }

    /** The commute route opened from the menu shows the saved route; a new role is saved, then the times screen opens. */
    @Test
    public void editedCommutePreferenceIsSaved() throws Exception {
        String id = saveCommute();
        RidePreferenceActivity activity = openSavedCommuteFromMenu();
        assertEquals("Bandra", ((TextView) activity.findViewById(R.id.office_address_lable)).getText().toString());
        activity.findViewById(R.id.car_owner_radioBtn).performClick();
        activity.findViewById(R.id.submitBtn).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        JsonObject stored = call("GET", "ride/list/recurring", null).getAsJsonObject("result").getAsJsonObject(id);
        assertEquals("DRIVER", stored.get("userType").getAsString());
        assertEquals(RidePreferenceTimeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The commute route opened from the menu and saved as it is keeps its seats. */
    @Test
    public void commuteSavedUnchangedKeepsItsSeats() throws Exception {
        String id = saveCommute();
        RidePreferenceActivity activity = openSavedCommuteFromMenu();
        activity.findViewById(R.id.submitBtn).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        JsonObject stored = call("GET", "ride/list/recurring", null).getAsJsonObject("result").getAsJsonObject(id);
        assertEquals(2, stored.get("seats").getAsInt());
    }

    /** Opens the ride preference from the menu once it shows the saved commute's start. */
    private static RidePreferenceActivity openSavedCommuteFromMenu() throws Exception {
        RidePreferenceActivity activity = Robolectric.buildActivity(RidePreferenceActivity.class,
                new Intent().putExtra("origin", "menu_ride_preference")).setup().get();
        TextView home = activity.findViewById(R.id.home_address_lable);
        await(() -> "Powai".contentEquals(home.getText()));
        return activity;
    }

    /** The Other tab lists a cancelled ride. */
    @Test
    public void otherTabListsTheCancelledRide() throws Exception {
        String tripId = call("POST", "ride", "{\"startLat\":19.12,\"startLng\":72.9,\"endLat\":19.06,\"endLng\":72.83,"
                + "\"startAddress\":\"Powai\",\"endAddress\":\"Bandra\",\"date\":\"2030-01-02T03:30:00.000Z\"}")
                .getAsJsonObject("result").get("tripId").getAsString();
        call("PATCH", "request/user-trip/" + tripId + "/cancel", "{}");
        RecyclerView list = tabList(3);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * The filters the served config lists show with the trip's own switched on; one switched
     * on by the user comes back with them and the trip id on apply (result 250).
     */
    @Test
    public void chosenFiltersReturnToTheCaller() throws Exception {
        TestBackend.useServedConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RidesFilterActivity.class)
                .putStringArrayListExtra("enableFilterList", new ArrayList<>(Collections.singletonList("organization")))
                .putExtra("tripId", "trip-1");
        RidesFilterActivity activity = Robolectric.buildActivity(RidesFilterActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.filter_recycler_view);
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() == 3;
        });
        ((CompoundButton) list.getChildAt(2)).setChecked(true);
        activity.findViewById(R.id.apply_btn).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(250, shadow.getResultCode());
        assertEquals(Arrays.asList("organization", "friends"), shadow.getResultIntent().getStringArrayListExtra("filteredList"));
        assertEquals("trip-1", shadow.getResultIntent().getStringExtra("tripId"));
        assertTrue(activity.isFinishing());
    }

    /** The saved commute's via row opens the route choice; the route chosen there shows back on the commute screen. */
    @Test
    public void viaRouteReturnsTheChosenRoute() throws Exception {
        saveCommute();
        RidePreferenceActivity preference = Robolectric.buildActivity(RidePreferenceActivity.class,
                new Intent().putExtra("origin", "menu_ride_preference")).setup().get();
        TextView via = preference.findViewById(R.id.via_address_lable);
        await(() -> via.getText().toString().contains("tap to change"));
        preference.findViewById(R.id.car_owner_radioBtn).performClick();
        assertTrue(preference.findViewById(R.id.viaLinearLayout).isShown());
        preference.findViewById(R.id.viaLinearLayout).performClick();
        Intent choice = shadowOf(preference).getNextStartedActivity();
        ViaRouteScreenActivity activity = Robolectric.buildActivity(ViaRouteScreenActivity.class, choice).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview_listRoutes);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        activity.onBackPressed();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        shadowOf(preference).receiveResult(choice, Activity.RESULT_OK, shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(via.getText().toString().endsWith("(" + list.getAdapter().getItemCount() + " routes available)"));
    }

    /**
     * A RIDE_SAFETY screen opens home on the ride safety sheet with the safety items of the
     * app config; home's menu opens the etiquette sheet with the etiquette items.
     */
    @Test
    public void safetyAndEtiquetteSheetsShowTheConfiguredItems() {
        SessionManager.getInstance().setGlobalConfig("{\"rideNotificationConfig\":{\"RIDE_SAFETY\":["
                + "{\"id\":\"1\",\"title\":\"Share your live location\",\"type\":\"RIDE_SAFETY\"},"
                + "{\"id\":\"2\",\"title\":\"Check the car number\",\"type\":\"RIDE_SAFETY\"}],"
                + "\"RIDE_ETIQUETTE\":[{\"id\":\"3\",\"title\":\"Be on time\",\"type\":\"RIDE_ETIQUETTE\"}]}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HomeActivity.class).putExtra("displayScreen", "RIDE_SAFETY")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, sheetItems(home, R.string.ride_safety));
        assertTrue(shadowOf(home).clickMenuItem(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sheetItems(home, R.string.ride_etiquettes));
    }

    /** The number of items of the ride sheet home shows with the given title. */
    private static int sheetItems(HomeActivity home, int title) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RideEtiquetteBottomSheet && home.getString(title).contentEquals(((TextView)
                    fragment.requireView().findViewById(R.id.tvHideParentTitle)).getText())) {
                return ((RecyclerView) fragment.requireView().findViewById(R.id.rvRideEtiquette)).getAdapter().getItemCount();
            }
        }
        return -1;
    }

    /** With a via row, a tap on the route's start opens the address search; the place picked from the backend's fills it (result 301). */
    @Test
    public void typedAddressIsSearchedAndThePickedPlaceReturned() throws Exception {
        SearchRouteActivity route = Robolectric.buildActivity(SearchRouteActivity.class,
                new Intent().putExtra("origin", "RidePreference")).setup().get();
        route.findViewById(R.id.addViaPointBtnLayout).performClick();
        route.findViewById(R.id.start_address_edtText).performClick();
        Intent intent = shadowOf(route).getNextStartedActivity();
        SearchAddressActivity activity = Robolectric.buildActivity(SearchAddressActivity.class, intent).setup().get();
        // The field's debounced watcher hands the typed text to the search fragment (it skips
        // text typed while the window reports no focus, as Robolectric's does).
        SearchAddressFragment search = (SearchAddressFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.home_container);
        search.searchAddress("VIA", "powai");
        RecyclerView list = activity.findViewById(R.id.search_address_recyclerview);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(301, shadow.getResultCode());
        shadowOf(route).receiveResult(intent, 301, shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) route.findViewById(R.id.start_address_edtText)).getText().toString().startsWith("Powai"));
    }

    /**
     * Two places picked in the address screen give routes from the backend, handed back (result 300); a
     * picked place is cleared with the field's own button and picked again.
     */
    @Test
    public void searchedRouteReturnsToTheCaller() throws Exception {
        SearchRouteActivity activity = Robolectric.buildActivity(SearchRouteActivity.class,
                new Intent().putExtra("origin", "RidePreference")).setup().get();
        pickPlace(activity, R.id.start_address_edtText, "powai");
        View clear = activity.findViewById(R.id.startClearButton);
        assertTrue(clear.isShown());
        clear.performClick();
        assertEquals("", ((TextView) activity.findViewById(R.id.start_address_edtText)).getText().toString());
        pickPlace(activity, R.id.start_address_edtText, "powai");
        pickPlace(activity, R.id.end_address_edtText, "bandra");
        activity.findViewById(R.id.doneBtn).performClick();
        await(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(300, shadow.getResultCode());
        String route = shadow.getResultIntent().getStringExtra("routeInformation");
        assertTrue(route.contains("\"mainAddress\":\"Powai\"") && route.contains("\"mainAddress\":\"Bandra")
                && route.contains("\"overviewPolyline\""));
    }

    /** Two instant ride requests sent one after the other: each sender hears of the ride it asked for. */
    @Test
    public void overlappingInstantRequestsEachReportTheirOwnRide() throws Exception {
        String[] driver = TestBackend.signIn("8102000001");
        String[] rides = new String[2];
        for (int i = 0; i < 2; i++) {
            rides[i] = TestBackend.call("POST", "ride", driver[0], "{\"startLat\":19.12,\"startLng\":72.9,\"endLat\":19.06,"
                    + "\"endLng\":72.83,\"userType\":\"driver\"}").getAsJsonObject("result").get("rideId").getAsString();
        }
        Context context = RuntimeEnvironment.getApplication();
        NetworkInterceptor interceptor = PrimaryNetworkInterceptorFactory.provide(null, context, null);
        RidesActionRepository repository = new RidesActionRepository(new RidesActionRemoteDataSource(
                ApiRetrofitFactory.provide(OkHttpClientFactory.provide(interceptor)).create(RidesService.class), context, interceptor));
        String[] heard = new String[2];
        for (int i = 0; i < 2; i++) {
            int sender = i;
            RideMatch ride = new RideMatch();
            ride.setTripId(rides[i]);
            repository.sendInstantRideRequest(new SendRequestModel(ride, null, null, "RidesList"), null, new RequestSentListener() {
                @Override
                public void onSuccess(RideMatch sent) {
                    heard[sender] = sent == null ? "none" : sent.getTripId();
                }

                @Override
                public void onError(int errorCode, String message, String data) {
                    heard[sender] = "error " + message;
                }
            });
        }
        await(() -> heard[0] != null && heard[1] != null);
        assertEquals(Arrays.asList(rides), Arrays.asList(heard));
    }

    /** Focuses an address field, searches text in the screen's address list and picks the first place. */
    public static void pickPlace(SearchRouteActivity activity, int field, String text) throws Exception {
        activity.findViewById(field).requestFocus();
        SearchAddressFragment addresses = (SearchAddressFragment) activity.getSupportFragmentManager()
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

    /** Whether a text view in the row shows the text (any case). */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().toLowerCase().contains(text);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The user's recurring ride that carries commute times, as the backend stored it. */
    private Map<String, Object> storedPreference() {
        try {
            for (Map.Entry<String, JsonElement> ride : call("GET", "ride/list/recurring", null).getAsJsonObject("result").entrySet()) {
                if (ride.getValue().getAsJsonObject().has("returnTime")) {
                    return new Gson().fromJson(ride.getValue(), Map.class);
                }
            }
        } catch (Exception e) {
            // polled again
        }
        return Collections.emptyMap();
    }
}
