// Stand-in for Firebase Performance Monitoring (firebase-perf, not served by Maven Central): traces
// are timed on the device and written to android.util.Log instead of being uploaded.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

/** Starts performance traces. */
public final class FirebasePerformance {
    private FirebasePerformance() {
    }

    /** Starts and returns a trace of the given name. */
    public static Trace startTrace(String traceName) {
        Trace trace = new Trace(traceName);
        trace.start();
        return trace;
    }
}
