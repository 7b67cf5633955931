package co.soldario.rides;

import unnamed.NotifyUserRepository;
import unnamed.ResponseModel;
import unnamed.RideDomainModel;
import unnamed.RideInvitesRepository;
import unnamed.RideMatchesManager;
import unnamed.RideRequestManager;
import unnamed.RideSummaryRepository;
import unnamed.RideTrackingManager;
import unnamed.RidesActionHandler;
import unnamed.RidesActionManager;
import unnamed.RidesHelper;

/**
 * Setters that the graph (ComponentFactory) calls to write RidesFragment's injected fields.
 */
public final class RidesFragmentInjector {
    private RidesFragmentInjector() {}

    public static void injectRidesHelper(RidesFragment instance, RidesHelper ridesHelper) {
        instance.ridesHelper = ridesHelper;
    }

    public static void injectRidesActionManager(RidesFragment instance, RidesActionManager ridesActionManager) {
        instance.ridesActionManager = ridesActionManager;
    }

    public static void injectRideRequestManager(RidesFragment instance, RideRequestManager rideRequestManager) {
        instance.rideRequestManager = rideRequestManager;
    }

    public static void injectRideMatchesManager(RidesFragment instance, RideMatchesManager rideMatchesManager) {
        instance.rideMatchesManager = rideMatchesManager;
    }

    public static void injectRideDomainModel(RidesFragment instance, RideDomainModel rideDomainModel) {
        instance.rideDomainModel = rideDomainModel;
    }

    public static void injectResponseModel(RidesFragment instance, ResponseModel responseModel) {
        instance.responseModel = responseModel;
    }

    public static void injectRideInvitesRepository(RidesFragment instance, RideInvitesRepository rideInvitesRepository) {
        instance.rideInvitesRepository = rideInvitesRepository;
    }

    public static void injectRidesActionHandler(RidesFragment instance, RidesActionHandler ridesActionHandler) {
        instance.ridesActionHandler = ridesActionHandler;
    }

    public static void injectRideSummaryRepository(RidesFragment instance, RideSummaryRepository rideSummaryRepository) {
        instance.rideSummaryRepository = rideSummaryRepository;
    }

    public static void injectRideTrackingManager(RidesFragment instance, RideTrackingManager rideTrackingManager) {
        instance.rideTrackingManager = rideTrackingManager;
    }

    public static void injectNotifyUserRepository(RidesFragment instance, NotifyUserRepository notifyUserRepository) {
        instance.notifyUserRepository = notifyUserRepository;
    }
}
