/*
 * Gson model of a response carrying a banner list and an error; a field absent from the JSON stays
 * null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerResponse {

    @SerializedName("banners")
    private List<Banner> banners;

    @SerializedName("error")
    private ApiError error;

    public List<Banner> getBanners() {
        return banners;
    }

    public ApiError getError() {
        return error;
    }

    public void setError(ApiError error) {
        this.error = error;
    }
}
