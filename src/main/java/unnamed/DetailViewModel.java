package unnamed;

/**
 * The detail state of a ride card: the ride summary block that the trip card shows (the card is
 * hidden while there is none), and the route badge of the ride card (icon, colours, route).
 */
public class DetailViewModel {
    private RideSummaryDetail rideSummaryDetail;
    private int iconRes;
    private int strokeColor;
    private int fillColor;
    private RideRouteModel routeModel;

    public RideSummaryDetail getRideSummaryDetail() {
        return rideSummaryDetail;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public RideRouteModel getRouteModel() {
        return routeModel;
    }
}
