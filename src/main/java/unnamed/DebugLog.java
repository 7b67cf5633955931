package unnamed;

import android.content.Context;

/**
 * Debug logging through Logger3, including the ride-tracking milestones (shown, started, stopped).
 */
public class DebugLog extends Logger3 {

    public static void log(String tag, String label, String message) {
        debug(tag, label + ": " + message);
    }

    public static void showTracking(Context context, Object tripInfo) {
        debug("DebugLog", "showTracking: " + tripInfo);
    }

    public static void startTracking(Context context, Object tripInfo, Object alertData) {
        debug("DebugLog", "startTracking: " + tripInfo + " alert: " + alertData);
    }

    public static void onTrackingStopped(Context context) {
        debug("DebugLog", "onTrackingStopped");
    }
}
