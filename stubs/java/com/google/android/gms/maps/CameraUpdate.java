// Stand-in for Google Play services Maps (play-services-maps, not served by Maven Central):
// a camera change, worked out against the map's current camera and size when applied.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** A change of the map's camera. */
public final class CameraUpdate {
    private final CameraPosition position;
    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this update, for a map of the given size showing {@code current}. */
    CameraPosition apply(CameraPosition current, int width, int height) {
        if (position != null) {
            return position;
        }
        if (bounds == null) {
            return new CameraPosition(target, zoom != null ? zoom : current.zoom, current.tilt, current.bearing);
        }
        int w = width - 2 * padding;
        int h = height - 2 * padding;
        if (w <= 0 || h <= 0) {
            throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
        }
        double dx = Projection.worldX(bounds.northeast) - Projection.worldX(bounds.southwest);
        double dy = Projection.worldY(bounds.southwest) - Projection.worldY(bounds.northeast);
        double fit = Math.min(dx > 0 ? Math.log(w / dx) / Math.log(2) : GoogleMap.MAX_ZOOM,
                dy > 0 ? Math.log(h / dy) / Math.log(2) : GoogleMap.MAX_ZOOM);
        float z = (float) Math.max(GoogleMap.MIN_ZOOM, Math.min(GoogleMap.MAX_ZOOM, fit));
        return new CameraPosition(bounds.getCenter(), z, 0, 0);
    }
}
