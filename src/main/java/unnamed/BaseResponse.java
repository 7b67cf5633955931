package unnamed;

import java.util.Map;

/**
 * A backend answer in the app's envelope: "status" 1 with a "result", or an "error" object
 * ({"errorCode", "errorMessage" or "message", "data"}).
 */
public class BaseResponse {

    private Number status;
    private Object result;
    private Map<String, Object> error;

    public boolean isSuccess() {
        return status != null && status.intValue() == 1 && error == null;
    }

    public Object responseData() {
        return result;
    }

    public Object getResult() {
        return result;
    }

    /** The error as an ApiError, or null when the answer carries none. */
    public ApiError error() {
        if (error == null) {
            return null;
        }
        ApiError apiError = new ApiError();
        Object code = error.get("errorCode");
        apiError.setErrorCode(code instanceof Number ? ((Number) code).intValue() : status == null ? 0 : status.intValue());
        Object message = error.get("message") instanceof String ? error.get("message") : error.get("errorMessage");
        apiError.setErrorMessage(message instanceof String ? (String) message : null);
        Object data = error.get("data");
        if (data instanceof Map) {
            apiError.setData((Map<String, Object>) data);
        }
        return apiError;
    }
}
