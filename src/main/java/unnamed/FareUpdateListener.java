package unnamed;

/**
 * Told by {@link FareUpdateHandler} once the updated fare has been saved, or failed to be.
 */
public interface FareUpdateListener {
    void onFareUpdated(RatingState ratingState);
}
