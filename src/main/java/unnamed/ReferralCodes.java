/*
 * Builds a one-field JSON string keyed "appSource" and serializes it through the instrumentation
 * wrapper. Any exception is logged and the method returns an empty string.
 */
package unnamed;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONObject;

@Instrumented
public class ReferralCodes {

    public static String buildAppSourceJson(String appSource) {
        try {
            // "WALLET" in any case becomes "WP" and any other value becomes null. org.json's put
            // drops the key for a null value, giving "{}". A null input throws in mapAppSource and
            // ends in "".
            appSource = mapAppSource(appSource);
            JSONObject appSourceJson = new JSONObject();
            appSourceJson.put("appSource", appSource);
            return JSONObjectInstrumentation.toString(appSourceJson);
        } catch (Exception e) {
            AppLogger.logError("BannerScreenUtil", e);
        }
        return "";
    }

    /**
     * Stores the value unchanged; a null value leaves the object empty.
     */
    public static String buildRawAppSourceJson(String appSource) {
        try {
            JSONObject appSourceJson = new JSONObject();
            appSourceJson.put("appSource", appSource);
            return JSONObjectInstrumentation.toString(appSourceJson);
        } catch (Exception e) {
            AppLogger.logError("BannerScreenUtil", e);
        }
        return "";
    }

    private static String mapAppSource(String appSource) {
        if (appSource.equalsIgnoreCase("WALLET")) {
            return "WP";
        }
        return null;
    }
}
