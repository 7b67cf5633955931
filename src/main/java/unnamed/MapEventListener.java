package unnamed;

/**
 * Adds a wallet action callback to the ride map controller events.
 */
public interface MapEventListener extends RideMapController {
    void onWalletAction();

}
