package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** An sLocal post: its text and the community it went to, as the server returns it. */
public class Post implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("userId")
    private String userId;
    @SerializedName("text")
    private String text;
    @SerializedName("communityName")
    private String communityName;

    public String getText() {
        return text;
    }

    public String getCommunityName() {
        return communityName;
    }
}
