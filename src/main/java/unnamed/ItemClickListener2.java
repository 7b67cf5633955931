package unnamed;

/**
 * Callback for a click on a RideMatch item, passing the match and an int.
 */
public interface ItemClickListener2 {
    void onItemClick(RideMatch rideMatche, int values);
}
