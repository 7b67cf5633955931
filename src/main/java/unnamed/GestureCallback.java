package unnamed;

/**
 * The gestures an offer image reacts to.
 */
public interface GestureCallback {

    void onSwipeLeft();

    void onSwipeRight();

    void onSwipeUp();

    void onSwipeDown();

    void onSingleTap();

    void onDoubleTap();
}
