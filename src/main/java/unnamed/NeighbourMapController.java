package unnamed;

import android.graphics.Bitmap;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

/**
 * What a host asks of the neighbour map (NeighbourMapFragment): the neighbour's marker, the map's
 * padding and the user's location.
 */
public interface NeighbourMapController {

    void pauseMap();

    void clearNeighbourMarker();

    void applyBottomPadding();

    void addNeighbourMarker(LatLng latLng, Bitmap bitmap, double centerX, int width, int height, boolean isRepositionAllowed);

    void onLocationUpdate(Location location);
}
