package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * What a notification action button does: the screen it opens, or the request it sends (url,
 * method and params).
 */
public class ActionData {
    @SerializedName("screen")
    private String screen;
    @SerializedName("url")
    private String url;
    @SerializedName("method")
    private String method;
    @SerializedName("params")
    private Map<String, Object> params;

    public String getScreen() {
        return screen;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
