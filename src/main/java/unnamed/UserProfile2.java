/*
 * Gson model of a user profile card: identity, company and designation, distance text, an image
 * typed as TransportModeItem, like and friend flags, four skill-interest strings and several
 * descriptive texts. Gson fills the private fields from the JSON keys named in each
 * @SerializedName, while the setters let code build or change a profile by hand.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile2 {
    public void setDistanceText(String distance) {
        this.distanceText = distance;
    }

    public void setUserImage(TransportModeItem userImage) {
        this.userImage = userImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSkillInterestOne(String skillInterestOne) {
        this.skillInterestOne = skillInterestOne;
    }

    public void setSkillInterestTwo(String skillInterestTwo) {
        this.skillInterestTwo = skillInterestTwo;
    }

    public void setSkillInterestThree(String skillInterestThree) {
        this.skillInterestThree = skillInterestThree;
    }

    public void setSkillInterestFour(String skillInterestFour) {
        this.skillInterestFour = skillInterestFour;
    }

    public void setSenderLiked(boolean isSenderLiked) {
        this.senderLiked = isSenderLiked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("companyName")
    private String companyName;

    @SerializedName("distanceText")
    private String distanceText;

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    @SerializedName("userImage")
    private TransportModeItem userImage;

    /**
     * Read from the JSON key "isLiked", not "liked".
     */
    @SerializedName("isLiked")
    private boolean liked;

    /**
     * Read from the JSON key "isSenderLiked".
     */
    @SerializedName("isSenderLiked")
    private boolean senderLiked;

    @SerializedName("skillInterestOne")
    private String skillInterestOne;

    @SerializedName("skillInterestTwo")
    private String skillInterestTwo;

    @SerializedName("skillInterestThree")
    private String skillInterestThree;

    @SerializedName("skillInterestFour")
    private String skillInterestFour;

    @SerializedName("designation")
    private String designation;

    @SerializedName("gender")
    private String gender;

    /**
     * No setter exists for membership, note, category, categoryActionTitle or shareText, so they
     * get values only from JSON.
     */
    @SerializedName("membership")
    private String membership;

    @Expose
    @SerializedName("friend")
    private boolean friend;

    @SerializedName("descriptionText")
    private String descriptionText;

    @SerializedName("note")
    private String note;

    @SerializedName("category")
    private String category;

    @SerializedName("categoryActionTitle")
    private String categoryActionTitle;
    @SerializedName("shareText")
     private String shareText;

}
