package unnamed;

/**
 * Banner content per app section ("SKILL", "WALLET", ...), read from the "bannerConfig" section of
 * the stored app config.
 */
public class SessionPreferences {

    private static final SessionPreferences INSTANCE = new SessionPreferences();

    public static SessionPreferences getInstance() {
        return INSTANCE;
    }

    /** The banner ids or content for the section, or null when none is set. */
    public String getString(String section) {
        return AppConfigStore.getInstance().getString("bannerConfig." + section, null);
    }

    public String getBannerId(String section) {
        return getString(section);
    }
}
