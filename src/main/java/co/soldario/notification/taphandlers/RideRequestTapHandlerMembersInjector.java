/*
 * Writes a RideRequestManager into a RideRequestTapHandler's rideRequestApi field. injectMembers
 * calls the provider's get() each time it runs and hands the value to the static injectDependency,
 * which can also be called with a value already at hand.
 */
package co.soldario.notification.taphandlers;

import dagger.MembersInjector;
import javax.inject.Provider;
import unnamed.RideRequestManager;

public final class RideRequestTapHandlerMembersInjector
        implements MembersInjector<RideRequestTapHandler> {
    private final Provider<RideRequestManager> dependencyProvider;

    public RideRequestTapHandlerMembersInjector(Provider<RideRequestManager> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public void injectMembers(RideRequestTapHandler instance) {
        injectDependency(instance, dependencyProvider.get());
    }


    public static void injectDependency(RideRequestTapHandler instance,
            RideRequestManager dependency) {
        instance.rideRequestApi = dependency;
    }
}
