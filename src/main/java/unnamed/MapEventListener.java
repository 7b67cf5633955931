package unnamed;

/**
 * Adds the bottom-sheet dismissal callback to the ride map controller events.
 */
public interface MapEventListener extends RideMapController {
    void onBottomSheetDismissed();

}
