package unnamed;

import android.net.Uri;

/**
 * Handed to the payment summary view model when a UPI transaction is started from a chosen app.
 */
public interface UpiTransactionCallback {
    /** The order's UPI payment request (a upi://pay link) to open in the chosen app. */
    void onUpiRequest(Uri upiRequest);
}
