package unnamed;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Turns a JSON object into the property map the analytics calls take.
 */
public final class JSONUtil {

    private JSONUtil() {
    }

    /** The object's top-level keys with their values; JSON null becomes null. */
    public static Map<String, Object> toProperties(JSONObject json) {
        Map<String, Object> properties = new HashMap<>();
        if (json == null) {
            return properties;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            properties.put(key, value == JSONObject.NULL ? null : value);
        }
        return properties;
    }
}
