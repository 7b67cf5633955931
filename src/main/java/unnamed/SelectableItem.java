package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model. Fields map to the JSON keys "name", "icon" and "isSelected", and start as null and
 * false.
 */
public class SelectableItem {
    @SerializedName("name")
    private String name = null;

    @SerializedName("icon")
    private String icon = null;

    @SerializedName("isSelected")
    private boolean isSelected = false;


    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
