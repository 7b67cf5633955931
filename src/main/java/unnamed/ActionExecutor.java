package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Sends the request of a notification action button (see ActionMapper) through RequestManager
 * and reports the server's result, or the error, to the listener.
 */
public class ActionExecutor {

    public void execute(ActionData data, ActionListener listener) {
        if (data == null || data.getUrl() == null) {
            if (listener != null) listener.onResult(null, BaseRequest.buildErrorResponse(null, "No request for this action"));
            return;
        }
        RequestManager.add(new ApiRequest(methodOf(data.getMethod()), data.getUrl(), data.getParams(),
                CachePolicy.NETWORK_ONLY, new ResponseCallbacks.Listener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject response) {
                        if (listener == null) return;
                        Map<String, Object> map = response == null ? null
                                : new Gson().fromJson(response, new TypeToken<Map<String, Object>>() { }.getType());
                        Object status = map == null ? null : map.get("status");
                        if (status instanceof Number && ((Number) status).intValue() == 1) {
                            Object result = map.get("result");
                            listener.onResult(result instanceof Map ? (Map<String, Object>) result : map, null);
                        } else {
                            listener.onResult(null, BaseRequest.buildErrorResponse(response, null));
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        if (listener != null) listener.onResult(null, BaseRequest.buildErrorResponse(null, error.getMessage()));
                    }
                }));
    }

    private static int methodOf(String method) {
        if ("GET".equalsIgnoreCase(method)) return ApiRequest.Method.GET;
        if ("PUT".equalsIgnoreCase(method)) return ApiRequest.Method.PUT;
        if ("PATCH".equalsIgnoreCase(method)) return ApiRequest.Method.PATCH;
        if ("DELETE".equalsIgnoreCase(method)) return ApiRequest.Method.DELETE;
        return ApiRequest.Method.POST;
    }
}
