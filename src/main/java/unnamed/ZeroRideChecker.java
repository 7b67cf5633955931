/*
 * Reports a ride as empty when its start and end are both zero.
 */
package unnamed;

public class ZeroRideChecker {

    public static boolean isEmptyRide(RideInfo info){
       return info.getStart() == 0 && info.getEnd() == 0;
    }
}
