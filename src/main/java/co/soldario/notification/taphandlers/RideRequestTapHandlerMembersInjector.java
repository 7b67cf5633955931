package co.soldario.notification.taphandlers;

import dagger.MembersInjector;
import javax.inject.Provider;
import unnamed.RideRequestHelper;

public final class RideRequestTapHandlerMembersInjector
        implements MembersInjector<RideRequestTapHandler> {
    private final Provider<RideRequestHelper> dependencyProvider;

    public RideRequestTapHandlerMembersInjector(Provider<RideRequestHelper> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public void injectMembers(RideRequestTapHandler instance) {
        injectDependency(instance, dependencyProvider.get());
    }


    /**
     * Writes the helper straight into the handler's field with no null check. A null dependency is
     * stored as is.
     */
    public static void injectDependency(RideRequestTapHandler instance,
            RideRequestHelper dependency) {
        instance.rideRequestApi = dependency;
    }
}
