package unnamed;

import android.graphics.Point;

import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared state of the drawn map: the screen points at which the ride markers were last placed
 * (kept by MarkerRouteHelper). MapFragment resets it whenever it clears the map.
 */
public class MapStateHelper {
    private static final MapStateHelper INSTANCE = new MapStateHelper();

    private final Map<Marker, Point> markerPoints = new HashMap<>();

    private MapStateHelper() {
    }

    public static MapStateHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void setPoint(Marker marker, Point point) {
        markerPoints.put(marker, point);
    }

    /** Forgets every placed marker; called when the map is cleared. */
    public synchronized void reset() {
        markerPoints.clear();
    }
}
