package unnamed;

/**
 * Tuning values read from the stored app config ("appConfig" section), with the defaults the
 * screens use when none is stored; the base URL comes from AppConfig3.
 */
public class AppConfig {

    /** Production hosts (e.g. Paytm's) are used only in a production build; this is not one. */
    public static boolean isProduction = Boolean.getBoolean("soldario.production");

    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return AppConfig3.getInstance().getBaseUrl();
    }

    /** The distance sent with transport mode matches. */
    public long getDistance() {
        return config().getLong("appConfig.distance", 0L);
    }

    /** Milliseconds between tracking session events. */
    public long getEventDelay() {
        return config().getLong("appConfig.eventDelay", 5000L);
    }

    public int getMinSearchLength() {
        return config().getInt("appConfig.minSearchLength", 3);
    }

    /** Milliseconds of typing pause before a search runs. */
    public long getTypingDelay() {
        return config().getLong("appConfig.typingDelay", 500L);
    }

    public int getRidePrefExpiryHours() {
        return config().getInt("appConfig.ridePrefExpiryHours", 24);
    }

    /** Hours after which the stored user profile is fetched again. */
    public long getSessionExpiryHours() {
        return config().getLong("appConfig.sessionExpiryHours", 24L);
    }

    public boolean isChatHeaderEnabled() {
        return config().getBoolean("appConfig.chatHeaderEnabled", false);
    }

    private static AppConfigStore config() {
        return AppConfigStore.getInstance();
    }
}
