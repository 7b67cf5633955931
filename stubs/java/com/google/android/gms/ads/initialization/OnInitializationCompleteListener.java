// Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): a plain SDK that
// loads no ad. Told when initialization is done.
package com.google.android.gms.ads.initialization;

/** Receives the result of initializing the ads SDK. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
