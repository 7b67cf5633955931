package unnamed;

/**
 * Tells a search screen when to show and hide its loading animation: shown once the typed text
 * is long enough to search, hidden when it is too short again or the results have arrived.
 */
public interface MinLengthListener {
    void onShowProgress();

    void onHideProgress();
}
