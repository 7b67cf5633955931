/*
 * Dagger factory that supplies the Application: get forwards to the static provideApplication,
 * which asks the module it was built with and passes the result through a non-null check before
 * returning it.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

public final class ApplicationProvider implements Factory<Application> {
    private final ApplicationModule module;

    public ApplicationProvider(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        return provideApplication(module);
    }

    public static Application provideApplication(ApplicationModule instance) {
        return Preconditions2.requireNonNullProvided(instance.provideApplication());
    }
}
