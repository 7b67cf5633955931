/*
 * Plain holder for a map marker's location, radius, zoom level, index and count. Index and count
 * have only getters here, so they stay 0 unless code in this package sets the fields directly.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class MapMarkerInfo {
    LatLng location;
    double radius;
    int index,count,zoomLevel;

    public double getRadius() {
        return radius;
    }

    public int getIndex() {
        return index;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public LatLng getLocation() {
        return location;
    }

    public int getCount() {
        return count;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }
}
