package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One sMeet match: a neighbour who shares an activity, where they are ([longitude, latitude]) and
 * whether the user has connected with them.
 */
public class SMeetMatchesResult {
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("location")
    private List<Object> location;
    @SerializedName("status")
    private String status;

    public String getMatchId() {
        return matchId;
    }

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

    public List<Object> getLocation() {
        return location;
    }

    public String getStatus() {
        return status;
    }
}
