package unnamed;

import androidx.core.util.Consumer;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Ride-request lists. buildRequest gives the body of RidesHelper's request list call; an instance
 * made with a consumer loads the requests of a set of trips by itself (Volley, core server) and
 * hands the answer, by transport mode, to the consumer (null when the call fails).
 */
public class RidesRequest {

    private static final String PATH = "/api/requests/list";

    private final Consumer<RideRequestResult> consumer;

    public RidesRequest() {
        this(null);
    }

    public RidesRequest(Consumer<RideRequestResult> consumer) {
        this.consumer = consumer;
    }

    public Map<String, Object> buildRequest(String tripId, String tripListId, String requestType) {
        Map<String, Object> request = new HashMap<>();
        request.put("tripId", tripId);
        if (tripListId != null) {
            request.put("tripListId", tripListId);
        }
        if (requestType != null) {
            request.put("requestType", requestType);
        }
        return request;
    }

    /** Loads the requests of the trips tripIds; the consumer hears the result. */
    public void execute(List<String> tripIds) {
        Map<String, Object> body = new HashMap<>();
        body.put("tripIds", tripIds);
        final byte[] json = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        String url = AppConfig3.getInstance().getBaseUrl() + PATH;
        Type type = new TypeToken<JsonObject>() {
        }.getType();
        RequestManager.enqueue(new RideRequest<JsonObject>(type, Request.Method.POST, url, CachePolicy.NETWORK_ONLY,
                new ApiCalls.ResponseCallback<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject response) {
                        Map<String, Object> answer = response == null ? null
                                : new Gson().fromJson(response, new TypeToken<Map<String, Object>>() {
                                }.getType());
                        Object result = answer != null ? answer.get("result") : null;
                        deliver(result instanceof Map ? fill((Map<String, Object>) result, new RideRequestResult()) : null);
                    }

                    @Override
                    public void onError(Exception error) {
                        deliver(null);
                    }
                }) {
            @Override
            public byte[] getBody() {
                return json;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        });
    }

    private void deliver(RideRequestResult result) {
        if (consumer != null) {
            consumer.accept(result);
        }
    }

    /**
     * Fills out from an answer's "result": the transport modes (the map by mode, keyed by their
     * lower-case type), the blocked ride ids and the stored rides of "orderList".
     */
    static <R extends RideRequestResult> R fill(Map<String, Object> result, R out) {
        Gson gson = new Gson();
        Object modes = result.get("transportModes");
        if (modes instanceof Map) {
            Map<String, TransportModeData> byType = new LinkedHashMap<>();
            for (Map.Entry<?, ?> mode : ((Map<?, ?>) modes).entrySet()) {
                TransportModeData data = gson.fromJson(gson.toJson(mode.getValue()), TransportModeData.class);
                if (data != null) {
                    data.setType(String.valueOf(mode.getKey()));
                    byType.put(data.getTransportMode().toLowerCase(Locale.US), data);
                }
            }
            out.setTransportModeData(byType);
        }
        Object blocked = result.get("blockMatchesRideList");
        if (blocked instanceof List) {
            List<String> ids = new ArrayList<>();
            for (Object id : (List<?>) blocked) {
                ids.add(String.valueOf(id));
            }
            out.setBlockedRides(ids);
        }
        Object order = result.get("orderList");
        if (order instanceof List && !((List<?>) order).isEmpty()) {
            List<String> ids = new ArrayList<>();
            for (Object id : (List<?>) order) {
                ids.add(String.valueOf(id));
            }
            out.setRideList(new ArrayList<>(RideRepository.getInstance().getTripsByIds(ids)));
        }
        return out;
    }
}
