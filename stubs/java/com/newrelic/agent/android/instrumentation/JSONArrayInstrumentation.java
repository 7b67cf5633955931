// Stand-in for the New Relic Android agent (com.newrelic.agent.android:android-agent, not served by
// Maven Central): the agent's wrapper around JSONArray; it just calls JSONArray.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONArray;

/** JSONArray calls, routed through the (absent) agent. */
public final class JSONArrayInstrumentation {
    private JSONArrayInstrumentation() {
    }

    public static String toString(JSONArray array) {
        return array.toString();
    }
}
