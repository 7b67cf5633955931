package unnamed;

/**
 * Progress of an address search on the search screens: the loading animation shows once the typed
 * text is long enough to search and hides when it is too short again or the results have arrived.
 */
public interface BaseCallback {

    void showProgress();

    void hideProgress();

    default void onQueryLongEnough() {
        showProgress();
    }

    default void onQueryTooShort() {
        hideProgress();
    }

    default void onSearchFinished() {
        hideProgress();
    }
}
