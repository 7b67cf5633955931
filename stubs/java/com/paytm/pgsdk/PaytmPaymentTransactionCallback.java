// Stand-in for the Paytm All-in-One SDK (com.paytm.appinvokesdk, not served by Maven Central).
// The callback the app is answered through.
package com.paytm.pgsdk;

import android.os.Bundle;

/** Told how a Paytm transaction ended. */
public interface PaytmPaymentTransactionCallback {
    void onTransactionResponse(Bundle inResponse);

    void networkNotAvailable();

    void onErrorProceed(String message);

    void clientAuthenticationFailed(String message);

    void someUIErrorOccurred(String message);

    void onErrorLoadingWebPage(int errorCode, String errorMessage, String failingUrl);

    void onBackPressedCancelTransaction();

    void onTransactionCancel(String message, Bundle response);
}
