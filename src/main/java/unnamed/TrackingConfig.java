/*
 * Reads tracking settings from the nested map rootConfig["trackingConfig"]["v2"] of the app
 * configuration and exposes them through typed getters with fallbacks. The nested maps are looked
 * up once, when the first getInstance call creates the shared instance. Each getter null-checks
 * every level and falls back when a key is absent. The fallbacks are 30 for vehicle speed, zero
 * retries, a 10 000 ms socket timeout, the ServerConfig URL, false for every flag and null for
 * category values.
 */
package unnamed;

import java.util.Map;

public class TrackingConfig {

    /**
     * Created on the first getInstance call without a lock. After that the same object, with the
     * maps it captured, is returned.
     */
    private static TrackingConfig instance;
    private Map<String, Object> rootConfig = null;
    private Map<String, Object> trackingConfig = null;
    private Map<String, Object> v2Config = null;

    private TrackingConfig() {
        AppConfigStore configStore = AppConfigStore.getInstance();
        rootConfig = configStore.getConfig();
        if (rootConfig != null) {
            // These casts are checked only against Map. A value of another type under these keys
            // throws ClassCastException during the first getInstance call.
            trackingConfig = (Map<String, Object>) rootConfig.get("trackingConfig");
            if (trackingConfig != null) {
                v2Config = (Map<String, Object>) trackingConfig.get("v2");
            }
        }
    }

    public static TrackingConfig getInstance() {
        if (instance == null) {
            instance = new TrackingConfig();
        }
        return instance;
    }

    private Object getCategoryValue(String category, String type) {
        if (v2Config != null && category != null) {
            // Category names are lowercased before the lookup, so "Bike" and "bike" both read
            // v2["bike"]. The value stored under the given type is returned uncast.
            Map<String, Object> categoryMap = (Map<String, Object>) v2Config.get(category.toLowerCase());
            if (categoryMap != null) {
                return categoryMap.get(type);
            }
        }
        return null;
    }

    public double getApproxVehicleSpeed() {
        if (v2Config != null) {
            // Only a positive Double is used, and 0, a negative value or a missing key all give
            // 30. An Integer stored here throws ClassCastException at this cast.
            Double value = (Double) v2Config.get("approxVehicleSpeed");
            if (value != null && value > 0) {
                return value;
            }
        }
        return 30; // default
    }

    public String getAccuracy(String category) {
        Object accuracy = getCategoryValue(category, "accuracy");
        if (accuracy != null) {
            return (String) accuracy;
        } else {
            return null;
        }
    }

    public Number getTimeInterval(String category) {
        // Returns null when the category or the key is missing, so a caller must check before
        // unboxing.
        return (Number) getCategoryValue(category, "timeInterval");
    }

    public int getSocketRetryCount() {
        if (v2Config != null) {
            Number socketRetryCount = (Number) v2Config.get("socketRetryCount");
            if (socketRetryCount != null) {
                // Any Number type is accepted and truncated to int, so 2.7 gives 2.
                return socketRetryCount.intValue();
            }
        }
        return 0;
    }

    public int getSocketTimeout() {
        if (v2Config != null) {
            Number socketTimeout = (Number) v2Config.get("socketTimeout");
            if (socketTimeout != null) {
                return socketTimeout.intValue();
            }
        }
        return 10 * 1000; // default
    }

    public String getServerUrl() {
        // The global server URL is the fallback, and a serverUrl entry in v2 overrides it.
        String url = ServerConfig.getInstance().getServerUrl();
        if (v2Config != null) {
            String _url = (String) v2Config.get("serverUrl");
            if (_url != null) {
                url = _url;
            }
        }
        return url;
    }

    public boolean isEnableContinuousLocationReceive() {
        if (v2Config != null) {
            // The three logging flags share the v2["log"] sub-map. Each one is false unless it is
            // set to true.
            Map<String, Object> logConfig = (Map<String, Object>) v2Config.get("log");
            if (logConfig != null) {
                Boolean value = (Boolean) logConfig.get("enableContinuousLocationReceive");
                if (value != null) {
                    return value;
                }
            }
        }
        return false;
    }

    public boolean isEnableContinuousLocationSend() {
        if (v2Config != null) {
            Map<String, Object> logConfig = (Map<String, Object>) v2Config.get("log");
            if (logConfig != null) {
                Boolean value = (Boolean) logConfig.get("enableContinuousLocationSend");
                if (value != null) {
                    return value;
                }
            }
        }
        return false;
    }

    public boolean isExtraLog() {
        if (v2Config != null) {
            Map<String, Object> logConfig = (Map<String, Object>) v2Config.get("log");
            if (logConfig != null) {
                Boolean value = (Boolean) logConfig.get("extraLog");
                if (value != null) {
                    return value;
                }
            }
        }
        return false;
    }

    public boolean isEnabled() {
        if (v2Config != null) {
            Boolean isEnabled = (Boolean) v2Config.get("enable");
            if (isEnabled != null) {
                return isEnabled;
            }
        }
        return false;
    }
}
