/*
 * Parses a handshake JSON object into a session id, the allowed upgrades and the ping timings.
 * Every key is required: a missing sid, upgrades, pingInterval or pingTimeout throws
 * JSONException.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandshakeData {
    public String sessionId;
    public String[] upgrades;
    public long pingInterval;
    public long pingTimeout;
    HandshakeData(String json) throws JSONException {
        this(new JSONObject(json));
    }
    HandshakeData(JSONObject obj) throws JSONException {
        JSONArray upgradesArray = obj.getJSONArray("upgrades");
        int upgradesLen = upgradesArray.length();
        String[] upgrades = new String[upgradesLen];
        // Copies entries in order; an empty JSON array gives an empty upgrades array.
        for (int i = 0; i < upgradesLen; i++) {
            upgrades[i] = upgradesArray.getString(i);
        }
        this.sessionId = obj.getString("sid");
        this.upgrades = upgrades;
        this.pingInterval = obj.getLong("pingInterval");
        this.pingTimeout = obj.getLong("pingTimeout");
    }
}
