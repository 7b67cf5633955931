package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One transport mode of a rides or chooser answer: its type (carpool, cabpool...), counts, the
 * order of its ride groups, its description with user avatars, and the chooser's title, icon,
 * availability and status.
 */
public class TransportModeData {

    @SerializedName(value = "type", alternate = {"travelMode", "transportMode"})
    private String type;
    private double totalCount;
    private double badgeCount;
    private List<String> order;
    private RideItemsModel displayDescription;
    private String title;
    private String subtitle;
    private String modeId;
    private String iconUrl;
    private String message;
    private String status;
    private Availability availability;

    /** Whether the mode can be booked now. */
    public static class Availability {
        private boolean available;

        public boolean isAvailable() {
            return available;
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTransportMode() {
        return type;
    }

    public String getTravelMode() {
        return type;
    }

    public void setTotalCount(Double totalCount) {
        this.totalCount = totalCount;
    }

    public double getCount() {
        return totalCount;
    }

    public void setBadgeCount(Double badgeCount) {
        this.badgeCount = badgeCount;
    }

    public double getBadgeCount() {
        return badgeCount;
    }

    public void setOrder(List<String> order) {
        this.order = order;
    }

    /** The ride groups of this mode, in display order. */
    public List<String> getGroups() {
        return order;
    }

    public void setDisplayDescription(RideItemsModel displayDescription) {
        this.displayDescription = displayDescription;
    }

    public RideItemsModel getItemsModel() {
        return displayDescription;
    }

    public void setItemsModel(RideItemsModel itemsModel) {
        this.displayDescription = itemsModel;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getModeId() {
        return modeId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Availability getAvailability() {
        return availability;
    }
}
