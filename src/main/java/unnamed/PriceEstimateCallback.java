package unnamed;

import java.util.Map;

/**
 * Receives a ride price estimate (the server's result map), or the error; isExpected is true
 * when the server itself refused with a message to show.
 */
public interface PriceEstimateCallback {
    void onSuccess(Map<String, Object> response);

    void onError2(Exception e, boolean isExpected);
}
