// Stand-in for the Paytm All-in-One SDK (com.paytm.appinvokesdk, not served by Maven Central).
// No payment page can be shown, so a started transaction is always answered, on the main thread,
// as one the user left without paying (onBackPressedCancelTransaction). It never reports a payment.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Runs a Paytm transaction for an order. */
public class TransactionManager {
    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;
    private String showPaymentUrl;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    public void setShowPaymentUrl(String showPaymentUrl) {
        this.showPaymentUrl = showPaymentUrl;
    }

    public void startTransaction(Activity activity, int requestCode) {
        Log.i("TransactionManager", "order " + order.getOrderId() + " (" + order.getAmount() + ") at "
                + showPaymentUrl + ": no payment page in this build, nothing paid");
        new Handler(Looper.getMainLooper()).post(callback::onBackPressedCancelTransaction);
    }
}
