package unnamed;

import java.util.List;

/**
 * Told when the rides of a cab booking were stored: the booked rides, or the error.
 */
public interface SaveRideCallback {
    void onSaveSuccess(List<RideMatch> bookedRides);

    void onSaveFailed(Exception error);
}
