package co.soldario.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import co.soldario.R;
import co.soldario.postride.PostRidesV2Fragment;
import co.soldario.backend.BackendServer;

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
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.AppConfig3;
import unnamed.PreferenceStore;
import unnamed.RideRepository;
import unnamed.RideSearchResponse;
import unnamed.WhatsXpoolSheet;
import unnamed.Event2;
import unnamed.HomeUsFragment;
import unnamed.MapFragment;
import unnamed.PostRideMasterFragment;
import unnamed.MatchesFilterBottomSheet;
import unnamed.SessionManager;
import unnamed.UserRepository;

/** The home jobs (B01-B09, F12) through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static final MediaType JSON = MediaType.get("application/json");
    private static BackendServer backend;
    private String token;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Before the app starts: its HTTP clients take the base URL when the graph is built.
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
        signIn("9876543210");
    }

    /** Signs the number in at the backend and makes it the app's current user. */
    private void signIn(String number) throws IOException {
        token = null;
        String phone = "{\"phoneNumber\":\"" + number + "\",\"countryCode\":\"+91\"";
        post("/auth/otp/request", phone + "}");
        Map<String, Object> result = (Map<String, Object>) post("/auth/otp/verify",
                phone + ",\"otp\":\"" + backend.otpFor("+91", number) + "\"}").get("result");
        token = (String) result.get("token");
        String userId = (String) ((Map<String, Object>) result.get("user")).get("userId");
        SessionManager.getInstance().setAccessToken(token);
        SessionManager.getInstance().setCurrentUserId(userId);
        SessionManager.getInstance().setGlobalConfig("{}");
        UserRepository.getInstance().saveUserFromMap(userId, Collections.singletonMap("firstName", "Asha"));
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

    private Map<String, Object> get(String path) throws IOException {
        Request request = new Request.Builder().url(backend.baseUrl().replaceAll("/$", "") + path)
                .header("X-SOLDARIO-AUTH", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), Map.class);
        }
    }

    private Map<String, Object> getQuietly(String path) {
        try {
            return get(path);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * B02/B04/B05: a rider's trip shown on home lists the matching driver; "request all" sends the
     * request; the filter button opens the matches filter.
     */
    @Test
    public void matchesCardSendsRequestToDriver() throws Exception {
        String ride = "{\"startLat\":19.12,\"startLng\":72.9,\"endLat\":19.06,\"endLng\":72.83,"
                + "\"startAddress\":\"Powai\",\"endAddress\":\"Bandra\",\"date\":\"2030-01-02T03:30:00.000Z\",";
        String driverTrip = (String) ((Map<String, Object>) post("/ride", ride + "\"userType\":\"driver\"}")
                .get("result")).get("tripId");
        String driverToken = token;
        signIn("9876500000");
        String riderTrip = (String) ((Map<String, Object>) post("/ride", ride + "\"userType\":\"rider\"}")
                .get("result")).get("tripId");
        HomeFragment home = openHome();
        RideSearchResponse search = new RideSearchResponse();
        search.setTripId(riderTrip);
        search.setSource("transportModeChooser");
        home.loadRides(riderTrip, false, false, search);
        // The matches list is kept in the ride cache as it arrives.
        await(() -> !RideRepository.getInstance().getTripsByIds(Collections.singletonList(driverTrip)).isEmpty());
        home.getView().findViewById(R.id.btnSendOfferRequest).performClick();
        token = driverToken;
        String pending = "/request/user-trip/" + driverTrip + "/pending-requests";
        await(() -> !((List<?>) getQuietly(pending).get("result")).isEmpty());
        List<Map<String, Object>> requests = (List<Map<String, Object>>) get(pending).get("result");
        assertEquals(1, requests.size());

        // B05: the filter button over the matches opens the matches filter sheet.
        home.getView().findViewById(R.id.btnFilter).performClick();
        await(() -> child(home, MatchesFilterBottomSheet.class) != null);
        assertNotNull(child(home, MatchesFilterBottomSheet.class));
    }

    /** F12: the "What's Xpool" button opens the intro sheet; "don't show again" is stored and closes it. */
    @Test
    public void whatsXpoolSheetRemembersDontShowAgain() throws Exception {
        HomeFragment home = openHome();
        home.getView().findViewById(R.id.whats_xpool_btn_map).performClick();
        await(() -> child(home, WhatsXpoolSheet.class) != null);
        WhatsXpoolSheet sheet = child(home, WhatsXpoolSheet.class);
        sheet.getView().findViewById(R.id.tvDontShowAgain).performClick();
        await(() -> child(home, WhatsXpoolSheet.class) == null);
        assertNull(child(home, WhatsXpoolSheet.class));
        assertTrue(PreferenceStore.getInstance().getBoolean("dontShowXPoolDialog", false));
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

    /** B01/B02/B08: home opens on its map tab, which hosts the map and the transport-mode chooser. */
    @Test
    public void homeOpensOnMapTab() throws Exception {
        HomeFragment home = openHome();
        assertNotNull(child(home, MapFragment.class));
        assertNotNull(child(home, Event2.class));
    }

    /** B03: in the US region the home tab is the US home screen with its map and post-ride card. */
    @Test
    public void usRegionOpensUsHome() throws Exception {
        SessionManager.getInstance().setGlobalConfig("{\"featureFlags\":{\"countryCode\":\"us\"}}");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.home_container) != null);
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        assertTrue(home instanceof HomeUsFragment);
        assertNotNull(child(home, MapFragment.class));
        assertNotNull(child(home, PostRideMasterFragment.class));
    }

    /** B06: the post-ride card takes a picked route and posts the ride, which the backend stores. */
    @Test
    public void postRideFromHome() throws Exception {
        signIn("9876511111");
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
        await(() -> !((Map<?, ?>) getQuietly("/ride/list/upcoming").get("result")).isEmpty());
        Map<String, Map<String, Object>> rides = (Map<String, Map<String, Object>>) get("/ride/list/upcoming").get("result");
        Map<String, Object> posted = rides.values().iterator().next();
        assertEquals("Powai", posted.get("startAddress"));
        assertEquals(19.06, (Double) posted.get("endLat"), 1e-9);
        // The home card moves on to the transport-mode chooser of the posted ride.
        await(() -> child(home, PostRidesV2Fragment.class) == null);
        assertNotNull(child(home, Event2.class));
    }
}
