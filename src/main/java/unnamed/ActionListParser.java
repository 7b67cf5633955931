package unnamed;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** Reads a push's "actionList" array into its action buttons. */
public class ActionListParser {

    /** One ActionItem per array entry; entries that are not objects are skipped. */
    public List<ActionItem> parse(JSONArray array) throws JSONException {
        Gson gson = new Gson();
        List<ActionItem> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object entry = array.get(i);
            if (entry instanceof org.json.JSONObject) {
                items.add(gson.fromJson(entry.toString(), ActionItem.class));
            }
        }
        return items;
    }
}
