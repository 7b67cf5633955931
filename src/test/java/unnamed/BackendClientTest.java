package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import co.soldario.TestBackend;
import co.soldario.backend.BackendServer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Requests go out through the app's own clients (Volley requests on RequestManager, Retrofit with
 * the app's header interceptor and BaseRemoteDataSource) to the backend stand-in, carry the app's
 * headers, and come back as the app's models; a network error reaches the caller as the error the
 * code expects.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendClientTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void stopBackend() {
        TestBackend.stop();
        System.clearProperty(AppConfig3.BASE_URL_PROPERTY);
    }

    private Map<String, Object> post(String path, String json, String token) throws Exception {
        return new Gson().fromJson(TestBackend.call("POST", path.substring(1), token, json), Map.class);
    }

    /** Collects what a Volley request delivers. */
    private static final class Recorder extends ApiResponse.ResponseCallback<JsonObject> {
        JsonObject response;
        Exception error;

        @Override
        public void onResponse(JsonObject response) {
            this.response = response;
        }

        @Override
        public void onError(Exception error) {
            this.error = error;
        }
    }

    private static void await(Recorder recorder) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (recorder.response == null && recorder.error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void chatMessageSentThroughVolleyIsFetchedByTheOtherUser() throws Exception {
        String[] asha = TestBackend.signIn("9876543210");
        String[] ravi = TestBackend.signIn("9123456780");

        SessionManager.getInstance().setAccessToken(asha[0]);
        Recorder sent = new Recorder();
        RequestManager.enqueue(ChatRequest.forSendMessage(asha[1], "Asha", "K", null, ravi[1], null,
                "Leaving at 9", "text", 42L, CachePolicy.NETWORK_ONLY, sent));
        await(sent);
        assertNull(sent.error);
        assertEquals(1, sent.response.get("status").getAsInt());
        Map<String, String> headers = backend.lastRequestHeaders();
        assertEquals(asha[0], headers.get("X-SOLDARIO-AUTH"));
        assertEquals("android", headers.get("DEVICE-TYPE"));
        assertNotNull(headers.get("REQUEST-ID"));

        SessionManager.getInstance().setAccessToken(ravi[0]);
        Recorder fetched = new Recorder();
        RequestManager.enqueue(ChatRequest.forChatMessages(0, 50, asha[1], ravi[1], null, null,
                CachePolicy.NETWORK_ONLY, fetched));
        await(fetched);
        assertNull(fetched.error);
        JsonObject messages = fetched.response.getAsJsonObject("messages");
        assertEquals(1, messages.size());
        JsonObject message = messages.entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("Leaving at 9", message.get("message").getAsString());
        assertEquals(asha[1], message.get("fromUserId").getAsString());
        assertEquals("42", message.get("clientKey").getAsString());
    }

    @Test
    public void ridePreferencePostedThroughApiRequestIsFoundBySearch() throws Exception {
        String[] driver = TestBackend.signIn("9000000011");
        String[] rider = TestBackend.signIn("9000000012");

        SessionManager.getInstance().setAccessToken(driver[0]);
        Map<String, Object> preference = new java.util.HashMap<>();
        preference.put("startAddress", "12 MG Road, Bengaluru");
        preference.put("endAddress", "Electronic City, Bengaluru");
        preference.put("homeCity", "Bengaluru");
        preference.put("officeCity", "Bengaluru");
        preference.put("seats", 2);
        preference.put("enabled", true);
        Recorder posted = new Recorder();
        RequestManager.add(ApiRequest.create(preference, ApiRequest.CREATE_RIDE_PREFERENCE, CacheMode.NETWORK_ONLY, posted));
        await(posted);
        assertNull(posted.error);
        String preferenceId = posted.response.getAsJsonObject("result").get("ridePreferenceId").getAsString();

        Map<String, Object> found = post("/api/matches/list/1", "{\"homeCity\":\"bengaluru\",\"officeCity\":\"Bengaluru\"}", rider[0]);
        List<Map<String, Object>> matches = (List<Map<String, Object>>) found.get("result");
        assertEquals(preferenceId, matches.get(0).get("ridePreferenceId"));
        assertEquals("12 MG Road, Bengaluru", matches.get(0).get("startAddress"));
    }

    private UserMessagesRemoteDataSource userMessagesSource(Context context) {
        NetworkInterceptor interceptor = PrimaryNetworkInterceptorFactory.provide(null, context, null);
        Retrofit retrofit = ApiRetrofitFactory.provide(OkHttpClientFactory.provide(interceptor));
        return new UserMessagesRemoteDataSource(retrofit.create(UserMessagesApi.class), context, interceptor);
    }

    private DataResult<?> fetchInbox(UserMessagesRemoteDataSource source, String userId) throws InterruptedException {
        return (DataResult<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> source.fetchUserMessages(userId, 0, 20, continuation));
    }

    @Test
    public void retrofitCallCarriesTheAppHeadersAndMapsIntoDataResult() throws Exception {
        String[] owner = TestBackend.signIn("9000000001");
        String[] rider = TestBackend.signIn("9000000002");
        Map<String, Object> ride = (Map<String, Object>) post("/ride",
                "{\"startLat\":12.97,\"startLng\":77.59,\"endLat\":12.93,\"endLng\":77.62}", owner[0]).get("result");
        Map<String, Object> found = post("/api/matches/list/1",
                "{\"startLat\":12.971,\"startLng\":77.592,\"endLat\":12.931,\"endLng\":77.619}", rider[0]);
        List<Map<String, Object>> matches = (List<Map<String, Object>>) found.get("result");
        assertEquals(ride.get("rideId"), matches.get(0).get("rideId"));
        post("/request", "{\"rideId\":\"" + ride.get("rideId") + "\"}", rider[0]);

        Context context = RuntimeEnvironment.getApplication();
        SessionManager.getInstance().setAccessToken(owner[0]);
        DataResult<?> result = fetchInbox(userMessagesSource(context), owner[1]);

        assertTrue(String.valueOf(result.getMessage()), result instanceof DataResult.Success);
        Map<String, Object> body = (Map<String, Object>) result.getData();
        Map<String, Object> inbox = (Map<String, Object>) body.get("result");
        Map<String, Object> first = ((List<Map<String, Object>>) inbox.get("messages")).get(0);
        assertEquals("ride_request", first.get("type"));
        assertEquals(ride.get("rideId"), first.get("rideId"));
        assertEquals(owner[0], backend.lastRequestHeaders().get("X-SOLDARIO-AUTH"));
    }

    @Test
    public void networkErrorReachesTheCallerAsItsErrorResult() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserMessagesRemoteDataSource source = userMessagesSource(context);
        backend.stop();

        DataResult<?> result = fetchInbox(source, "someone");
        assertTrue(result instanceof DataResult.Error);
        assertNotNull(result.getMessage());

        Recorder volley = new Recorder();
        RequestManager.enqueue(ChatRequest.forChatMessages(0, 10, "a", "b", null, null, CachePolicy.NETWORK_ONLY, volley));
        await(volley);
        assertNull(volley.response);
        assertNotNull(volley.error);
        assertTrue(volley.error.getMessage(), volley.error.getMessage().startsWith("Could not establish a connection"));
    }
}
