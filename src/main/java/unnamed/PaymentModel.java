package unnamed;

/**
 * The ride side of a ride card: the match it shows (its user's LinkedIn badge), handed on as it
 * is to the trip card's included base binding.
 */
public class PaymentModel {
    private RideMatch rideMatch;

    public RideMatch getRideMatch() {
        return rideMatch;
    }
}
