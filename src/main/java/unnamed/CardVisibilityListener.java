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
}
