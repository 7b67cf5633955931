package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Map;

/**
 * Map side of the post-ride flow: the post-ride cards report loading, the markers and routes to
 * draw and the posted ride, and the home map draws them.
 */
public interface RideMapController {
    void onLoadingStarted();

    void onLoadingFinished();

    void onLocationRefreshRequested();

    void onPickupMarkerChanged(LatLng latLng, int iconResId);

    void onAlternateRoutesReceived(List<List<LatLng>> pathList);

    void onDropMarkerChanged(LatLng latLng, int iconResId);

    void onStopMarkersChanged(List<LatLng> latLngs, int iconResId);

    void onRouteSelected(List<LatLng> path);

    void onRideTakenNearby(LatLng latLng);

    void onRidePosted(Map<String, Object> params, boolean matched, String transportMode);

    default void showLoading() {
        onLoadingStarted();
    }

    default void hideLoading() {
        onLoadingFinished();
    }

    default void drawRoutes(List<List<LatLng>> paths) {
        onAlternateRoutesReceived(paths);
    }

    default void drawRoute(List<LatLng> path) {
        onRouteSelected(path);
    }

    default void addStartMarker(LatLng latLng, int iconResId) {
        onPickupMarkerChanged(latLng, iconResId);
    }

    default void addEndMarker(LatLng latLng, int iconResId) {
        onDropMarkerChanged(latLng, iconResId);
    }

    default void addViaMarkers(List<LatLng> points, int iconResId) {
        onStopMarkersChanged(points, iconResId);
    }

    /** The start point moved: the map recentres on the user's location. */
    default void moveMarker(LatLng startLocation) {
        onLocationRefreshRequested();
    }

    /** The card was reset: the drawn route and stop markers go. */
    default void clearMap() {
        onAlternateRoutesReceived(new java.util.ArrayList<>());
    }

    /** A ride was saved from the card; the saved ride carries its "_id". */
    default void onRideSaved(Map<String, Object> ride, boolean matched, String pendingPostId) {
        onRidePosted(ride, matched, null);
    }
}
