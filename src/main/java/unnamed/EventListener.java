/*
 * Callback with one method that receives a RideRequestResult for each event delivered.
 */
package unnamed;

public interface EventListener {
    void onEvent(RideRequestResult result);
}
