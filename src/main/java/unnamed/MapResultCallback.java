/*
 * Callback that delivers a string-keyed data map together with an ApiError value.
 */
package unnamed;

import java.util.Map;

public interface MapResultCallback {
    void onResult(Map<String, Object> postData, ApiError apiError);
}
