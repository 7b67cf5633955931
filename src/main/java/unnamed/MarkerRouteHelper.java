package unnamed;

import android.graphics.Point;

import com.google.android.gms.maps.model.Marker;

/**
 * Places the labels (info windows) of the ride markers from their screen points as the camera
 * moves: each label is shown unless it would cover the other marker's label, in which case only
 * the pickup label stays.
 */
public class MarkerRouteHelper {
    /** Screen distance, in pixels, under which two labels would overlap. */
    private static final int OVERLAP_PX = 120;
    private static final MarkerRouteHelper INSTANCE = new MarkerRouteHelper();

    private MarkerRouteHelper() {
    }

    public static MarkerRouteHelper getInstance() {
        return INSTANCE;
    }

    /** Records a single marker's screen point and shows its label. */
    public void positionMarker(Marker marker, Point point) {
        if (marker == null) return;
        MapStateHelper.getInstance().setPoint(marker, point);
        marker.showInfoWindow();
    }

    /** Places the labels of the pickup and drop-off markers once the camera has settled. */
    public void placeLabels(Marker pickup, Point pickupPoint, Marker dropOff, Point dropOffPoint) {
        if (pickup == null || dropOff == null) return;
        MapStateHelper.getInstance().setPoint(pickup, pickupPoint);
        MapStateHelper.getInstance().setPoint(dropOff, dropOffPoint);
        if (!overlap(pickupPoint, dropOffPoint)) dropOff.showInfoWindow();
        pickup.showInfoWindow();
    }

    /** Same placement, run on every camera move. */
    public void drawRouteBetween(Marker pickup, Point pickupPoint, Marker dropOff, Point dropOffPoint) {
        placeLabels(pickup, pickupPoint, dropOff, dropOffPoint);
    }

    private static boolean overlap(Point a, Point b) {
        if (a == null || b == null) return false;
        return Math.abs(a.x - b.x) < OVERLAP_PX && Math.abs(a.y - b.y) < OVERLAP_PX;
    }
}
