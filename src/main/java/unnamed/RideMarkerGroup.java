package unnamed;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

/**
 * The markers and route lines drawn on the home map for one ride, kept so they can be removed
 * together: the passenger's pick-up and drop labels, the rider's start and end points, the
 * driver's pick-up and drop markers, and the paths to pick-up and to drop.
 */
public class RideMarkerGroup {

    private final Marker pickupLabel;
    private final Marker dropLabel;
    private final Marker pickupPoint;
    private final Marker dropPoint;
    private final Marker startMarker;
    private final Marker endMarker;
    private final Polyline pickupPath;
    private final Polyline dropPath;

    public RideMarkerGroup(Marker pickupLabel, Marker dropLabel, Marker pickupPoint, Marker dropPoint,
                           Marker startMarker, Marker endMarker, Polyline pickupPath, Polyline dropPath) {
        this.pickupLabel = pickupLabel;
        this.dropLabel = dropLabel;
        this.pickupPoint = pickupPoint;
        this.dropPoint = dropPoint;
        this.startMarker = startMarker;
        this.endMarker = endMarker;
        this.pickupPath = pickupPath;
        this.dropPath = dropPath;
    }

    public Marker getPickupLabel() {
        return pickupLabel;
    }

    public Marker getPassengerPickupMarker() {
        return pickupLabel;
    }

    public Marker getDropLabel() {
        return dropLabel;
    }

    public Marker getPassengerDropMarker() {
        return dropLabel;
    }

    public Marker getPickupPoint() {
        return pickupPoint;
    }

    public Marker getRiderStartMarker() {
        return pickupPoint;
    }

    public Marker getDropPoint() {
        return dropPoint;
    }

    public Marker getRiderEndMarker() {
        return dropPoint;
    }

    public Marker getStartMarker() {
        return startMarker;
    }

    public Marker getPickupMarker() {
        return startMarker;
    }

    public Marker getEndMarker() {
        return endMarker;
    }

    public Marker getDropMarker() {
        return endMarker;
    }

    public Polyline getPickupPath() {
        return pickupPath;
    }

    public Polyline getPickupRoute() {
        return pickupPath;
    }

    public Polyline getDropPath() {
        return dropPath;
    }

    public Polyline getDropRoute() {
        return dropPath;
    }
}
