/*
 * Receives either a RideMatch with its query and headers, or an exception.
 */
package unnamed;

import java.util.Map;

public interface RideSaveCallback {
    void onResponse(RideMatch rideMatch, Map<String, Object> query, String apiHeaders);

    void onError(Exception error);
}
