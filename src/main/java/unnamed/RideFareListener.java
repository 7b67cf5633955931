package unnamed;

/**
 * Told when the user submits a new fare on the ride-end card.
 */
public interface RideFareListener {
    void onPriceSubmitted(int price);
}
