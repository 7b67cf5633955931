package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The ride category chooser as the config gives it: its title and the categories a ride can take.
 */
public class RideCategoryConfigModel implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("rideCategories")
    private List<String> rideCategories;

    public RideCategoryConfigModel(String title, List<String> rideCategories) {
        this.title = title;
        this.rideCategories = rideCategories;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getRideCategories() {
        return rideCategories != null ? rideCategories : new ArrayList<>();
    }
}
