package unnamed;

/**
 * Receives selections: the place picked for an address field of the search screens (with the id
 * of that field), and selection changes for ride matches, where both callbacks get the affected
 * match.
 */
public interface SelectionListener {
    /**
     * Called when a place is picked for the field with the given id.
     */
    void onAddressSelected(PlaceDetails place, int id);
    /**
     * Called when a match becomes selected.
     */
    default void onSelected(RideMatch rideMatch) {
    }
    /**
     * Called when a match stops being selected.
     */
    default void onDeselected(RideMatch rideMatch) {
    }
}
