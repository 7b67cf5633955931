package unnamed;

import com.google.gson.annotations.SerializedName;

/** An sLocal community a post goes to (the user's city or company), as the community list returns it. */
public class CommunityModel {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
