/*
 * Gson model for a ride category with a type, a title and a description. It also has a static
 * helper that shows the icon for a type string.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import co.soldario.R;

import com.google.gson.annotations.SerializedName;

public class RideType {

    /**
     * Each field maps to the JSON key named in SerializedName, so renaming the Java field keeps
     * the wire format.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("description")
    private String description;
    @SerializedName("title")
    private String title;

    /**
     * Matches the type exactly and case-sensitively against five strings, each with its own mipmap
     * icon. Any other string leaves the image unchanged, and a null type throws
     * NullPointerException because a switch on a null String does.
     */
    public static void setCategoryIcon(AppCompatImageView imageView, String type) {
        switch (type) {
            case "rider":
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.mipmap.icon_rider));
                break;
            case "cabpool":
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.mipmap.icon_new_cabpool));
                break;
            case "carpool":
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.mipmap.icon_carpool));
                break;
            case "driver":
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.mipmap.icon_i_have_a_car));
                break;
            case "travel_bubble":
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.mipmap.icon_travel_bubble));
                break;
        }
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

}
