/*
 * Wraps android.util.Log under one fixed tag. The public static enabled flag starts false, so
 * every call is a no-op until some caller sets it to true for the whole process.
 */
package unnamed;

import android.util.Log;

/**
 * Log util class.
 */
public class CropViewLog {
    private static final String LOG_TAG = "SimpleCropView";
    public static boolean enabled = false;

    public static void logInfo(String msg) {
        if (!enabled) return;
        Log.i(LOG_TAG, msg);
    }

    public static void logException(String msg, Throwable t) {
        if (!enabled) return;
        Log.e(LOG_TAG, msg, t);
    }

    public static void logError(String msg) {
        if (!enabled) return;
        Log.e(LOG_TAG, msg);
    }
}
