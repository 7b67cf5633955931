/*
 * Listener contract for a tracking session: start, each location fix, stop.
 */
package unnamed;

import android.location.Location;

public interface TrackingCallback {

	void onTrackingStarted();

	void onLocationUpdated(Location location);

	void onTrackingStopped();
}
