package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The profile of a sMeet match as the other-user profile screen takes it.
 */
public class MatchDetailsModel {
    @SerializedName("userId")
    private String userId;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("imageUrl")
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
