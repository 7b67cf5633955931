package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Profile of a user on a ride (the ride's "user", or a co-rider), as the ride replies give it.
 */
public class UserInfo {
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("isTrackingSupported")
    private Boolean trackingSupported;
    @SerializedName("phoneNumber")
    private String phoneNumber;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Boolean isTrackingSupported() {
        return trackingSupported;
    }

    public void setTrackingSupported(Boolean trackingSupported) {
        this.trackingSupported = trackingSupported;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
