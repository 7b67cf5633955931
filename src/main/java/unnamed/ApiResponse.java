package unnamed;

import java.util.Map;

/**
 * A backend answer as some Volley callers receive it: its "data" map, or the "error" when the
 * call failed.
 */
public class ApiResponse {

    private Map<String, Object> data;
    private ApiError error;

    public Map<String, Object> getData() {
        return data;
    }

    public ApiError getError() {
        return error;
    }

    /**
     * The callback of the chat and trip requests; see ApiCalls.ResponseCallback.
     */
    public abstract static class ResponseCallback<T> extends ApiCalls.ResponseCallback<T> {
    }
}
