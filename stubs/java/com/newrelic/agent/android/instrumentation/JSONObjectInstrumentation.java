// Stand-in for the New Relic Android agent (com.newrelic.agent.android:android-agent, not served by
// Maven Central): the agent's wrapper around JSONObject; it just calls JSONObject.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/** JSONObject calls, routed through the (absent) agent. */
public final class JSONObjectInstrumentation {
    private JSONObjectInstrumentation() {
    }

    public static String toString(JSONObject object) {
        return object.toString();
    }

    public static String toString(JSONObject object, int indentSpaces) throws JSONException {
        return object.toString(indentSpaces);
    }
}
