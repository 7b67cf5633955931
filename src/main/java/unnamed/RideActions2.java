package unnamed;

/**
 * Taps of the "What's xPool" sheet: subscribe, don't show again, and close.
 */
public interface RideActions2 {
    void onSubscribeClicked();

    void onDontShowAgainClicked();

    void onDismissClicked();
}
