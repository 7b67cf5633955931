package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * A route line to draw on the map: its points, width, colour resource and the padding the camera
 * keeps around it.
 */
public class PolylineModel {

    private List<LatLng> points;
    private int width;
    private int color;
    private int padding;

    public List<LatLng> getPoints() {
        return points;
    }

    public int getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public int getPadding() {
        return padding;
    }
}
