package unnamed;

/**
 * Receives the outcome of a fare update.
 */
public interface UpdateFareCallback {
    void onResult(RatingState ratingState);
}
