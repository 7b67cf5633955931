package unnamed;

import java.util.Map;

/**
 * Hears how the request of a notification action button ended: the server's result, or the error.
 */
public interface ActionListener {
    void onResult(Map<String, Object> data, ApiError error);
}
