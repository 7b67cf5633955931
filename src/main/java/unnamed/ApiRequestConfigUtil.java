/*
 * Throttles repeated API calls per URL by keeping the time of the last recorded call for each URL
 * in a process-wide singleton and rejecting a new call that arrives within a set interval. The
 * interval comes from the "apiRequestConfig" map in the app config store, which is read once when
 * the instance is built; 300 ms is the fallback. isRequestAllowed is the entry point. It checks
 * against getCallLimitMs and updates the shared lastCallTimes map only for write calls.
 * logRejectedRequest adds network and device details to a JSON object the caller supplies and logs
 * it.
 */
package unnamed;

import co.soldario.application.MainApplication;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@Instrumented
public class ApiRequestConfigUtil {

    private Map<String, Object> configMap = null;
    /**
     * Keyed by API URL, holding the epoch-millisecond time of the last call recorded as a write;
     * nothing in this class removes entries.
     */
    private Map<String, Long> lastCallTimes = null;
    /**
     * Sub-map under the "apiRequestConfig" key; it stays null when the config or that key is
     * missing, which makes getCallLimitMs use its default.
     */
    private Map<String, Object> apiConfig = null;

    private ApiRequestConfigUtil() {
        this.configMap = AppConfigStore.getInstance().getConfig();
        if (configMap != null) {
            this.apiConfig = (Map<String, Object>) this.configMap.get("apiRequestConfig");
        }

        if (lastCallTimes == null) {
            lastCallTimes = new HashMap<>();
        }
    }

    /**
     * Holder idiom: the instance is created when the JVM first initializes InstanceHolder, on the
     * first call here, so the config is read at that moment.
     */
    public static ApiRequestConfigUtil getInstance() {
        return ApiRequestConfigUtil.InstanceHolder.INSTANCE;
    }

    /**
     * Adds network status, network type and device fields to the given object in place and writes
     * it to the debug log; any failure along the way is caught and logged rather than thrown.
     */
    public void logRejectedRequest(JSONObject info) {
        boolean isConnected = NetworkUtils.isNetworkConnected(MainApplication.getAppContext());
        String netType = NetworkUtils.getNetworkType(MainApplication.getAppContext());

        try {
            info.put("NetworkStatus", isConnected);
            info.put("NetworkType", netType);
            info.put("DeviceModel", StaticUtils.getDeviceModel());
            info.put("DeviceManufacturer", StaticUtils.getDeviceManufacturer());
            info.put("DeviceOS", StaticUtils.getOsVersion());
            Logger3.debug("ApiRequestConfigUtil", "API Call rejected: info : " + JSONObjectInstrumentation.toString(info));
        } catch (Exception ex) {
            Logger3.logException("ApiRequestConfigUtil", ex);
        }
    }

    /**
     * Re-reads the map on each call and truncates the numeric "apiCallLimitInMS" value to long; it
     * falls back to 300 when the config, the key or its value is absent.
     */
    public long getCallLimitMs() {
        long apiCallLimitMs = 300; // Default call limit
        if (apiConfig != null && apiConfig.containsKey("apiCallLimitInMS")) {
            Number value = ((Number) apiConfig.get("apiCallLimitInMS"));
            if (value != null) {
                apiCallLimitMs = value.longValue();
            }
        }
        return apiCallLimitMs;
    }

    /**
     * Example with the default 300 ms: a write at t=1000 stores 1000; a call at t=1200 gives diff
     * 200 and is rejected; one at t=1400 gives diff 400, is accepted and, if it is a write, stores
     * 1400. Read calls are checked but never stored, and from only appears in log text.
     */
    public boolean isRequestAllowed(String apiUrl, boolean isWrite, String from) {
        long currentTime = new Date().getTime();

        /**
         * Checks if the api was called already
         * and if the diff of the call times is less than apiCallLimitMs (By Default is 300 ms)
         * and if yes, it will reject the request.
         */
        if (lastCallTimes.containsKey(apiUrl)) {
            try {
                // Any exception in this block is logged and the method then returns true, so the
                // request is allowed.
                long lastTime = lastCallTimes.get(apiUrl);
                long diffTime = currentTime - lastTime;
                if (diffTime < getCallLimitMs()) {
                    Logger3.info("ApiRequestConfigUtil", "API request rejected : URL =>" + apiUrl + " Time difference => " + diffTime + "  form => " + from);
                    // The rejection also goes to the exception logger, as a new exception that
                    // carries the URL.
                    Logger3.logException("ApiRequestConfigUtil", new Exception("API request rejected: " + apiUrl));
                    return false;
                } else {
                    Logger3.info("ApiRequestConfigUtil", "API request accepted : URL =>" + apiUrl + " Time difference => " + diffTime + "  form => " + from);
                }

                if (isWrite) {
                    lastCallTimes.put(apiUrl, currentTime);
                }
            } catch (Exception ex) {
                Logger3.logException("ApiRequestConfigUtil", ex);
            }
        } else {
            Logger3.info("ApiRequestConfigUtil", "API request accepted : URL =>" + apiUrl + " First Call at => " + currentTime + "  form => " + from);
            if (isWrite) {
                lastCallTimes.put(apiUrl, currentTime);
            }
        }
        return true;
    }

    private static class InstanceHolder {

        public static ApiRequestConfigUtil INSTANCE = new ApiRequestConfigUtil();
    }
}
