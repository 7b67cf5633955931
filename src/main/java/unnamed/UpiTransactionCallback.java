package unnamed;

/**
 * Handed to the payment summary view model when a UPI transaction is started from a chosen app.
 */
public interface UpiTransactionCallback {
}
