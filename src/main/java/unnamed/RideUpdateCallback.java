/*
 * Callback that receives a PaymentSummaryFragment when a ride update occurs.
 */
package unnamed;

public interface RideUpdateCallback {
    void onRideUpdate(PaymentSummaryFragment fragment);
}
