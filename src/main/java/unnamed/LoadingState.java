package unnamed;

import java.util.Objects;

/**
 * One travel option row of the transport-mode chooser (carpool, cabpool, bikepool...): title,
 * subtitle, icon, availability, its items once loaded, and the trip it is for. Rows are equal
 * when their tag (the travel mode) is equal.
 */
public class LoadingState {

    private String tag;
    private String title;
    private String subtitle;
    private String modeId;
    private String iconUrl;
    private boolean available;
    private String tripId;
    private RideItemsModel itemsModel;
    private String status;
    private String message;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public RideItemsModel getItemsModel() {
        return itemsModel;
    }

    public void setItemsModel(RideItemsModel itemsModel) {
        this.itemsModel = itemsModel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTravelMode() {
        return tag;
    }

    public void setTravelMode(String travelMode) {
        this.tag = travelMode;
    }

    /** The loaded content of the row; null while it is still loading. */
    public RideItemsModel getData() {
        return itemsModel;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LoadingState && Objects.equals(tag, ((LoadingState) o).tag);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(tag);
    }
}
