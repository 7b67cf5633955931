package unnamed;

/**
 * Follows a ride payment started by {@link RidePaymentHandler}: the acknowledgement starts,
 * succeeds, and the request finishes (after success or failure).
 */
public interface RidePaymentResponseListener {
    void onStart();

    void onSuccess();

    void onFinish();
}
