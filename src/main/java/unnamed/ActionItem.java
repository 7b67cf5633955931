/*
 * Gson model whose text, type and data fields are filled from the JSON names "text", "type" and
 * "data" and are read only through getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ActionItem {
    @SerializedName("text")
    private String text;
    @SerializedName("data")
    private ActionData data;
    @SerializedName("type")
    private String type;

    public ActionData getData() {
        return data;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }
}
