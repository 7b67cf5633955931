package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the data of the push last received (its payload, nested objects as maps), for the screen
 * the push starts; null when no push is pending.
 */
public final class PushDataManager {

    private static final PushDataManager INSTANCE = new PushDataManager();

    private Map<String, Object> pushData;

    private PushDataManager() {
    }

    public static PushDataManager getInstance() {
        return INSTANCE;
    }

    public Map<String, Object> getPushData() {
        return pushData;
    }

    /** Keeps the push's JSON payload; one that is missing or not a JSON object clears the data. */
    public void setPushData(String payload) {
        try {
            pushData = payload == null ? null : toMap(new JSONObject(payload));
        } catch (JSONException e) {
            pushData = null;
        }
    }

    private static HashMap<String, Object> toMap(JSONObject json) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            map.put(key, value instanceof JSONObject ? toMap((JSONObject) value) : value);
        }
        return map;
    }
}
