package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Callback for route results.
 *
 */
public interface RouteResultCallback {
    /**
     * On result.
     *
     * @param routes          the routes
     * @param error           the error
     * @param responseCode    the response code
     */
    void onResult(@Nullable List<Route> routes,
                  @Nullable Exception error,
                  int responseCode);

}
