/*
 * Holds timeout and retry settings for API requests, read from the "apiRequestConfig" map of
 * AppConfigStore into a lazily created singleton; init() rereads that map and reapplies both
 * values before initializing GsonRequest, and isAppServerUrl checks a URL's host.
 */
package unnamed;

import java.net.URI;
import java.util.Map;

/**
 * Represents config for all API requests.
 */
public class ApiRequestConfig {

    private int timeout = 15 * 1000;
    private int retries = 0;
    private Map<String, Object> apiRequestConfig;

    public static ApiRequestConfig getInstance() {
        return Holder.instance;
    }

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and JVM class
     * initialization makes that happen once.
     */
    private static class Holder {
        public static ApiRequestConfig instance = new ApiRequestConfig();
    }

    private ApiRequestConfig() {
        loadConfig();
        applyTimeout();
        applyRetry();
    }

    private void loadConfig() {
        apiRequestConfig = (Map) AppConfigStore.getInstance().getConfig().get("apiRequestConfig");
    }

    /**
     * Reloads the API request config, applies timeout and retry, then initializes the request layer.
     */
    public static void init() {
        ApiRequestConfig config = ApiRequestConfig.getInstance();
        // If the key is gone on reload, the map becomes null and the previous timeout and retry
        // values stay.
        config.loadConfig();
        config.applyTimeout();
        config.applyRetry();

        GsonRequest.initialize();
    }

    public int getRetryCount() {
        return retries;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isAppServerUrl(String url) {
        try {
            if (url != null) {
                // A host of api.appserver.example passes, xappserver.example fails because the
                // suffix needs the dot, and a malformed URL throws, is printed, and gives false.
                URI uri = new URI(url);
                String domain = uri.getHost();
                // Matches the app server host itself or one of its subdomains.
                if (domain != null && (domain.equals("appserver.example")
                        || domain.endsWith(".appserver.example"))) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void applyRetry() {
        if (apiRequestConfig != null) {
            Number number = (Number) apiRequestConfig.get("retry");
            if (number != null) {
                retries = number.intValue();
            }
        }
    }

    public void applyTimeout() {
        if (apiRequestConfig != null) {
            Number number = (Number) apiRequestConfig.get("timeout");
            if (number != null) {
                timeout = number.intValue();
            }
        }
    }
}
