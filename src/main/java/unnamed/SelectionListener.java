package unnamed;

/**
 * Receives selection changes for ride matches; both callbacks get the affected match.
 */
public interface SelectionListener {
    /**
     * Called when a match becomes selected.
     */
    void onSelected(RideMatch rideMatch);
    /**
     * Called when a match stops being selected.
     */
    void onDeselected(RideMatch rideMatch);
}
