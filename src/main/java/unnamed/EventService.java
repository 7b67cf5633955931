package unnamed;

import co.soldario.application.MainApplication;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends analytics events to the app's own backend (POST /event on the core server), with the
 * common request headers. Failures are only logged.
 */
public final class EventService {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static EventService instance;

    private final OkHttpClient client;
    private final Gson gson = new Gson();

    private EventService() {
        client = OkHttpClientFactory.provide(new NetworkInterceptor(MainApplication.getAppContext()));
    }

    public static synchronized EventService getInstance() {
        if (instance == null) {
            instance = new EventService();
        }
        return instance;
    }

    public void logEvent(String eventName, Map<String, ?> properties) {
        Map<String, Object> body = new HashMap<>();
        body.put("eventName", eventName);
        body.put("properties", properties == null ? new HashMap<String, Object>() : properties);
        body.put("timestamp", System.currentTimeMillis());
        Request request = new Request.Builder()
                .url(HttpUrl.get(UserSession.getInstance().getBaseUrl()).resolve("/event"))
                .post(RequestBody.create(gson.toJson(body), JSON))
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger3.warn("EventService", "event not sent: " + eventName, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    Logger3.warn("EventService", "event " + eventName + " refused: HTTP " + response.code());
                }
                response.close();
            }
        });
    }
}
