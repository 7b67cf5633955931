package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;
import co.soldario.backend.BackendServer;
import co.soldario.activity.ViaRouteScreenActivity;
import co.soldario.home.HomeActivity;
import co.soldario.myrides.navigation.MyRidesActivity;
import co.soldario.ridepreference.RidePreferenceTimeActivity;
import co.soldario.rides.filter.RidesFilterActivity;
import co.soldario.search.address.view.SearchAddressActivity;
import co.soldario.search.route.view.SearchRouteActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The ride jobs (B10-B24) through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RideJobsTest {

    private static final MediaType JSON = MediaType.get("application/json");
    private BackendServer backend;
    private String token;
    private String userId;

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty(AppConfig3.BASE_URL_PROPERTY, backend.baseUrl());
        String phone = "{\"phoneNumber\":\"9876543210\",\"countryCode\":\"+91\"";
        post("/auth/otp/request", phone + "}");
        Map<String, Object> result = (Map<String, Object>) post("/auth/otp/verify",
                phone + ",\"otp\":\"" + backend.otpFor("+91", "9876543210") + "\"}").get("result");
        token = (String) result.get("token");
        userId = (String) ((Map<String, Object>) result.get("user")).get("userId");
        SessionManager.getInstance().setAccessToken(token);
        SessionManager.getInstance().setCurrentUserId(userId);
        UserRepository.getInstance().saveUserFromMap(userId, Collections.singletonMap("firstName", "Asha"));
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty(AppConfig3.BASE_URL_PROPERTY);
    }

    private Map<String, Object> post(String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(backend.baseUrl().replaceAll("/$", "") + path)
                .post(RequestBody.create(json, JSON));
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

    /** B10: the user's posted ride shows in My rides' upcoming list, fetched from the backend. */
    @Test
    public void postedRideShowsInMyRides() throws Exception {
        post("/ride", "{\"startLat\":19.12,\"startLng\":72.9,\"endLat\":19.06,\"endLng\":72.83,"
                + "\"startAddress\":\"Powai\",\"endAddress\":\"Bandra\",\"userType\":\"driver\","
                + "\"date\":\"2030-01-02T03:30:00.000Z\"}");
        ActivityController<MyRidesActivity> screen = Robolectric.buildActivity(MyRidesActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.recyclerview_myrides_listRides);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertNotNull(list.getAdapter());
        assertEquals(1, list.getAdapter().getItemCount());
        screen.destroy();
    }

    /** Puts the my-rides pager's tab into a running activity and returns its list view. */
    private static RecyclerView tabList(ActivityController<FragmentActivity> screen, int tab) {
        MyRidesPagerAdapter pager = new MyRidesPagerAdapter(
                screen.get().getSupportFragmentManager(), screen.get(), null);
        Fragment fragment = pager.getItem(tab);
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return (RecyclerView) fragment.getView();
    }

    /** B12: the Other tab lists a cancelled ride. */
    @Test
    public void otherTabListsTheCancelledRide() throws Exception {
        Map<String, Object> ride = (Map<String, Object>) post("/ride", "{\"startLat\":19.12,\"startLng\":72.9,"
                + "\"endLat\":19.06,\"endLng\":72.83,\"startAddress\":\"Powai\",\"endAddress\":\"Bandra\","
                + "\"userType\":\"driver\",\"date\":\"2030-01-02T03:30:00.000Z\"}").get("result");
        Request cancel = new Request.Builder().header("X-SOLDARIO-AUTH", token)
                .url(backend.baseUrl().replaceAll("/$", "") + "/request/user-trip/" + ride.get("tripId") + "/cancel")
                .patch(RequestBody.create("{}", JSON)).build();
        new OkHttpClient().newCall(cancel).execute().close();
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        RecyclerView list = tabList(screen, 3);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        screen.destroy();
    }

    /** B19: the filters the trip had come back switched on, with the trip id, on apply (result 250). */
    @Test
    public void appliedFiltersReturnToTheCaller() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RidesFilterActivity.class)
                .putStringArrayListExtra("enableFilterList", new ArrayList<>(Collections.singletonList("FRIENDS")))
                .putExtra("tripId", "trip-1");
        RidesFilterActivity activity = Robolectric.buildActivity(RidesFilterActivity.class, intent).setup().get();
        activity.findViewById(R.id.apply_btn).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(250, shadow.getResultCode());
        assertEquals(Collections.singletonList("friends"), shadow.getResultIntent().getStringArrayListExtra("filteredList"));
        assertEquals("trip-1", shadow.getResultIntent().getStringExtra("tripId"));
        assertTrue(activity.isFinishing());
    }

    private PlaceDetails place(String name) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + "maps/autocomplete?input=" + name).openConnection();
        try (InputStream in = connection.getInputStream()) {
            JsonObject answer = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            return new ApiResponseParser(answer).parsePredictions().get(0);
        }
    }

    /** B18: routes between the places are fetched and the chosen one goes back to the caller. */
    @Test
    public void viaRouteReturnsTheChosenRoute() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViaRouteScreenActivity.class)
                .putExtra("origin", "RidePreference")
                .putExtra("startPlace", JsonUtils.toJson(place("powai")))
                .putExtra("endPlace", JsonUtils.toJson(place("bandra")))
                .putExtra("wayPoint", JsonUtils.toJson(new ArrayList<PlaceDetails>()));
        ViaRouteScreenActivity activity = Robolectric.buildActivity(ViaRouteScreenActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview_listRoutes);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        activity.onBackPressed();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(list.getAdapter().getItemCount(), shadow.getResultIntent().getIntExtra("routeCount", 0));
        assertNotNull(shadow.getResultIntent().getStringExtra("selectedRouteKey"));
    }

    /** B20: Home's menu opens the ride etiquette sheet with the items of the app config. */
    @Test
    public void etiquetteMenuShowsTheConfiguredItems() {
        SessionManager.getInstance().setGlobalConfig("{\"rideNotificationConfig\":{\"RIDE_ETIQUETTE\":["
                + "{\"id\":\"1\",\"title\":\"Be on time\",\"type\":\"RIDE_ETIQUETTE\"},"
                + "{\"id\":\"2\",\"title\":\"Wear a seat belt\",\"type\":\"RIDE_ETIQUETTE\"}]}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(shadowOf(home).clickMenuItem(2));
        shadowOf(Looper.getMainLooper()).idle();

        RideEtiquetteBottomSheet sheet = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RideEtiquetteBottomSheet) {
                sheet = (RideEtiquetteBottomSheet) fragment;
            }
        }
        assertNotNull(sheet);
        RecyclerView items = sheet.requireView().findViewById(R.id.rvRideEtiquette);
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals(home.getString(R.string.ride_etiquettes),
                ((TextView) sheet.requireView().findViewById(R.id.tvHideParentTitle)).getText().toString());
    }

    /** B17: a typed address finds places from the backend; the picked one goes back (result 301). */
    @Test
    public void typedAddressIsSearchedAndThePickedPlaceReturned() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAddressActivity.class)
                .putExtra("resourceId", 7).putExtra("origin", "RidePreference");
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
        assertEquals(7, shadow.getResultIntent().getIntExtra("resourceId", -1));
        assertTrue(shadow.getResultIntent().getStringExtra("place").contains("Powai"));
    }

    /** B14: the commute times picked for a saved route are sent and stored with the ride preference. */
    @Test
    public void commuteTimesAreSavedWithThePreference() throws Exception {
        Map<String, Object> saved = (Map<String, Object>) post("/ride/preference", "{\"startAddress\":\"Powai\","
                + "\"endAddress\":\"Bandra\",\"seats\":2,\"userType\":\"DRIVER\",\"homeCity\":\"Mumbai\","
                + "\"officeCity\":\"Mumbai\"}").get("result");
        // The route screen caches the saved preference before it opens the times screen.
        RidePreferenceManager.getInstance().saveRidePreferenceAsync(saved, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RidePreferenceTimeActivity.class)
                .putExtra("ridePreferenceId", (String) saved.get("ridePreferenceId"));
        RidePreferenceTimeActivity activity = Robolectric.buildActivity(RidePreferenceTimeActivity.class, intent).setup().get();
        ((TextView) activity.findViewById(R.id.startTimeBtn)).setText("08:30 A.M.");
        ((TextView) activity.findViewById(R.id.returnTimeBtn)).setText("06:00 P.M.");
        activity.findViewById(R.id.submitBtn).performClick();

        await(() -> storedPreference().containsKey("returnTime"));
        Map<String, Object> preference = storedPreference();
        assertEquals("08:30 AM", preference.get("startTime"));
        assertEquals("06:00 PM", preference.get("returnTime"));
        assertEquals("Powai", preference.get("startAddress"));
    }

    /** B15: two places picked in the address screen give routes from the backend, handed back (result 300). */
    @Test
    public void searchedRouteReturnsToTheCaller() throws Exception {
        SearchRouteActivity activity = Robolectric.buildActivity(SearchRouteActivity.class,
                new Intent().putExtra("origin", "RidePreference")).setup().get();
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

    /** Focuses an address field, searches text in the screen's address list and picks the first place. */
    private void pickPlace(SearchRouteActivity activity, int field, String text) throws Exception {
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
        Request request = new Request.Builder().url(backend.baseUrl() + "ride/list/recurring").header("X-SOLDARIO-AUTH", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            Map<String, Object> rides = (Map<String, Object>) new Gson().fromJson(response.body().string(), Map.class).get("result");
            for (Object ride : rides.values()) {
                if (((Map<String, Object>) ride).containsKey("returnTime")) {
                    return (Map<String, Object>) ride;
                }
            }
        } catch (IOException e) {
            // polled again
        }
        return Collections.emptyMap();
    }
}
