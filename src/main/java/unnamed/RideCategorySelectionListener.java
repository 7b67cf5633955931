package unnamed;

/**
 * Hears the ride category chosen in the ride category sheet.
 */
public interface RideCategorySelectionListener {

    void onRideCategorySelected(String rideCategory);
}
