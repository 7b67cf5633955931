package unnamed;

import java.util.Map;

/**
 * Result of a pin request: exactly one of the two arguments is non-null.
 */
public interface SendCodeCallback {

    void onResult(Map<String, ?> result, Exception exception);
}
