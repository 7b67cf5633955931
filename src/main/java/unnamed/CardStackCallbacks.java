package unnamed;

import android.graphics.Bitmap;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

/**
 * What SMeetMatchesFragment asks of the card stack that shows its matches: the cards, the
 * selected activity filter, the loading and empty states and the map behind the cards.
 */
public interface CardStackCallbacks {

    void clearCards();

    void resetPosition();

    void resetStack();

    void clearMarkers();

    String getFilter();

    void setLoading(boolean isLoading);

    void setEmptyState(boolean isEmpty);

    void addMarker(LatLng position, Bitmap icon, double radius, int strokeColor, int fillColor, boolean clearOld);

    void moveCameraTo(Location location);
}
