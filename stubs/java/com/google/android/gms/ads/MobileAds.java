// Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): a plain SDK that
// loads no ad. Initializing reports, on the main thread, the one adapter there is as not ready.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

/** Starts the ads SDK. */
public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdapterStatus status = new AdapterStatus() {
            @Override
            public State getInitializationState() {
                return State.NOT_READY;
            }

            @Override
            public String getDescription() {
                return "The ads SDK is not part of this build.";
            }

            @Override
            public int getLatency() {
                return 0;
            }
        };
        Map<String, AdapterStatus> statuses = Collections.singletonMap(MobileAds.class.getName(), status);
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(() -> statuses));
    }
}
