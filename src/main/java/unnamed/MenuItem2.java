/*
 * A Gson model for one menu entry: its title, a visibility flag, an icon tint colour string and a
 * customisation switch. The fields are read only through getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class MenuItem2 {

    @SerializedName("menuTitle")
    private String menuTitle;

    /**
     * The boxed Boolean lets getVisible return null when the JSON omits the key.
     */
    @SerializedName("isVisible")
    private Boolean isVisible;

    @SerializedName("menuIconTintColor")
    private String menuIconTintColor;

    public String getMenuIconTintColor() {
        return menuIconTintColor;
    }

    /**
     * Primitive, so a missing key reads as false rather than null.
     */
    @SerializedName("enableCustomisation")
    private boolean enableCustomisation;

    public Boolean getVisible() {
        return isVisible;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public boolean isEnableCustomisation() {
        return enableCustomisation;
    }
}
