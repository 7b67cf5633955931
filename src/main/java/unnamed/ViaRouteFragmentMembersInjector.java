/*
 * Dagger members injector that sets ViaRouteFragment's presenter field to a RouteFetcher taken
 * from its provider.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ViaRouteFragmentMembersInjector implements MembersInjector<ViaRouteFragment> {
    private final Provider<RouteFetcher> valueProvider;

    public ViaRouteFragmentMembersInjector(Provider<RouteFetcher> valueProvider) {
        this.valueProvider = valueProvider;
    }

    @Override
    public void injectMembers(ViaRouteFragment instance) {
        // Each injection fetches a new value from the provider. Whether that value is shared
        // depends on the provider's scope.
        injectValue(instance, valueProvider.get());
    }


    /**
     * Injects a value for {@link ViaRouteFragment#presenter}.
     */
    public static void injectValue(ViaRouteFragment instance, RouteFetcher value) {
        instance.presenter = value;
    }

}
