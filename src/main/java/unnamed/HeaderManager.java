package unnamed;

import java.util.HashMap;
import java.util.Map;

import co.soldario.application.MainApplication;

/**
 * Gives the Volley requests the app's common headers, built by RequestHeaderBuilder; a request
 * that carries its own auth token sends that one as X-SOLDARIO-AUTH.
 */
public class HeaderManager {

    private static final HeaderManager INSTANCE = new HeaderManager();

    public static HeaderManager getInstance() {
        return INSTANCE;
    }

    public Map<String, String> createHeaders(String requestId, String authToken) {
        Map<String, String> headers = new HashMap<>(
                new RequestHeaderBuilder(MainApplication.getAppContext()).buildHeaders(null, requestId));
        if (authToken != null) {
            headers.put("X-SOLDARIO-AUTH", authToken);
        }
        return headers;
    }
}
