// Stand-in for Firebase Crashlytics (firebase-crashlytics, not served by Maven Central): there is
// no crash-report service here, so each log line, exception and user id is written to
// android.util.Log.
package com.google.firebase.crashlytics;

import android.util.Log;

/** Records crash-report breadcrumbs and non-fatal exceptions in the log. */
public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal", throwable);
    }

    public void setUserId(String identifier) {
        Log.i(TAG, "user id " + identifier);
    }
}
