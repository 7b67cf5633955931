package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs taps on the map's pick-up / drop-off markers and on the "navigate to" button, with the
 * marker's label, ride and booking status.
 */
public final class MarkerClickTracker {
    private static final MarkerClickTracker INSTANCE = new MarkerClickTracker();

    private MarkerClickTracker() {
    }

    public static MarkerClickTracker getInstance() {
        return INSTANCE;
    }

    /** A marker was tapped. */
    public void trackMarkerClick(String title, MarkerTag tag) {
        log("Map_Marker_Click", title, tag);
    }

    /** The same event as {@link #trackMarkerClick}, as the US home and sMeet map name it. */
    public void trackMarkerSelected(String title, MarkerTag tag) {
        trackMarkerClick(title, tag);
    }

    public void onMarkerClicked(String title, MarkerTag tag) {
        trackMarkerClick(title, tag);
    }

    /** Navigation to a marker was opened. */
    public void trackNavigationClick(String title, MarkerTag tag) {
        log("Map_Navigation_Click", title, tag);
    }

    /** The same event as {@link #trackNavigationClick}, as the US home names it. */
    public void trackMarkerTap(String title, MarkerTag tag) {
        trackNavigationClick(title, tag);
    }

    private void log(String event, String title, MarkerTag tag) {
        Map<String, String> values = new HashMap<>();
        values.put("marker", title);
        if (tag != null) {
            values.put("rideId", tag.getRideId());
            values.put("status", tag.getStatus());
        }
        Analytics.getInstance().logEvent(event, values);
    }
}
