package unnamed;

import android.app.Application;

public final class ApplicationProvider implements Factory<Application> {

    public static Application provideApplication(ApplicationModule instance) {
        // Fails if the module returns a null application.
        return Preconditions2.requireNonNullProvided(instance.provideApplication());
    }
}
