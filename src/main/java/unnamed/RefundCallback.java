package unnamed;

/**
 * Hears how a refund request ended: a null error means the refund was accepted.
 */
public interface RefundCallback {
    void onComplete(Exception error);
}
