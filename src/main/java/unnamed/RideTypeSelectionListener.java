/*
 * Callback that receives a RideType through its single handle method.
 */
package unnamed;

public interface RideTypeSelectionListener {
    void handle(RideType rideType);
}
