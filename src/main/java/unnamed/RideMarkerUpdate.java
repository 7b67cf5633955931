package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * A new position of a ride's marker on the map, with the route still to go.
 */
public class RideMarkerUpdate {
    private final String rideId;
    private final LatLng newPosition;
    private final List<LatLng> routePoints;
    private final int iconResId;
    private final double rotation;
    private final boolean animated;

    public RideMarkerUpdate(String rideId, LatLng newPosition, List<LatLng> routePoints, int iconResId, double rotation, boolean animated) {
        this.rideId = rideId;
        this.newPosition = newPosition;
        this.routePoints = routePoints;
        this.iconResId = iconResId;
        this.rotation = rotation;
        this.animated = animated;
    }

    public String getRideId() {
        return rideId;
    }

    public LatLng getNewPosition() {
        return newPosition;
    }

    public List<LatLng> getRoutePoints() {
        return routePoints;
    }

    public int getIconResId() {
        return iconResId;
    }

    public double getRotation() {
        return rotation;
    }

    public boolean isAnimated() {
        return animated;
    }
}
