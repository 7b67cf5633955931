// Stand-in for Google Play services Maps (play-services-maps, not served by Maven Central):
// turns map points into screen pixels with the Web Mercator projection of the current camera.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** Maps points to pixels of the map view for one camera position. */
public final class Projection {
    /** Width of the whole world in pixels at zoom 0. */
    static final double TILE = 256.0;

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    static double worldX(LatLng p) {
        return (p.longitude + 180.0) / 360.0 * TILE;
    }

    static double worldY(LatLng p) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, p.latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * TILE;
    }

    public Point toScreenLocation(LatLng location) {
        double scale = Math.pow(2, camera.zoom);
        double x = (worldX(location) - worldX(camera.target)) * scale + width / 2.0;
        double y = (worldY(location) - worldY(camera.target)) * scale + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }
}
