package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * A live position of a ride's vehicle for the home map: the ride, where the vehicle is, its
 * bearing and icon, whether the marker should turn, and the route still ahead.
 */
public class LiveLocationUpdate {

    private final String rideId;
    private final LatLng position;
    private final double bearing;
    private final int icon;
    private final boolean rotate;
    private final List<LatLng> route;

    public LiveLocationUpdate(String rideId, LatLng position, double bearing, int icon, boolean rotate,
                              List<LatLng> route) {
        this.rideId = rideId;
        this.position = position;
        this.bearing = bearing;
        this.icon = icon;
        this.rotate = rotate;
        this.route = route;
    }

    public String getRideId() {
        return rideId;
    }

    public LatLng getPosition() {
        return position;
    }

    public double getBearing() {
        return bearing;
    }

    /** Drawable resource of the vehicle marker. */
    public int getIcon() {
        return icon;
    }

    public boolean shouldRotate() {
        return rotate;
    }

    public List<LatLng> getRoute() {
        return route;
    }
}
