package unnamed;

import android.app.Application;

/**
 * Sets up what must work as soon as the application's base context is attached: logging.
 */
public final class ContextInitializer {

    private ContextInitializer() {
    }

    public static void install(Application application) {
        Logger3.init(application);
    }
}
