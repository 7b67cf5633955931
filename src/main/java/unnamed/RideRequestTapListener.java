/*
 * Single-method callback that is handed a RideRequestTapHandler.
 */
package unnamed;

import co.soldario.notification.taphandlers.RideRequestTapHandler;

public interface RideRequestTapListener {
    void onRideRequestTap(RideRequestTapHandler rideRequestTapHandler);
}
