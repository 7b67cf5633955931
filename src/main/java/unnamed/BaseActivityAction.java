package unnamed;

import android.app.Activity;

/**
 * An action that opens one screen of the app from a host activity; DeepLinkRouter hands one out
 * per deep-link screen key.
 */
public abstract class BaseActivityAction {

    /**
     * Opens the screen.
     *
     * @param activity the activity to start it from
     * @param extra    the origin tag or the deep link, as the action reads it
     */
    public abstract void open(Activity activity, String extra);
}
