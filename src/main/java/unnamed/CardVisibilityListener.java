package unnamed;

@SuppressWarnings({"MethodNamesDifferingOnlyByCase", "TypeMayBeWeakened"})
public interface CardVisibilityListener {
    // These are callbacks for loading, progress, errors and results of the card flow.
    void showLoading();

    void hideLoading();

    void onDismiss();

    void onRetry();

    void onProgress(int progress);

    void onBack();

    void onCancel();

    void onError(String error);

    void onResult(String orderId, String response);

    void onMessage(String message);

    void onItemSelected(RideInfo selectedRideInfo);

    // Card of the my-rides screen: the ride editor for a ride (as JSON), a trip's details, or none.
    void openRideEditor(String rideJson);

    void openTripDetails(String tripId, String userType);

    void hideCard();

    // What the home screens tell their host; HomeFragment and the US HomeUsFragment are different
    // app versions and each uses its own set, so these have empty defaults.
    default void showBottomBar() {}

    default void hideBottomBar() {}

    default void selectTab(int tab) {}

    default void sendLocalRefresh(String action) {}

    default void pauseUpdates() {}

    default void resetMapState() {}

    default void onHomeCreated() {}

    default void onCardShown() {}

    default void onCardHidden() {}

    default void onCardCreated() {}
}
