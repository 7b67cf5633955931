package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One banner of a banner carousel (BannerResponse): its image and where a tap leads, either a
 * soldario:// deep link or a web page.
 */
public class Banner {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("redirectUrl")
    private String redirectUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
