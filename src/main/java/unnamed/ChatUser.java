package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A chat participant as the chat server describes it (and as a sent message carries its sender).
 */
public class ChatUser {
    @SerializedName("userId")
    private String userId;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName(value = "imageUrl", alternate = {"profileImageUrl", "image"})
    private String profileImageUrl;

    public ChatUser(String firstName, String lastName, String profileImageUrl) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.profileImageUrl = profileImageUrl;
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

    /** First and last name joined by a space; either part may be missing. */
    public String getName() {
        String first = firstName == null ? "" : firstName;
        String last = lastName == null ? "" : lastName;
        return (first + " " + last).trim();
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }
}
