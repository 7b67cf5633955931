// Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): a plain SDK that
// loads no ad. One ad adapter's state.
package com.google.android.gms.ads.initialization;

/** Whether an ad adapter is ready, why, and how long it took. */
public interface AdapterStatus {
    State getInitializationState();

    String getDescription();

    int getLatency();

    /** An adapter's readiness. */
    enum State {
        NOT_READY,
        READY
    }
}
