package unnamed;

import java.util.Map;

/**
 * A backend answer whose "result" is a JSON object: "status" 1 with the result, or an "error".
 * Response models of the settings calls read it through isSuccessful and getData.
 */
public class BaseApiResponseResultModel {

    private Number status;
    private Map<String, Object> result;
    private ApiError error;

    public boolean isSuccessful() {
        return status != null && status.intValue() == 1 && error == null;
    }

    public Map<String, Object> getData() {
        return result;
    }

    public ApiError getError() {
        return error;
    }
}
