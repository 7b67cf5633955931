package unnamed;

import android.graphics.Bitmap;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

/**
 * What the sMeet match list asks of its host screen (NeighbourMasterFragment): the selected tab,
 * the loading state, the action buttons and the feed map.
 */
public interface MasterCallbacks {

    String getCurrentTabTitle();

    void resetCamera();

    void fitMarkers();

    void setLoading(boolean isLoading);

    void showActionButtons(boolean show);

    void clearMarkers();

    void drawRadius(LatLng position, Bitmap icon, double radius, int strokeColor, int fillColor, boolean clearOld);

    void moveToLocation(Location location);

    void showMapOverlay();
}
