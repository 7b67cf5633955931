package unnamed;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the action data a notification button carries into the request to send: a relative url
 * is taken against the app's base URL, a missing method is POST and missing params are empty.
 */
public class ActionMapper {

    public ActionData map(ActionData data) {
        if (data == null) {
            return null;
        }
        Map<String, Object> mapped = new HashMap<>();
        mapped.put("screen", data.getScreen());
        String url = data.getUrl();
        if (url != null && url.startsWith("/")) {
            String base = AppConfig3.getInstance().getBaseUrl();
            url = (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + url;
        }
        mapped.put("url", url);
        mapped.put("method", data.getMethod() == null || data.getMethod().isEmpty() ? "POST" : data.getMethod().toUpperCase());
        mapped.put("params", data.getParams() == null ? new HashMap<>() : data.getParams());
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(mapped), ActionData.class);
    }
}
