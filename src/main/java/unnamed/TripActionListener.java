package unnamed;

import java.util.List;

/**
 * Listen to trip action
 */
public interface TripActionListener {
    /**
     * On Trip Started
     */
    void onStart();

    /**
     * Called when the route of the trip changes.
     */
    void onRouteChanged(TipState tipState);

    /**
     * On Driver of the Trip is changed
     */
    void onDriverChanged(RatingState ratingState);

    /**
     * On fare is updated
     */
    void onFareUpdated(List<RideMatch> rideMatches, BaseFragmentStub fragmentStub);

    /**
     * On status of trip is changed
     */
    void onStatusChanged(StatusState statusState);
}
