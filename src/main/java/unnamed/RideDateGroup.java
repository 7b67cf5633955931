/*
 * Gson-mapped model of one ride date, holding a trip id, a date string, a list of LoadingState
 * items and a clickable flag.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RideDateGroup {
    @SerializedName("tripId")
    private String tripId;
    @SerializedName("rideDate")
    private String rideDate;
    @SerializedName("transportModeChooserUIItemModelList")
    private List<LoadingState> transportModeItems;
    @SerializedName("isItemClickable")
    private boolean itemClickable;

    public String getRideDate() {
        return this.rideDate;
    }

    public List<LoadingState> getTransportModeItems() {
        return this.transportModeItems;
    }

    /** The chooser's mode items, as the bottom sheet lists them. */
    public List<LoadingState> getItems() {
        // The same list object as getTransportModeItems, not a copy, so changes made through
        // either are shared.
        return this.transportModeItems;
    }

    public boolean isItemClickable() {
        return itemClickable;
    }

    public void setItemClickable(boolean itemClickable) {
        this.itemClickable = itemClickable;
    }

    public void setRideDate(String rideDate) {
        this.rideDate = rideDate;
    }

    public void setTransportModeItems(List<LoadingState> transportModeItems) {
        this.transportModeItems = transportModeItems;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }
}
