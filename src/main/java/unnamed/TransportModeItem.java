package unnamed;

/**
 * A user's avatar as the ride cards draw it: the name (for initials), the image url or file,
 * and the vehicle type badge.
 */
public class TransportModeItem {

    private String name;
    private String imageUrl;
    private String imageFile;
    private String initials;
    private String vehicleType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageFile() {
        return imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getUrl() {
        return imageUrl;
    }
}
