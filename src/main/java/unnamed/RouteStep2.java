package unnamed;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A stored route step (element of a ride's or ride preference's step list): its polyline.
 */
public class RouteStep2 extends RealmObject {

    @SerializedName("overviewPolyline")
    private String overviewPolyline;

    public String getOverviewPolyline() {
        return overviewPolyline;
    }

    public void setOverviewPolyline(String overviewPolyline) {
        this.overviewPolyline = overviewPolyline;
    }
}
