package unnamed;

import java.util.regex.Pattern;

/**
 * Builds the "source" trail a screen hands on (the screen it came from plus the step taken, e.g.
 * "menu_ride_preference" and "ROUTE" give "menu_ride_preference_ROUTE"), which requests send as
 * their app-screen header.
 */
public final class SourceLabels {

    private static final String SEPARATOR = "_";
    private static final Pattern LABEL = Pattern.compile("[A-Za-z0-9_\\-]+");

    private SourceLabels() {
    }

    /** The origin followed by the step; just the step when there is no origin. */
    public static String join(String origin, String step) {
        if (origin == null || origin.isEmpty()) {
            return step;
        }
        if (step == null || step.isEmpty()) {
            return origin;
        }
        return origin + SEPARATOR + step;
    }

    public static String combine(String origin, String step) {
        return join(origin, step);
    }

    public static String build(String origin, String step) {
        return join(origin, step);
    }

    public static String getLabel(String origin, String step) {
        return join(origin, step);
    }

    /** True when the name is a label trail of letters, digits, '_' and '-' only. */
    public static boolean isValid(String screenName) {
        return screenName != null && LABEL.matcher(screenName).matches();
    }

    public static boolean isTrackedScreen(String screenName) {
        return isValid(screenName);
    }
}
