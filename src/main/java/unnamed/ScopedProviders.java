package unnamed;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Scopes a binding of the graph: the wrapped provider runs once and its instance is kept.
 */
public final class ScopedProviders {
    private ScopedProviders() {}

    public static <T> InstanceProvider<T> scoped(InstanceProvider<? extends T> provider) {
        Provider<T> scoped = DoubleCheck.provider((Provider<T>) provider::get);
        return scoped::get;
    }
}
