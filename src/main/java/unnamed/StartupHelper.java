package unnamed;

import android.content.Context;

/**
 * Runs when the app's first activity starts: records in the session that the app is in the
 * foreground (or not).
 */
public final class StartupHelper {

    private StartupHelper() {
    }

    public static void initialize(Context context, boolean foreground) {
        SessionManager.getInstance().setAppInBackground(!foreground);
        Logger3.info("StartupHelper", foreground ? "App in foreground" : "App in background");
    }
}
