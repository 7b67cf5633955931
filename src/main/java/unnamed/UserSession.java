package unnamed;

import android.content.Context;

import co.soldario.application.MainApplication;

/**
 * The signed-in session: its token and user come from the stored session (SessionManager), the
 * server URLs from AppConfig3, the remote-log settings from system properties.
 */
public class UserSession {

    private static final UserSession INSTANCE = new UserSession();

    private String identifier;

    public static UserSession getInstance() {
        return INSTANCE;
    }

    /** Fixes the install identifier; runs first at start, before the preference store opens. */
    public void init() {
        getIdentifier();
    }

    /** The identifier that keys the preference cipher; the application id of this install. */
    public synchronized String getIdentifier() {
        if (identifier == null) {
            Context context = MainApplication.getAppContext();
            identifier = context != null ? context.getPackageName() : "co.soldario";
        }
        return identifier;
    }

    public String getToken() {
        return SessionManager.getInstance().getAccessToken();
    }

    public String getUserId() {
        return SessionManager.getInstance().getCurrentUserId();
    }

    public String getCurrentUserId() {
        return getUserId();
    }

    public String getBaseUrl() {
        return AppConfig3.getInstance().getBaseUrl();
    }

    public String getDefaultUrl() {
        return getBaseUrl();
    }

    public String getServerUrl() {
        return getBaseUrl();
    }

    public String getChatServerUrl() {
        return AppConfig3.getInstance().getChatServerUrl();
    }

    public String getTrackingServerUrl() {
        return AppConfig3.getInstance().getTrackingServerUrl();
    }

    public String getNewServerDomainUrl() {
        return AppConfig3.getInstance().getNewServerDomainUrl();
    }

    /** Where saved log files go: the "logs" path of the base URL unless set otherwise. */
    public String getLogEndpoint() {
        return System.getProperty("soldario.logEndpoint", getBaseUrl() + "logs");
    }

    public String getLogApiKey() {
        return System.getProperty("soldario.logApiKey");
    }

    public String getLogAppId() {
        return System.getProperty("soldario.logAppId");
    }

    public String getLogSecret() {
        return System.getProperty("soldario.logSecret");
    }

    /** The region from the stored config ("regionCode"), India by default. */
    public String getRegionCode() {
        return AppConfigStore.getInstance().getString("regionCode", "IN");
    }

    /** Users whose id starts with this prefix (stored config "adExemptUserId") see fewer ads. */
    public String getAdExemptUserId() {
        return AppConfigStore.getInstance().getString("adExemptUserId", "admin");
    }
}
