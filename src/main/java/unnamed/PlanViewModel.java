/*
 * Gson model of a plan item whose title, subTitle and icon strings come from the JSON keys of the
 * same names.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlanViewModel {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("subTitle")
    @Expose
    public String subTitle;
    @SerializedName("icon")
    @Expose
    public String icon;

}
