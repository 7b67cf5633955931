package unnamed;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

/**
 * The sMeet map: shows the neighbours of the match cards as markers and moves the camera to them.
 */
public class FeedMapFragment extends Fragment implements MapController {
    private static final float DEFAULT_ZOOM = 14f;
    private static final int BOUNDS_PADDING = 120;

    private final List<Marker> markers = new ArrayList<>();
    private GoogleMap map;
    private LatLng lastPosition;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(View.generateViewId());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SupportMapFragment mapFragment = new SupportMapFragment();
        getChildFragmentManager().beginTransaction().replace(view.getId(), mapFragment).commitNow();
        mapFragment.getMapAsync(googleMap -> map = googleMap);
    }

    @Override
    public void resetCamera() {
        if (map != null && lastPosition != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(lastPosition, DEFAULT_ZOOM));
        }
    }

    @Override
    public void fitMarkers() {
        if (map == null || markers.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : markers) {
            builder.include(marker.getPosition());
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), BOUNDS_PADDING));
    }

    @Override
    public void clearMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /** Marks a neighbour's position with their picture (the map draws no radius circle). */
    @Override
    public void drawRadius(LatLng position, Bitmap icon, double radius, int strokeColor, int fillColor,
            boolean clearOld) {
        if (map == null) {
            return;
        }
        if (clearOld) {
            clearMarkers();
        }
        MarkerOptions options = new MarkerOptions().position(position);
        if (icon != null) {
            options.icon(BitmapDescriptorFactory.fromBitmap(icon));
        }
        markers.add(map.addMarker(options));
        lastPosition = position;
    }

    @Override
    public void moveToLocation(Location location) {
        lastPosition = new LatLng(location.getLatitude(), location.getLongitude());
        resetCamera();
    }
}
