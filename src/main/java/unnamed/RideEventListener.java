/*
 * Single-method callback that receives a RideEvent through onRideChanged.
 */
package unnamed;

public interface RideEventListener {
  void onRideChanged(RideEvent event);
}
