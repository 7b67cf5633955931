package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The profile of a sMeet match as the other-user profile screen takes it: the match's imageUrl is
 * the profile's imageFile (its photo).
 */
public class MatchDetailsModel {
    @SerializedName("userId")
    private String userId;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName(value = "imageFile", alternate = "imageUrl")
    private String imageUrl;

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
