package unnamed;

import android.text.TextUtils;

/**
 * Builds analytics labels from a screen name and an action: "Screen_Action", or whichever part is
 * set.
 */
public final class ScreenNameBuilder {

    private ScreenNameBuilder() {
    }

    public static String build(String screen, String action) {
        if (TextUtils.isEmpty(screen)) {
            return action;
        }
        if (TextUtils.isEmpty(action)) {
            return screen;
        }
        return screen + "_" + action;
    }
}
