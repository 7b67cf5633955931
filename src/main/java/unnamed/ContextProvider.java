package unnamed;

import android.content.Context;

public final class ContextProvider
    implements Provider<Context> {
    public static Context provide(final ApplicationModule instance) {
        // Fails if the module has no context, rather than injecting null.
        return Preconditions2.requireNonNullProvided(instance.getContext());
    }
}
