package unnamed;

/**
 * One step of a {@link Route}: the polyline of that stretch of road.
 */
public class RouteStep {

    private String overviewPolyline;

    public String getOverviewPolyline() {
        return overviewPolyline;
    }

    public void setOverviewPolyline(String overviewPolyline) {
        this.overviewPolyline = overviewPolyline;
    }

    public String getPolyline() {
        return overviewPolyline;
    }

    public void setPolyline(String polyline) {
        this.overviewPolyline = polyline;
    }
}
