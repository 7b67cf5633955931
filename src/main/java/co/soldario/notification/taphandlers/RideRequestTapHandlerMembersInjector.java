package co.soldario.notification.taphandlers;

import unnamed.MembersInjector;
import unnamed.RideRequestHelper;

public final class RideRequestTapHandlerMembersInjector
        implements MembersInjector<RideRequestTapHandler> {

    /**
     * Writes the helper straight into the handler's field with no null check. A null dependency is
     * stored as is.
     */
    public static void injectDependency(RideRequestTapHandler instance,
            RideRequestHelper dependency) {
        instance.rideRequestApi = dependency;
    }
}
