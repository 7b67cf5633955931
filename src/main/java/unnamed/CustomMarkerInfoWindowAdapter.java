/*
 * Builds the whole info window for a Google Maps marker: a layout that shows the marker's title in
 * a configurable colour. getInfoContents always returns null, and getInfoWindow returns null for
 * markers without a title, so in those cases the map falls back to its default window.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import co.soldario.R;
import co.soldario.application.MainApplication;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class CustomMarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private int markerDistanceColor = R.color.map_marker_distance;

    /**
     * Takes a colour resource id, not a colour value, because it is later resolved with
     * ContextCompat.getColor.
     */
    public void setMarkerDistanceColor(int markerDistanceColor) {
        this.markerDistanceColor = markerDistanceColor;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View markerView = null;
        String title = marker.getTitle();
        if (title != null) {
            // Inflates a new view from the application context with no parent on every call.
            markerView = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.layout_custom_marker_info_window, null ,false);
            TextView markerPickUpDrop = markerView.findViewById(R.id.tvPickUpDrop);
            markerPickUpDrop.setText(title);
            markerPickUpDrop.setTextColor(ContextCompat.getColor(markerPickUpDrop.getContext(), markerDistanceColor));
        }
        return markerView;
    }
}
