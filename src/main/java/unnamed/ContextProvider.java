/*
 * Dagger factory for the application Context. get() and the static provideContext both read the
 * module's context and pass it through Preconditions2.requireNonNullProvided.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextProvider
    implements Factory<Context> {
    private final ApplicationModule module;

    public ContextProvider(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static Context provideContext(final ApplicationModule instance) {
        return Preconditions2.requireNonNullProvided(instance.getContext());
    }
}
