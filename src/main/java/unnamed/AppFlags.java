package unnamed;

/**
 * App-wide switches that the config can turn on. fallbackEnabled: ride tracking through the
 * fallback route for every user, not only test users.
 */
public final class AppFlags {

    public static Boolean fallbackEnabled = Boolean.FALSE;

    private AppFlags() {
    }
}
