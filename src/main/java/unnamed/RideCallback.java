package unnamed;

import java.util.ArrayList;

/**
 * Answers of a ride's start and completion (RideDomainModel); exc is null on success.
 */
public interface RideCallback {

    void onRideStarted(RideMatch rideMatch, Exception exc);

    void onRideCompleted(RideMatch rideMatch, Exception exc);

    void onPaymentPendingReceived(String userTripId, ArrayList<Object> cashTransactions,
                                  boolean pendingPayments, Exception exc);
}
