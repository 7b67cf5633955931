package unnamed;

import android.graphics.Bitmap;
import android.location.Location;
import com.google.android.gms.maps.model.LatLng;

/**
 * What the sMeet screen asks of the map behind its match cards.
 */
public interface MapController {

    void resetCamera();

    void fitMarkers();

    void clearMarkers();

    void drawRadius(LatLng position, Bitmap icon, double radius, int strokeColor, int fillColor, boolean clearOld);

    void moveToLocation(Location location);
}
