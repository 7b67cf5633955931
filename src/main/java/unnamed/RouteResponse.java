package unnamed;

import java.util.Map;

/**
 * A backend answer in the app's envelope (see {@link BaseResponse}) whose "result" is a JSON
 * object: the ride, trip or route data the ride calls get back.
 */
public class RouteResponse extends BaseResponse {

    public boolean isSuccessful() {
        return isSuccess();
    }

    /** The "result" object, or null when the answer carries none. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        Object result = getResult();
        return result instanceof Map ? (Map<String, Object>) result : null;
    }

    public Map<String, Object> data() {
        return getData();
    }

    public ApiError getError() {
        return error();
    }
}
