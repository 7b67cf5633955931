package co.soldario;

import static org.robolectric.Shadows.shadowOf;

import co.soldario.R;
import co.soldario.backend.BackendServer;
import co.soldario.home.HomeActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;

import unnamed.SessionManager;
import unnamed.UserInformationHelper;
import unnamed.UserRepository;

/** Test helper: the backend stand-in for a test class, users signed in on it, and calls to it. */
public final class TestBackend {

    private static BackendServer backend;

    private TestBackend() {
    }

    /** Starts the backend stand-in and points the app at it; call in @BeforeClass, before the app boots. */
    public static BackendServer start() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("soldario.baseUrl", backend.baseUrl());
        return backend;
    }

    public static void stop() {
        backend.stop();
    }

    /** Signs a new user in on the backend stand-in; returns {token, userId}. */
    public static String[] signIn(String phone) throws Exception {
        call("POST", "auth/otp/request", null, "{\"countryCode\":\"+91\",\"phoneNumber\":\"" + phone + "\"}");
        JsonObject result = call("POST", "auth/otp/verify", null, "{\"countryCode\":\"+91\",\"phoneNumber\":\""
                + phone + "\",\"otp\":\"" + backend.otpFor("+91", phone) + "\"}").getAsJsonObject("result");
        return new String[] {result.get("token").getAsString(),
                result.getAsJsonObject("user").get("userId").getAsString()};
    }

    /** Calls the backend stand-in; path is relative to its base URL, token may be null. */
    public static JsonObject call(String method, String path, String token, String body) throws Exception {
        RequestBody content = body != null ? RequestBody.create(body, MediaType.get("application/json"))
                : method.equals("GET") || method.equals("DELETE") ? null : RequestBody.create(new byte[0]);
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path).method(method, content);
        if (token != null) {
            request.header("X-SOLDARIO-AUTH", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** Stores the global config the backend serves where its readers look, as the launch screen does. */
    public static void useServedConfig() throws Exception {
        SessionManager.getInstance().setGlobalConfig(call("GET", "config/global", null, null).get("result").toString());
    }

    /** Runs the main looper until done holds (answers come back on other threads), for at most 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Makes the signed-in user of the app the given one, with a stored profile. */
    public static void useSession(String[] user, String firstName) throws Exception {
        Field cached = UserInformationHelper.class.getDeclaredField("currentUser");
        cached.setAccessible(true);
        cached.set(UserInformationHelper.getInstance(), null);
        SessionManager.getInstance().setAccessToken(user[0]);
        SessionManager.getInstance().setCurrentUserId(user[1]);
        Map<String, Object> profile = new HashMap<>();
        profile.put("userId", user[1]);
        profile.put("firstName", firstName);
        profile.put("lastName", "K");
        UserRepository.getInstance().saveUserFromMap(user[1], profile);
    }

    /**
     * The screen the activity started last, as getNextStartedActivity gives it; a runtime permission request
     * (Home's map asks for the location) is left unanswered and passed over.
     */
    public static Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** Opens a screen from Home's overflow menu: selects the item with the label, builds the screen it starts. */
    public static <T extends Activity> T openFromHomeMenu(int label, Class<T> screen) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The menu Home's toolbar shows.
        Menu menu = ((Toolbar) home.findViewById(R.id.home_toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (home.getString(label).contentEquals(menu.getItem(i).getTitle())) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            }
        }
        Intent started = shadowOf(home).getNextStartedActivity();
        while (!screen.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(home).getNextStartedActivity();
        }
        return Robolectric.buildActivity(screen, started).setup().get();
    }
}
