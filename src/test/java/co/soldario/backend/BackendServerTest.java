package co.soldario.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The backend stand-in keeps what it is sent: an OTP it issued is checked, a posted ride is found
 * by a search, a sent message is fetched by the other user, and calls without a valid token fail.
 */
public class BackendServerTest {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient();
    private BackendServer backend;

    @Before
    public void start() throws IOException {
        backend = BackendServer.start(0);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private Map<String, Object> call(String method, String path, String json, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path.substring(1))
                .method(method, json == null ? null : RequestBody.create(json, JSON));
        if (token != null) {
            request.header("X-SOLDARIO-AUTH", token);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            Map<String, Object> body = new Gson().fromJson(response.body().string(), Map.class);
            body.put("httpCode", response.code());
            return body;
        }
    }

    private Map<String, Object> login(String phone) throws IOException {
        call("POST", "/auth/otp/request", "{\"phoneNumber\":\"" + phone + "\",\"countryCode\":\"+91\"}", null);
        String otp = backend.otpFor("+91", phone);
        String wrong = otp.equals("0000") ? "1111" : "0000";
        Map<String, Object> refused = call("POST", "/auth/otp/verify",
                "{\"phoneNumber\":\"" + phone + "\",\"countryCode\":\"+91\",\"otp\":\"" + wrong + "\"}", null);
        assertEquals(401.0, ((Number) refused.get("httpCode")).doubleValue(), 0);
        Map<String, Object> answer = call("POST", "/auth/otp/verify",
                "{\"phoneNumber\":\"" + phone + "\",\"countryCode\":\"+91\",\"otp\":\"" + otp + "\"}", null);
        return (Map<String, Object>) answer.get("result");
    }

    private static String token(Map<String, Object> login) {
        return (String) login.get("token");
    }

    private static String userId(Map<String, Object> login) {
        return (String) ((Map<String, Object>) login.get("user")).get("userId");
    }

    @Test
    public void postedRideIsFoundBySearchAndMessageReachesTheOtherUser() throws IOException {
        Map<String, Object> driver = login("9876543210");
        Map<String, Object> rider = login("9123456780");

        Map<String, Object> ride = (Map<String, Object>) call("POST", "/ride",
                "{\"startLat\":12.97,\"startLng\":77.59,\"endLat\":12.93,\"endLng\":77.62,\"seats\":3}", token(driver)).get("result");
        List<Map<String, Object>> far = (List<Map<String, Object>>) call("POST", "/api/matches/list/1",
                "{\"startLat\":13.5,\"startLng\":77.59,\"endLat\":12.93,\"endLng\":77.62}", token(rider)).get("result");
        assertTrue(far.isEmpty());
        List<Map<String, Object>> near = (List<Map<String, Object>>) call("POST", "/api/matches/list/1",
                "{\"startLat\":12.971,\"startLng\":77.591,\"endLat\":12.931,\"endLng\":77.621}", token(rider)).get("result");
        assertEquals(ride.get("rideId"), near.get(0).get("rideId"));

        Map<String, Object> request = (Map<String, Object>) call("POST", "/request",
                "{\"rideId\":\"" + ride.get("rideId") + "\"}", token(rider)).get("result");
        List<Map<String, Object>> pending = (List<Map<String, Object>>) call("GET",
                "/request/user-trip/" + ride.get("rideId") + "/pending-requests", null, token(driver)).get("result");
        assertEquals(request.get("requestId"), pending.get(0).get("requestId"));
        call("PATCH", "/request/" + request.get("requestId") + "/confirm", "{}", token(driver));
        pending = (List<Map<String, Object>>) call("GET",
                "/request/user-trip/" + ride.get("rideId") + "/pending-requests", null, token(driver)).get("result");
        assertTrue(pending.isEmpty());

        call("POST", "/api/v2/chat-messages/send", "{\"toUserId\":\"" + userId(rider) + "\",\"message\":\"See you at 9\"}", token(driver));
        Map<String, Object> fetched = call("POST", "/api/v2/chat-messages/fetch",
                "{\"fromUserId\":\"" + userId(driver) + "\",\"toUserId\":\"" + userId(rider) + "\"}", token(rider));
        Map<String, Map<String, Object>> messages = (Map<String, Map<String, Object>>) fetched.get("messages");
        Map<String, Object> message = messages.values().iterator().next();
        assertEquals("See you at 9", message.get("message"));
        assertEquals(userId(driver), message.get("fromUserId"));
        List<Map<String, Object>> recent = (List<Map<String, Object>>) call("POST",
                "/api/v2/get-user-recent-chat-list", "{}", token(rider)).get("result");
        assertEquals("See you at 9", recent.get(0).get("lastMessage"));
    }

    @Test
    public void callsWithoutAValidTokenAreRefused() throws IOException {
        Map<String, Object> answer = call("GET", "/user", null, "not-a-token");
        assertEquals(401.0, ((Number) answer.get("httpCode")).doubleValue(), 0);
        assertNotNull(((Map<String, Object>) answer.get("error")).get("errorMessage"));
    }
}
