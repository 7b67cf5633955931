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

    /** Logs the ride start and starts its live tracking (TrackingService) through RideTrackingHelper. */
    public static void startTracking(Context context, RouteTrack tripInfo, AlertData alertData) {
        debug("DebugLog", "startTracking: " + tripInfo + " alert: " + alertData);
        RideTrackingHelper.getInstance().startTracking(context, tripInfo, alertData);
    }

    public static void log(Context context, Object tripInfo) {
        debug("DebugLog", "tracking: " + tripInfo);
    }

    public static void onTrackingStopped(Context context) {
        debug("DebugLog", "onTrackingStopped");
    }
}
