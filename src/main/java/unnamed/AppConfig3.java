package unnamed;

/**
 * The backend server URLs. Each one is the override stored by the API URL screen when there is
 * one, else the base URL: the system property "soldario.baseUrl", defaulting to a server on this
 * machine.
 */
public class AppConfig3 {

    /** The system property that sets the base URL (tests and the start command set it). */
    public static final String BASE_URL_PROPERTY = "soldario.baseUrl";
    static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static final AppConfig3 INSTANCE = new AppConfig3();

    public static AppConfig3 getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return stored("coreServerUrl", System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
    }

    /** The URL of a path on the backend: the base URL and the path, joined by one slash. */
    public String url(String path) {
        String base = getBaseUrl();
        return (base.endsWith("/") ? base : base + "/") + path;
    }

    /** The chat server URL. */
    public String getChatServerUrl() {
        return stored("chatServerUrl", getBaseUrl());
    }

    /** The match server URL. */
    public String getMatchServerUrl() {
        return stored("matchServerUrl", getBaseUrl());
    }

    /** The new server domain URL. */
    public String getNewServerDomainUrl() {
        return stored("newServerDomainUrl", getBaseUrl());
    }

    /** The tracking server URL. */
    public String getTrackingServerUrl() {
        return stored("trackingServerUrl", getBaseUrl());
    }

    /** The stored override, or the fallback when there is none or the store is not open yet. */
    private static String stored(String key, String fallback) {
        try {
            PreferenceStore.getPrefs();
        } catch (RuntimeException notBuilt) {
            return fallback;
        }
        String value = PreferenceStore.getInstance().getString(key, null);
        return value == null || value.isEmpty() ? fallback : value;
    }
}
