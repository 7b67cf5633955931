package unnamed;

import android.location.Location;

/**
 * What the cards of a home screen (ride list, post-ride card, transport mode chooser) ask of the
 * home screen that hosts them. HomeFragment and the US HomeUsFragment are different app versions
 * that name these callbacks differently, so each callback has an empty default and each home
 * screen overrides its own set.
 */
public interface HomeCardListener {
    // HomeFragment's set.
    default void clearMapMarkers() {}

    default void collapseRideList() {}

    default void popChildBackStack() {}

    default void setupRideListCallbacks() {}

    default void showTransportDetail() {}

    default void toggleListMode() {}

    default void onHomeVisibilityChanged(boolean showHome) {}

    default void setFilterApplied(boolean appliedFilter) {}

    default void setFilterVisible(boolean value) {}

    default void setSendOfferVisible(boolean value) {}

    default void setShareRideVisible(boolean value) {}

    default void setSendOfferText(String value) {}

    default void onRideStatusChanged(String rideId, String appVersion, boolean cabPool) {}

    default void openTransportModeChooser(String rideId, String userType, boolean fromPost) {}

    /**
     * Reports a ride search outcome; the response carries the trip to show.
     */
    default void loadRides(String rideId, boolean isUpdateRide, boolean navigateToActiveRides, RideSearchResponse response) {}

    default void onBannerStateChanged(boolean showBanner, boolean hideBanner) {}

    default void setAutoRequestState(boolean visible, boolean sending) {}

    default void showPostRide(Object data, boolean passData, boolean reset, WalletOption response, Location location) {}

    // HomeUsFragment's set.
    default void clearRideMapMarkers() {}

    default void onCardRefreshed() {}

    default void removeRidesView() {}

    default void resetToMapView() {}

    default void setupRidesCallbacks() {}

    default void toggleViewMode() {}

    default void onEnabledChanged(boolean isEnabled) {}

    default void onHashDigestValidated(boolean isValidHashDigest) {}

    default void onSaveStatusChanged(boolean isSaved) {}

    default void onUploadStatusChanged(boolean isUploaded) {}

    default void updateLocationWidget(boolean isFromMatch) {}

    default void onStatusMessage(String message) {}

    default void openPostRideScreen(String rideId, String rideType, boolean refresh) {}

    default void openTripScreen(String moduleId, String appVersion, boolean isFromSafety) {}

    default void openRidesScreen(String tripId, boolean showSafetyLayer, boolean noPagePostRide, RideSearchResponse rideSearchResponse) {}

    default void onSelectionUpdated(boolean isUploaded, boolean isSelected) {}

    default void onUploadSelectionChanged(boolean isUploaded, boolean isSelected) {}

    default void openPostScreen(Object locObj, boolean isPickup, boolean isDrop, WalletOption walletOption, Location location) {}

    // Both.
    void clearBackStack();

    boolean isCabpool();

    void onLocationChanged(Location location);
}
