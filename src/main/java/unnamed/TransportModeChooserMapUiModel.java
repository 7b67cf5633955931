package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * What the transport mode chooser draws on the map for the user's trip: the origin and
 * destination markers, the route between them, and the map paddings (dp) that keep both in view
 * above the chooser's bottom sheet.
 */
public class TransportModeChooserMapUiModel {

    private int topPadding;
    private int bottomPadding;
    private LatLng originPosition;
    private int originIcon;
    private String originLabel;
    private LatLng destinationPosition;
    private int destinationIcon;
    private String destinationLabel;
    private List<LatLng> path;

    public int getTopPadding() {
        return topPadding;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    /** The map bounds run from the origin to the destination. */
    public LatLng getBoundsStart() {
        return originPosition;
    }

    public LatLng getBoundsEnd() {
        return destinationPosition;
    }

    public LatLng getOriginPosition() {
        return originPosition;
    }

    public void setOriginPosition(LatLng originPosition) {
        this.originPosition = originPosition;
    }

    public int getOriginIcon() {
        return originIcon;
    }

    public void setOriginIcon(int originIcon) {
        this.originIcon = originIcon;
    }

    public String getOriginLabel() {
        return originLabel;
    }

    public LatLng getDestinationPosition() {
        return destinationPosition;
    }

    public void setDestinationPosition(LatLng destinationPosition) {
        this.destinationPosition = destinationPosition;
    }

    public int getDestinationIcon() {
        return destinationIcon;
    }

    public void setDestinationIcon(int destinationIcon) {
        this.destinationIcon = destinationIcon;
    }

    public String getDestinationLabel() {
        return destinationLabel;
    }

    public List<LatLng> getPath() {
        return path;
    }

    public void setPath(List<LatLng> path) {
        this.path = path;
    }
}
