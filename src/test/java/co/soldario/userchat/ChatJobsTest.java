package co.soldario.userchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import co.soldario.R;
import co.soldario.backend.BackendServer;
import co.soldario.chat.ChatMessagesV2Activity;
import co.soldario.userchat.view.ui.ChatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SessionManager;
import unnamed.UserInformationHelper;
import unnamed.UserRepository;

/** Job D01: user A sends user B a chat message from A's chat screen; B's recent chats show it. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        startBackendServer();
    }

    /** Starts the backend stand-in and points the app at it. */
    public static BackendServer startBackendServer() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("soldario.baseUrl", backend.baseUrl());
        return backend;
    }

    @AfterClass
    public static void stopBackend() {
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

    public static JsonObject call(String method, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("X-SOLDARIO-AUTH", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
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

    @Test
    public void messageTypedOnTheChatScreenReachesTheOtherUser() throws Exception {
        String[] asha = signIn("9800000001");
        String[] ben = signIn("9800000002");
        useSession(asha, "Asha");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("toUserId", ben[1]).putExtra("firstName", "Ben").putExtra("lastName", "K");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) chat.findViewById(R.id.messageInput)).setText("Leaving at 9?");
        chat.findViewById(R.id.sendButton).performClick();

        JsonObject seenByBen = null;
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            seenByBen = call("GET", "chat/v2/messages?toUserId=" + asha[1], ben[0], null);
            if (seenByBen.getAsJsonArray("result").size() > 0) {
                break;
            }
            Thread.sleep(50);
        }
        JsonObject message = seenByBen.getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("Leaving at 9?", message.get("message").getAsString());
        assertEquals(asha[1], message.get("fromUserId").getAsString());

        // Ben's recent chats (the chat screen without a user) list Asha's message.
        useSession(ben, "Ben");
        ChatActivity recent = Robolectric.buildActivity(ChatActivity.class).setup().get();
        boolean shown = false;
        for (int i = 0; i < 100 && !shown; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shown = shows(recent.getWindow().getDecorView(), "Leaving at 9?");
            Thread.sleep(50);
        }
        assertTrue(shown);
    }

    @Test
    public void legacyChatScreenShowsTheOtherUser() throws Exception {
        String[] asha = signIn("9800000011");
        String[] ben = signIn("9800000012");
        useSession(asha, "Asha");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatMessagesV2Activity.class)
                .putExtra("toUserId", ben[1]).putExtra("firstName", "Ben").putExtra("lastName", "K");
        ChatMessagesV2Activity chat = Robolectric.buildActivity(ChatMessagesV2Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ben K", ((TextView) chat.findViewById(R.id.txtTitle)).getText().toString());
        ((EditText) chat.findViewById(R.id.message)).setText("Pick you at 8");
        chat.findViewById(R.id.btn_send).performClick();
        JsonObject seenByBen = null;
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            seenByBen = call("GET", "chat/v2/messages?toUserId=" + asha[1], ben[0], null);
            if (seenByBen.getAsJsonArray("result").size() > 0) {
                break;
            }
            Thread.sleep(50);
        }
        assertEquals("Pick you at 8", seenByBen.getAsJsonArray("result").get(0).getAsJsonObject().get("message").getAsString());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
