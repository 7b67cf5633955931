package unnamed;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

/**
 * The route map a screen hosts as a child (sMeet's neighbour map): the app's MapFragment, whose
 * map events reach a listener in this map's own terms.
 */
public class RouteMapFragment extends MapFragment {

    public interface MapListener {
        void onMapLoaded();

        void onMapUpdated(GoogleMap googleMap);

        void onPolylineClick(Polyline polyline);

        void onLocationUpdated(Location newLocation);

        void onMapReady(GoogleMap googleMap);

        boolean onMarkerClick(Marker marker);
    }

    public void setMapListener(MapListener listener) {
        setMapListener(new MapFragment.MapListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return listener.onMarkerClick(marker);
            }

            @Override
            public void onMapReady(GoogleMap googleMap) {
                listener.onMapReady(googleMap);
                googleMap.setOnMapLoadedCallback(listener::onMapLoaded);
            }

            @Override
            public void onLocationUpdated(Location location) {
                listener.onLocationUpdated(location);
            }

            @Override
            public void onPolylineClicked(Polyline polyline) {
                listener.onPolylineClick(polyline);
            }

            @Override
            public void onCameraSettled(GoogleMap googleMap) {
                listener.onMapUpdated(googleMap);
            }

            @Override
            public void onCameraMovedByUser() {
            }
        });
    }
}
