package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * A route line shown on the ride map: its decoded path, width in pixels, colour resource and
 * alpha (0-255).
 */
public class ContactCard {

    private List<LatLng> path;
    private int width;
    private int color;
    private int alpha;

    public List<LatLng> getPath() {
        return path;
    }

    public void setPath(List<LatLng> path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
