package unnamed;

import java.util.List;

/**
 * Told when a list of rides was stored: the stored rides in the server's order, or the error.
 */
public interface RideListCallback {
    void onSuccess(List<RideMatch> rideList);

    void onFailure(Exception exception);
}
